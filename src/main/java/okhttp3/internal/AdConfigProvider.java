/*
 * Returns the AdListener from the AdapterSpec given at construction, passed through
 * Checks.checkNotNull first; get() just delegates to getConfig().
 */
package okhttp3.internal;

public final class AdConfigProvider implements Supplier {

    private final AdapterSpec source;

    public AdConfigProvider(AdapterSpec source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        final AdListener config = this.getConfig();
        return config;
    }

    public final AdListener getConfig() {
        final AdListener config = this.source.getListener();
        Checks.checkNotNull(config);

        return config;
    }
}
