/*
 * On construction, creates a ConnectivityReceiver bound to this monitor, the handler and the
 * listener.
 */
package okhttp3.internal;

import android.content.Context;
import android.os.Handler;

final class ConnectivityMonitor {
    public ConnectivityMonitor(Context context, Handler handler, ConnectivityListener listener) {
        context.getApplicationContext();
        new ConnectivityReceiver(this, handler, listener);
    }
}
