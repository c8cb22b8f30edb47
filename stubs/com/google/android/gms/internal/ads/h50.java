// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class h50 {
    public h50(Object a0) {
    }
}
