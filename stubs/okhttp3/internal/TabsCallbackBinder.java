// Stand-in for the androidx.browser custom-tabs piece: the callback binder interface the browser calls back on.
package okhttp3.internal;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface TabsCallbackBinder extends IInterface {
    void onNavigationEvent(int event, Bundle extras) throws RemoteException;

    void onExtraCallback(String name, Bundle args) throws RemoteException;

    void onChannelReady(Bundle extras) throws RemoteException;

    void onMessage(String message, Bundle extras) throws RemoteException;

    void onValidationResult(int relation, Uri origin, boolean result, Bundle extras) throws RemoteException;

    /** Local binder side of the callback. */
    abstract class Stub extends Binder implements TabsCallbackBinder {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
