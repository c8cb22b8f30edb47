package okhttp3.internal;

import android.os.IInterface;

/**
 * Binder interface whose single call registers the given callback.
 */
public interface RegistrableListener extends IInterface {
    void registerListener(ListenerCallback listener);
}
