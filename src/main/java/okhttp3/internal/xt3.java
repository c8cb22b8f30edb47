/*
 * Holds a zzcdq. When a is called, it casts the argument to bu3 and passes the held value to V.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzcdq;

public final class xt3 implements kv3 {
    public final zzcdq a;

    public xt3(zzcdq data) {
        this.a = data;
    }

    @Override
    public final void a(Object obj) {
        ((bu3) obj).V(this.a);
    }
}
