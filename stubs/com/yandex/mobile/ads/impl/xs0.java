// Stand-in for an R8-renamed Yandex Mobile Ads internal class: an exception reporter (the shared one drops reports).
package com.yandex.mobile.ads.impl;

public interface xs0 {
    xs0 a = e -> { };

    void c(Exception e);
}
