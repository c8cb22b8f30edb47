// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

/**
 * Stores nothing: each setter drops its value, so getAdSize returns null even after setAdSize.
 */
public class AdRequestConfig {
    public AdRequestConfig() {
    }

    public Object getAdSize() {
        return null;
    }

    public void setAdManagerAdViewOptions(com.google.android.gms.ads.formats.AdManagerAdViewOptions a0) {
    }

    public void setAdSize(com.google.android.gms.internal.ads.zzbfi a0) {
    }

    public void setAdSize(Object a0) {
    }

    public void setAdUnitId(String a0) {
    }

    public void setCorrelator(AdCorrelator a0) {
    }

    public void setCustomFormatNames(Object a0) {
    }

    public void setFormatNames(Object a0) {
    }

    public void setNativeAdOptions(com.google.android.gms.internal.ads.zzbnw a0) {
    }

    public void setPublisherAdViewOptions(com.google.android.gms.ads.formats.PublisherAdViewOptions a0) {
    }

    public void setRequestOptions(com.google.android.gms.internal.ads.zzbtz a0) {
    }
}
