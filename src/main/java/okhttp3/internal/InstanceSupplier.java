/*
 * Supplier whose get() returns the static a5.d instance after a null check; create() returns the
 * holder's instance rather than building a new one.
 */
package okhttp3.internal;

public final class InstanceSupplier implements Supplier {

    public static InstanceSupplier create() {
        return InstanceSupplierHolder.instance();
    }

    @Override
    public final Object get() {
        com.google.android.gms.internal.ads.a5 instance = com.google.android.gms.internal.ads.a5.d;
        ProvisionChecks.checkNotNull(instance);
        return instance;
    }
}
