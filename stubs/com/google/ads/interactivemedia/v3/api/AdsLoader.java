// Stand-in for the Google IMA SDK's AdsLoader (ad service; no ads are served).
package com.google.ads.interactivemedia.v3.api;

public interface AdsLoader {

    void requestAds(AdsRequest request);

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdsLoadedListener(AdsLoadedListener listener);

    void contentComplete();

    interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent event);
    }
}
