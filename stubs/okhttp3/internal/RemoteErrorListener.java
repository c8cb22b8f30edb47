// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface RemoteErrorListener {
    void onAdFailed(com.google.android.gms.internal.ads.zzbew a0) throws android.os.RemoteException;

    void onAdFailedWithCode(Object a0) throws android.os.RemoteException;
}
