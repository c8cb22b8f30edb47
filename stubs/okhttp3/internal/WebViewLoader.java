// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class WebViewLoader {
    public static ke5<?> loadHtml(com.google.android.gms.internal.ads.tg a0, Object a1, Object a2) {
        return null;
    }
}
