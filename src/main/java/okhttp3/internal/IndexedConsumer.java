/*
 * Listener event that passes the status of its PlaybackState, read when invoked rather than when
 * constructed, and its index to PlaybackListener.onStatusChanged.
 */
package okhttp3.internal;

public final class IndexedConsumer implements ListenerEvent {
    public final PlaybackState result;
    public final int index;

    public IndexedConsumer(PlaybackState result, int index) {
        this.result = result;
        this.index = index;
    }

    @Override
    public final void invoke(Object consumer) {
        ((PlaybackListener) consumer).onStatusChanged(result.status, index);
    }
}
