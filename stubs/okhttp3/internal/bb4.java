// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class bb4 {
    public static void k(String a0) {
    }

    public static void l(String a0, Throwable a1) {
    }
}
