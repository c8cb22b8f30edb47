/*
 * Listener event that captures an EventInfo, an index and a timestamp at construction and passes
 * them unchanged to TimedEventListener.onTimedEvent; other listener types throw ClassCastException
 * on the cast.
 */
package okhttp3.internal;

public final class TimedEventWriter implements ListenerEvent {
    public final EventInfo wv5Target;
    public final int eventIndex;
    public final long timestamp;

    public TimedEventWriter(EventInfo wv5Target, int eventIndex, long timestamp) {
        this.wv5Target = wv5Target;
        this.eventIndex = eventIndex;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object v) {
        EventInfo wv5Target1 = this.wv5Target;
        int eventIndex1 = this.eventIndex;
        long timestamp1 = this.timestamp;
        TimedEventListener listener = (TimedEventListener) v;

        listener.onTimedEvent(wv5Target1, eventIndex1, timestamp1);
    }
}
