package okhttp3.internal;

import java.util.Set;

public final class SetProviderFactory implements rn5 {

	private final go5<Set<gx3<zr3>>> setProvider;

	public SetProviderFactory(go5<Set<gx3<zr3>>> provider) {
		setProvider = provider;
	}

	/**
	 * Each call reads the current set and wraps it in a new xr3. setProvider must be an eo5, or
	 * the cast throws.
	 */
	@Override
	public final Object z() {
		Set set = ((eo5) setProvider).z();
		return new xr3(set);
	}
}
