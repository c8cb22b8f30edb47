/*
 * Supplies a new gs4 on each z call, built from the static le5 executor ca3.a, an ad request and a
 * c35 config drawn from the suppliers, and a string id from the last supplier.
 */
package okhttp3.internal;

public final class AdInfoProvider implements rn5 {
    private final go5<le5> executor;
    private final go5<com.google.android.gms.internal.ads.hn> adRequestSupplier;
    private final go5<c35> configSupplier;
    private final go5<String> idSupplier;

    public AdInfoProvider(go5<le5> executorSupplier, go5<com.google.android.gms.internal.ads.hn> adRequestSupplier, go5<c35> configSupplier, go5<String> idSupplier) {
        this.executor = executorSupplier;
        this.adRequestSupplier = adRequestSupplier;
        this.configSupplier = configSupplier;
        this.idSupplier = idSupplier;
    }

    @Override
    public final Object z() {
        le5 executor = ca3.a;
        zn5.b(executor);
        com.google.android.gms.internal.ads.hn adRequest = this.adRequestSupplier.z();
        // The config supplier must be a uq3, because it is read through uq3.a; any other go5 here
        // throws ClassCastException.
        c35 config = ((uq3) configSupplier).a();
        return new gs4(executor, adRequest, config, idSupplier.z());
    }
}
