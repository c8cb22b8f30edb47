// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.ads.internal.util;

public class l0 {
    public static android.webkit.WebResourceResponse b(Object a0, Object a1, String a2) {
        return null;
    }

    public static Object c(android.content.Context a0) {
        return null;
    }

    public static boolean f(android.content.Context a0, String a1) {
        return false;
    }
}
