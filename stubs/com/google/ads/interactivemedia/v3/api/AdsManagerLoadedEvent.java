// Stand-in for the Google IMA SDK's AdsManagerLoadedEvent (ad service; the stand-in loader never sends one).
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
