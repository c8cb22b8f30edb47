/*
 * Factory that builds a new AppContextHolder on each call from the application context and the ke
 * value returned by its two providers.
 */
package okhttp3.internal;

public final class SourceProviderPair implements ValueFactory {
    private final InstanceProvider<ApplicationContext> contextProvider;
    private final InstanceProvider<com.google.android.gms.internal.ads.ke> configProvider;

    public SourceProviderPair(InstanceProvider<ApplicationContext> provider, InstanceProvider<com.google.android.gms.internal.ads.ke> provider2) {
        this.contextProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public final Object get() {
        return new AppContextHolder(this.contextProvider.get(), this.configProvider.get());
    }
}
