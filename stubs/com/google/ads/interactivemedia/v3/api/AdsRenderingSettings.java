// Stand-in for the Google IMA SDK's AdsRenderingSettings (ad service; no ads are served).
package com.google.ads.interactivemedia.v3.api;

public interface AdsRenderingSettings {

    void setLoadVideoTimeout(int timeoutMs);

    void setEnablePreloading(boolean enablePreloading);
}
