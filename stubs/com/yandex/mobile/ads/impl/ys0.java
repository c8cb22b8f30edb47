// Stand-in for an R8-renamed Yandex Mobile Ads internal class (an error value).
package com.yandex.mobile.ads.impl;

public class ys0 {
}
