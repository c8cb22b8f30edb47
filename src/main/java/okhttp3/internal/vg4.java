/*
 * Each z call yields a new wg4 built from "ttc" and two is fields; a() delegates to ug4.
 */
package okhttp3.internal;

public final class vg4 implements rn5 {
    public static vg4 a() {
        return ug4.a();
    }

    @Override
    public final Object z() {
        return new wg4("ttc", com.google.android.gms.internal.ads.is.c, com.google.android.gms.internal.ads.is.f);
    }
}
