// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a subscription container).
package com.yandex.mobile.ads.impl;

import java.util.List;

public interface s20 {
    List<pj> a();

    void b();
}
