// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class BannerViewConfig {
    public BannerViewConfig(android.view.View a0, com.google.android.gms.internal.ads.tg a1, Object a2, Object a3, Object a4, Object a5) {
    }
}
