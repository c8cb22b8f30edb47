package okhttp3.internal;

import android.os.IInterface;

/**
 * Binder interface that is handed a RemoteInstallService through notifyResult.
 */
public interface CallbackService extends IInterface {

    void notifyResult(RemoteInstallService service);
}
