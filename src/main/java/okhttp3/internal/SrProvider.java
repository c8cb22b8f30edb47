/*
 * Supplier that wraps the instance fetched from the injected provider in a new
 * RenderInBrowserListener on every get call.
 */
package okhttp3.internal;

public final class SrProvider implements Supplier {
    private final Provider<com.google.android.gms.internal.ads.sr> provider;

    public SrProvider(Provider<com.google.android.gms.internal.ads.sr> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new RenderInBrowserListener(provider.get());
    }
}
