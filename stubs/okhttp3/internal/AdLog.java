// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdLog {
    public static void d(String a0) {
    }

    public static void debug(String a0) {
    }

    public static void e(String a0, Exception a1) {
    }

    public static void error(String a0, android.os.RemoteException a1) {
    }

    public static void error(String a0, Throwable a1) {
    }

    public static void warn(String a0) {
    }
}
