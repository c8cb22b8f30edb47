// Stand-in for the library receiver that ConnectivityMonitor builds.
package okhttp3.internal;

import android.os.Handler;

final class ConnectivityReceiver {
    ConnectivityReceiver(ConnectivityMonitor monitor, Handler handler, ConnectivityListener listener) {
    }
}
