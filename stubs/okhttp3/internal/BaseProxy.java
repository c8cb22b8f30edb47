// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class BaseProxy {
    public BaseProxy(android.os.IBinder a0, String a1) {
    }

    public Object obtainData() {
        return null;
    }

    public void transact(int a0, Object a1) {
    }
}
