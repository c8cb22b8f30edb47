// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ViewTreeHelper {
    public static void attachGlobalLayoutListener(AdOverlayLayout a0, AdOverlayLayout a1) {
    }

    public static void attachScrollChangedListener(AdOverlayLayout a0, AdOverlayLayout a1) {
    }
}
