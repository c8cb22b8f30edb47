// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class q93 {
    public static void e(String a0, android.os.RemoteException a1) {
    }

    public static void g(String a0) {
    }
}
