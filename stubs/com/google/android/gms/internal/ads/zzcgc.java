// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled play-services-ads fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class zzcgc {
    public zzcgc(String a0, String a1, boolean a2, boolean a3, java.util.ArrayList a4, boolean a5, boolean a6, java.util.ArrayList a7) {
    }
}
