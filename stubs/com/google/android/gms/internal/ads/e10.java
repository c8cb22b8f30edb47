// Stand-in for a play-services-ads internal type (renamed by R8) that the bundled Tink fragments in okhttp3/internal use.
package com.google.android.gms.internal.ads;

public class e10 {
    public static d10 F() {
        return null;
    }

    public e10.JValue J() {
        return null;
    }

    public e10.KValue K() {
        return null;
    }

    public static class JValue {
        public Object E() {
            return null;
        }
    }

    public static class KValue {
        public Object i() {
            return null;
        }
    }
}
