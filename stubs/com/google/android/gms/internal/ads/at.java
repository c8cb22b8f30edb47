// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled ExoPlayer fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class at {
    public static int a;
    public static byte[] f;

    public static Object c(Object a0) {
        return null;
    }

    public static boolean p(p7 a0, p7 a1) {
        return false;
    }

    public static boolean p(Object a0, Object a1) {
        return false;
    }

    public static boolean p(Object a0, okhttp3.internal.RequestInfo a1) {
        return false;
    }

    public static boolean p(String a0, String a1) {
        return false;
    }

    public static boolean p(okhttp3.internal.bf2 a0, okhttp3.internal.bf2 a1) {
        return false;
    }

    public static boolean p(okhttp3.internal.gd2 a0, okhttp3.internal.gd2 a1) {
        return false;
    }
}
