// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class x40 {
    public static okhttp3.internal.gm5 H(f60 a0, Object a1) {
        return null;
    }

    public String I() {
        return null;
    }

    public boolean J() {
        return false;
    }
}
