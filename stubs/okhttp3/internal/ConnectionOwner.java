// Stand-in for the library connection owner read by ConnectionCallback.
package okhttp3.internal;

public class ConnectionOwner {
    private final Client client = () -> { };

    /** The client refreshed on each ready signal. */
    public interface Client {
        void refresh();
    }

    static Client clientOf(ConnectionOwner owner) {
        return owner.client;
    }
}
