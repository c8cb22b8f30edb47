/*
 * Builds its value anew on each z call. It gets a g7 from the first provider, then calls b on the
 * second provider's product with that g7 and field f of the third provider's a result.
 */
package okhttp3.internal;

public final class ProviderFactory implements rn5 {
    private final go5<g7> contextProvider;
    private final go5<com.google.android.gms.internal.ads.re> serviceFactoryProvider;
    private final go5<c35> configProvider;

    public ProviderFactory(go5<g7> provider, go5<com.google.android.gms.internal.ads.re> provider2, go5<c35> provider3) {
        this.contextProvider = provider;
        this.serviceFactoryProvider = provider2;
        this.configProvider = provider3;
    }

    @Override
    public final Object z() {
        g7 context = this.contextProvider.z();
        // The casts require the second and third providers to be g45 and uq3 instances; any other
        // go5 throws ClassCastException here.
        return ((g45) this.serviceFactoryProvider).z().b(context, ((uq3) this.configProvider).a().f);
    }
}
