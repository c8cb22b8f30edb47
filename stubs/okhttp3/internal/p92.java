// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class p92 {
    public p92(android.os.IBinder a0, String a1) {
    }

    public android.os.Parcel H() {
        return null;
    }

    public void L0(int a0, android.os.Parcel a1) {
    }
}
