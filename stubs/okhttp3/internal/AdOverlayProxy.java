// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AdOverlayProxy implements AdOverlay {
    public AdOverlayProxy(android.os.IBinder a0) {
    }

    public boolean dispatchTransaction(int a0, android.os.Parcel a1, android.os.Parcel a2, int a3) {
        return false;
    }
}
