// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class et2 implements ft2 {
    public et2(android.os.IBinder a0) {
    }
}
