// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads / ExoPlayer fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class zzapg {
    public int c;
    public int k;
    public int y;

    public int a() {
        return 0;
    }
}
