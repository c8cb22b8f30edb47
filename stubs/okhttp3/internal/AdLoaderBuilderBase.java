// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

/**
 * Keeps no state: every setter and addCustomFormat drops its arguments, and build returns null.
 */
public class AdLoaderBuilderBase {
    public AdLoaderBuilderBase() {
    }

    public void addCustomFormat(String a0, CustomFormatLoadedListener a1, CustomClickListener a2) {
    }

    public RemoteAdLoader build() {
        return null;
    }

    public void setAdListener(AdListenerProxy a0) {
    }

    public void setAdManagerAdViewOptions(com.google.android.gms.ads.formats.AdManagerAdViewOptions a0) {
    }

    public void setCommitListener(CommitListener a0) {
    }

    public void setCorrelator(AdCorrelator a0) {
    }

    public void setErrorListener(RemoteErrorListener a0) {
    }

    public void setImageAdListener(ImageAdLoadedListener a0) {
    }

    public void setNativeAdListener(NativeAdLoadedListener a0) {
    }

    public void setNativeAdOptions(com.google.android.gms.internal.ads.zzbnw a0) {
    }

    public void setPublisherAdViewOptions(com.google.android.gms.ads.formats.PublisherAdViewOptions a0) {
    }

    public void setRequestOptions(com.google.android.gms.internal.ads.zzbtz a0) {
    }

    public void setUnifiedAdListener(UnifiedAdListener a0, com.google.android.gms.internal.ads.zzbfi a1) {
    }
}
