// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class n10 {
    public Object E() {
        return null;
    }

    public static okhttp3.internal.gm5 H(f60 a0, Object a1) {
        return null;
    }

    public n10.IValue I() {
        return null;
    }

    public n10.JValue J() {
        return null;
    }

    public static class IValue {
        public int E() {
            return 0;
        }
    }

    public static class JValue {
        public Object r() {
            return null;
        }
    }
}
