// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled ExoPlayer fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class yb0 {
    public static Object a(okhttp3.internal.InputReader a0, Object a1, int a2, int a3) {
        return null;
    }
}
