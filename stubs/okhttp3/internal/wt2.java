// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class wt2 implements yt2 {
    public wt2(android.os.IBinder a0) {
    }

    public boolean q5(int a0, android.os.Parcel a1, android.os.Parcel a2, int a3) {
        return false;
    }
}
