// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdSizeSignal {
    public AdSizeSignal(com.google.android.gms.internal.ads.zzbfi a0, String a1, boolean a2, String a3, float a4, int a5, int a6, String a7, Object a8) {
    }
}
