package okhttp3.internal;

import java.util.Set;

public final class SetProviderFactory implements Supplier, rn5 {
    private final Provider<Set<ExecutorBinding<AdEventListener>>> setProvider;

	private final go5<Set<gx3<zr3>>> listenerSetProvider;

    public SetProviderFactory(Provider<Set<ExecutorBinding<AdEventListener>>> provider) {
        this.setProvider = provider;
        this.listenerSetProvider = null;
    }

	public SetProviderFactory(go5<Set<gx3<zr3>>> provider) {
		listenerSetProvider = provider;
		this.setProvider = null;
	}

    @Override
    public final Object get() {
        // The provider must be a SetFactory. Each call wraps the returned set in a new
        // AdEventListenerSet.
        Set s = ((SetFactory)setProvider).get();
        return new AdEventListenerSet(s);
    }

	/**
	 * Each call reads the current set and wraps it in a new xr3. listenerSetProvider must be an
	 * eo5, or the cast throws.
	 */
	@Override
	public final Object z() {
		Set set = ((eo5) listenerSetProvider).z();
		return new xr3(set);
	}
}
