// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class u40 {
    public Object E() {
        return null;
    }

    public static t40 F() {
        return null;
    }

    public static okhttp3.internal.ProtoMessage H(f60 a0, Object a1) {
        return null;
    }
}
