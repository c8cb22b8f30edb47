// Stand-in for the library playback tracker that TimeElapsedListener reports to.
package okhttp3.internal;

public class PlaybackTracker {
    private boolean longPlayback;
    private final EventSink eventSink = code -> { };

    /** Receives playback event codes. */
    public interface EventSink {
        void notifyEvent(int code);
    }

    static void setLongPlayback(PlaybackTracker tracker, boolean value) {
        tracker.longPlayback = value;
    }

    static EventSink getEventSink(PlaybackTracker tracker) {
        return tracker.eventSink;
    }
}
