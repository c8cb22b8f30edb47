// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class j60 {
    public j60(String a0) {
    }

    protected Object a(android.os.IBinder a0) {
        return null;
    }
}
