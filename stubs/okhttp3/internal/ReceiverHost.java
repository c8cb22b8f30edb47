// Stand-in for the library host whose handler CallbackReceiver triggers.
package okhttp3.internal;

public class ReceiverHost {
    static void handleBroadcast(ReceiverHost host) {
    }
}
