/*
 * Turns a ui4 of DelegateT into a ui4 of AdapterT. a takes the delegate's ke5 result and hands it
 * to rz.m with converter b and ca3.a, while b is forwarded unchanged.
 */
package okhttp3.internal;

public final class vi4<DelegateT, AdapterT> implements ui4<AdapterT> {

    public final ui4<DelegateT> a;
    private final qc5<DelegateT, AdapterT> b;

    public vi4(ui4<DelegateT> delegate, qc5<DelegateT, AdapterT> converter) {
        this.a = delegate;
        this.b = converter;
    }

    @Override
    public final ke5<AdapterT> a(v25 data, final j25 callback) {
        return com.google.android.gms.internal.ads.rz.m(
                a.a(data, callback),
                b, ca3.a);
    }

    @Override
    public final boolean b(v25 data, final j25 callback) {
        return a.b(data, callback);
    }

}
