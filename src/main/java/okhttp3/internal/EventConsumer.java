/*
 * Listener event for playback listeners: invoke casts its argument to PlaybackListener, so any
 * other type throws ClassCastException.
 */
package okhttp3.internal;

public final class EventConsumer implements ListenerEvent {
    public EventConsumer(EventTime eventTime, com.google.android.gms.internal.ads.p7 loadEventInfo) {

    }

    @Override
    public final void invoke(Object o) {
        PlaybackListener listener = (PlaybackListener)o;
    }
}
