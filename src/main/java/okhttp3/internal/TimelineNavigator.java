/*
 * Answers navigation questions about the current timeline window using the player controls that
 * subclasses supply.
 */
package okhttp3.internal;

public abstract class TimelineNavigator implements PlayerControls {
    protected final TimelineWindow window = new TimelineWindow();

    protected TimelineNavigator() {
    }

    public final boolean hasPrevious() {
        com.google.android.gms.internal.ads.wc timeline = getTimeline();
        // When timeline.o() returns true, the method returns false without reading the window
        // index.
        if (timeline.o()) {
            return false;
        } else {
            int currentWindowIndex = getCurrentWindowIndex();
            getRepeatMode();
            getShuffleModeEnabled();
            // Any result from j other than -1 counts as a previous window, and j is called with
            // the fixed arguments 0 and false.
            return timeline.j(currentWindowIndex, 0, false) != -1;
        }
    }

    public final boolean hasNext() {
        com.google.android.gms.internal.ads.wc timeline = getTimeline();
        if (timeline.o()) {
            return false;
        } else {
            int currentWindowIndex = getCurrentWindowIndex();
            getRepeatMode();
            getShuffleModeEnabled();
            // The same rule applies going forward: any result from k other than -1 means a next
            // window exists.
            return timeline.k(currentWindowIndex, 0, false) != -1;
        }
    }

    public final boolean isCurrentWindowDynamic() {
        com.google.android.gms.internal.ads.wc timeline = getTimeline();
        // The shared window field is filled by e and then read, so each call overwrites its
        // contents.
        return !timeline.o() && timeline.e(getCurrentWindowIndex(), this.window, 0L).isDynamic();
    }

    public final boolean isCurrentWindowLive() {
        com.google.android.gms.internal.ads.wc timeline = getTimeline();
        return !timeline.o() && timeline.e(getCurrentWindowIndex(), this.window, 0L).isLive;
    }
}
