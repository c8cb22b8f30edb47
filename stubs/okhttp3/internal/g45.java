// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface g45 {
    g45.Z z();

    public static class Z {
        public Object b(g7 a0, Object a1) {
            return null;
        }
    }
}
