// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdSizeConverter {
    public static com.google.android.gms.internal.ads.zzbfi toAdSizeParcel(android.content.Context a0, Object a1) {
        return null;
    }

    public static Object toViewSize(com.google.android.gms.internal.ads.zzbfi a0) {
        return null;
    }
}
