/*
 * Binder interface with a single method that registers a tu2 listener.
 */
package okhttp3.internal;

import android.os.IInterface;

public interface NativeContentAdListener extends IInterface {
    void setListener(tu2 listener);
}
