// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface AdLoadListenerHolder {
    AdLoadListenerHolder.GetListener getListener();

    public static class GetListener {
        public void notifyAdLoad(AdLoadInfo a0, ObjectWrapper a1) throws android.os.RemoteException {
        }
    }
}
