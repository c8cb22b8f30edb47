// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class o20 {
    public Object E() {
        return null;
    }

    public static okhttp3.internal.gm5 H(f60 a0, Object a1) {
        return null;
    }

    public o20.IValue I() {
        return null;
    }

    public static class IValue {
        public int r() {
            return 0;
        }
    }
}
