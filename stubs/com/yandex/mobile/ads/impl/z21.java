// Stand-in for an R8-renamed Yandex Mobile Ads internal class (a view binding holder).
package com.yandex.mobile.ads.impl;

public class z21 {
    /** The view type bound by BindingUtils. */
    public static class b {
    }
}
