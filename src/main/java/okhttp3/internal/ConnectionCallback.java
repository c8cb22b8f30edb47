/*
 * Ready callback that looks up the client of its connection owner and tells it to refresh each
 * time onReady fires.
 */
package okhttp3.internal;

final class ConnectionCallback implements ReadyCallback {
    final ConnectionOwner owner;

    ConnectionCallback(ConnectionOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onReady() {
        ConnectionOwner.clientOf(this.owner).refresh();
    }
}
