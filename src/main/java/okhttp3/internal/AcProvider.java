/*
 * Supplies values lazily: each get call fetches an instance from the wrapped provider and returns
 * its b result.
 */
package okhttp3.internal;

public final class AcProvider implements Supplier {
    private final Provider<com.google.android.gms.internal.ads.ac> provider;

    public AcProvider(Provider<com.google.android.gms.internal.ads.ac> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provider.get().b();
    }
}
