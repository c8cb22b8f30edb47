// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdSizeUtils {
    public static AdDimensions fromParcel(com.google.android.gms.internal.ads.zzbfi a0) {
        return null;
    }

    public static AdDimensions resolve(Object a0, AdDimensions a1) {
        return null;
    }
}
