/*
 * Forwards playback timing to its PlaybackTracker. Any reported time of 2000 or more marks the
 * playback as long. Completion sends event 2 to the tracker's event sink.
 */
package okhttp3.internal;

final class TimeElapsedListener implements TimeCallback {
    final PlaybackTracker owner;

    TimeElapsedListener(PlaybackTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onTime(long time) {
        if (time >= 2000L) {
            PlaybackTracker.setLongPlayback(this.owner, true);
        }
    }

    @Override
    public final void onComplete() {
        PlaybackTracker.getEventSink(this.owner).notifyEvent(2);
    }
}
