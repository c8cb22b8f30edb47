// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a shared method object).
package com.yandex.mobile.ads.impl;

public class yb {
    public static final yb a = new yb();
}
