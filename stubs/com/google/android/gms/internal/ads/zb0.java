// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled ExoPlayer fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class zb0 {
    public static okhttp3.internal.ExtractorsFactory m;

    public zb0(int a0) {
    }
}
