/*
 * Creates li5 wrappers around a key set and reports ve5 from both z and zza.
 */
package okhttp3.internal;

final class KeyFactoryHolder implements pf5 {
	@Override
	public final Object a(of5 keys) {
		return new li5(keys);
	}

	@Override
	public final Class<ve5> z() {
		return ve5.class;
	}

	@Override
	public final Class<ve5> zza() {
		return ve5.class;
	}
}
