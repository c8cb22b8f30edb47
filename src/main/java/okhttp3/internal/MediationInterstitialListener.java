/*
 * Callbacks an interstitial mediation adapter reports its ad lifecycle through: loaded, opened,
 * closed, or failed to load.
 */
package okhttp3.internal;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface MediationInterstitialListener {
    void onAdClosed(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Failure carrying a c0 error object; onAdFailedToLoadWithCode is the older form with a bare
     * int code.
     */
    void onAdFailedToLoad(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter, @RecentlyNonNull c0 error);

    @Deprecated
    void onAdFailedToLoadWithCode(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter, int errorCode);

    void onAdLoaded(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdOpened(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter);
}
