// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class d86 {
    public static Object o() {
        return null;
    }

    public static d86.P p() {
        return null;
    }

    public static d86.Q q() {
        return null;
    }

    public static class P {
        public void r(Throwable a0, String a1) {
        }
    }

    public static class Q {
        public Object M(android.os.Bundle a0) {
            return null;
        }
    }
}
