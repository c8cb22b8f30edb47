// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface BannerComponent extends sj3 {
    com.google.android.gms.internal.ads.fm eventEmitter();

    BannerComponent.ViewBinder viewBinder();

    public static class ViewBinder {
        public void bind(com.google.android.gms.internal.ads.tg a0, boolean a1, Object a2) {
        }
    }
}
