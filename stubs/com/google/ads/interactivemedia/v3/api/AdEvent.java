// Stand-in for the Google IMA SDK's AdEvent (ad service; no ads are served).
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    AdEventType getType();

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }

    enum AdEventType {
        LOADED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED, ALL_ADS_COMPLETED
    }
}
