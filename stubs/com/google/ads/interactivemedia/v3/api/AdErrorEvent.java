// Stand-in for the Google IMA SDK's AdErrorEvent (ad service; every ad request ends in one).
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    interface AdErrorListener {
        void onAdError(AdErrorEvent event);
    }
}
