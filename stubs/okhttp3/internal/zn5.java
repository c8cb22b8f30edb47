// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class zn5 {
    public static void b(java.util.Set a0) {
    }

    public static void b(le5 a0) {
    }
}
