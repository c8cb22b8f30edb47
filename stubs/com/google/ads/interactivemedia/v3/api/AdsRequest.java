// Stand-in for the Google IMA SDK's AdsRequest (ad service; no ads are served).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public interface AdsRequest {

    void setAdTagUrl(String adTagUrl);

    void setAdWillAutoPlay(boolean willAutoPlay);

    void setAdWillPlayMuted(boolean willPlayMuted);

    void setVastLoadTimeout(float timeoutMs);

    void setContentProgressProvider(ContentProgressProvider provider);
}
