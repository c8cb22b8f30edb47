// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a subscription; a is the empty one).
package com.yandex.mobile.ads.impl;

public class pj {
    public static final pj a = new pj();

    public void close() {
    }
}
