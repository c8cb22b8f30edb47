// Stand-in for the library ready callback of ConnectionCallback.
package okhttp3.internal;

public interface ReadyCallback {
    void onReady();
}
