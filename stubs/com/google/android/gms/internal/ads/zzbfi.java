// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class zzbfi {
    public String b;
    public int c;
    public int d;
    public int f;
    public int g;
    public zzbfi[] h;
    public boolean j;

    public static Object K0() {
        return null;
    }
}
