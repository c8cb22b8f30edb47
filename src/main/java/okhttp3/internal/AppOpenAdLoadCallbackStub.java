/*
 * Binder stub base for the app-open ad load callback. asInterface returns null for a null binder
 * and the local object when the binder is in this process and implements the interface. Otherwise
 * it returns a proxy that forwards calls over the binder.
 */
package okhttp3.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppOpenAdLoadCallbackStub extends BinderStubBase implements AppOpenAdLoadCallback {
    protected AppOpenAdLoadCallbackStub() {
        super(null);
    }

    public static AppOpenAdLoadCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
        if (queryLocalInterface instanceof AppOpenAdLoadCallback) {
            return (AppOpenAdLoadCallback) queryLocalInterface;
        }
        return new AppOpenAdLoadCallbackProxy(iBinder);
    }
}
