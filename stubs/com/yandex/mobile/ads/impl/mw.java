// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a view state holder).
package com.yandex.mobile.ads.impl;

public class mw {
    private Object state;

    public Object d() {
        return state;
    }
}
