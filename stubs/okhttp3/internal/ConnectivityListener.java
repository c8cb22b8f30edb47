// Stand-in for the library connectivity listener handed to ConnectivityMonitor.
package okhttp3.internal;

public interface ConnectivityListener {
}
