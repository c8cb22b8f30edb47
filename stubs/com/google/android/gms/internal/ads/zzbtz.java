// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class zzbtz {
    public zzbtz(int a0, int a1, String a2, int a3) {
    }
}
