// Stand-in for the Google IMA SDK's AdsManager (ad service; the stand-in loader never makes one).
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void init();

    void init(AdsRenderingSettings settings);

    void start();

    void pause();

    void resume();

    void destroy();
}
