// Stand-in for the androidx.browser custom-tabs piece: the browser custom-tabs service binder.
package okhttp3.internal;

import android.os.RemoteException;

public interface TabsServiceBinder {
    boolean createSession(TabsCallbackBinder callback) throws RemoteException;

    boolean warmUp(long flags) throws RemoteException;
}
