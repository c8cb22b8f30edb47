/*
 * Holds a z6 value and passes it to C on whatever e6 target a receives.
 */
package okhttp3.internal;

public final class vh4 implements cl2 {
    public final com.google.android.gms.internal.ads.z6 a;

    public vh4(com.google.android.gms.internal.ads.z6 value) {
        this.a = value;
    }

    @Override
    public final void a(com.google.android.gms.internal.ads.e6 target) {
        target.C(this.a);
    }
}
