// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a state value).
package com.yandex.mobile.ads.impl;

public class q20 {
    public static final q20 a = new q20();
}
