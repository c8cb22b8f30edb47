// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdViewEventListener {
    public AdViewEventListener(com.google.android.gms.internal.ads.tg a0) {
    }
}
