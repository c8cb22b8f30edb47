// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdComponent {
    public AdComponent(AdConfig a0, AdListener a1, AdEventSource a2, AdTracker a3, AdSignals a4, AdStateHolder a5, com.google.android.gms.internal.ads.em a6, AdEventDispatcher a7) {
    }

    public Object getAd() {
        return null;
    }

    public Object getController() {
        return null;
    }

    public Object getResult() {
        return null;
    }
}
