/*
 * Ignores its argument and returns the wrapped provider's h() result on every call.
 */
package okhttp3.internal;

public final class ProviderAdapter implements qc5 {
	public final sj3 provider;

	public ProviderAdapter(sj3 source) {
		this.provider = source;
	}

	@Override
	public final Object a(Object obj) {
		return provider.h();
	}
}
