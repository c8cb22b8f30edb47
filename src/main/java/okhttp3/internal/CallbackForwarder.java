/*
 * Sends an ad error to a local relay and, when a remote listener is present, reports it to that
 * listener twice: once as the error object and once as its b field.
 */
package okhttp3.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbew;

public final class CallbackForwarder implements AdErrorListener {
    public final ErrorRelay primary;
    public final RemoteErrorListener remote;

    public CallbackForwarder(ErrorRelay primary, RemoteErrorListener remote) {
        this.primary = primary;
        this.remote = remote;
    }

    @Override
    public final void onError(zzbew error) {
        ErrorRelay relay = this.primary;
        RemoteErrorListener listener = this.remote;
        relay.onError(error);
        // Each remote call has its own try block, so a RemoteException from the first call still
        // lets the second run, and failures are only logged.
        if (listener != null) {
            try {
                listener.onAdFailed(error);
            } catch (RemoteException e) {
                AdLogger.error("#007 Could not call remote method.", e);
            }
        }
        if (listener != null) {
            try {
                listener.onAdFailedWithCode(error.b);
            } catch (RemoteException e2) {
                AdLogger.error("#007 Could not call remote method.", e2);
            }
        }
    }
}
