/*
 * Binder-backed interface for registering a wrapped callback, reading a token and id, and
 * connection signals.
 */
package okhttp3.internal;

import android.os.IInterface;

public interface AdSessionService extends IInterface {
    void registerCallback(ObjectWrapper callback);
    String getToken();
    void disconnect();
    void onConnected();
    String getId();
}
