// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled ExoPlayer fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class jn {
    public static void b(okhttp3.internal.SampleOutput a0) {
    }

    public static void f(boolean a0) {
    }
}
