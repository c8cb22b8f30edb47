// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a view-state target).
package com.yandex.mobile.ads.impl;

public interface wy {
    void a(Object state, boolean useStartedVideoAd);
}
