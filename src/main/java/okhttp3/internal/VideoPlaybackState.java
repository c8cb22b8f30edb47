/*
 * Holds playback flags under the object's lock: paused and aspect ratio are set together, and
 * muted counts only once setMuted has run.
 */
package okhttp3.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoPlaybackState {
    private boolean muted = false;
    private boolean paused = false;
    private float aspectRatio = 0.0F;
    private final AtomicBoolean muteSet = new AtomicBoolean(false);

    public final synchronized float getAspectRatio() {
        return this.aspectRatio;
    }

    public final synchronized void setPausedAndAspectRatio(boolean paused, float aspectRatio) {
        this.paused = paused;
        this.aspectRatio = aspectRatio;
    }

    public final synchronized void setMuted(boolean muted) {
        this.muted = muted;
        this.muteSet.set(true);
    }

    public final synchronized boolean isPaused() {
        return this.paused;
    }

    /**
     * Before any setMuted the caller's default wins: getMutedOrDefault(true) gives true, while
     * after setMuted(false) it gives false.
     */
    public final synchronized boolean getMutedOrDefault(boolean defaultValue) {
        if (this.muteSet.get()) {
            return this.muted;
        }
        return defaultValue;
    }
}
