/*
 * Static helpers over wy: applyMwState passes mwState.d() and the flag to target.a, and
 * getDefaultState returns q20.a for any target.
 */
package okhttp3.internal;

public final class WyUtilsKt {

    public static void applyMwState(com.yandex.mobile.ads.impl.wy target, com.yandex.mobile.ads.impl.mw mwState, boolean useStartedVideoAd) {
        target.a(mwState.d(), useStartedVideoAd);
    }

    public static void clearTag(com.yandex.mobile.ads.impl.wy target, String tag) {
    }

    public static com.yandex.mobile.ads.impl.q20 getDefaultState(com.yandex.mobile.ads.impl.wy target) {
        return com.yandex.mobile.ads.impl.q20.a;
    }

    public static void removeTag(com.yandex.mobile.ads.impl.wy target, String str) {
    }
}
