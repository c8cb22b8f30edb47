// Stand-in for the Google IMA SDK's AdDisplayContainer (ad service; no ads are served).
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public interface AdDisplayContainer {

    void setAdContainer(ViewGroup container);
}
