/*
 * Callback contract for an ad request carrying its config and for a loaded banner view.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzcdq;

public interface AdEventListener {
    void onAdRequest(final AdConfig config);

    void onBannerLoaded(zzcdq bannerView);
}
