/*
 * Binder interface for controlling and querying a video player: play, pause and stop, muting,
 * looping, playback state, timing, aspect ratio and a yo2 event callback.
 */
package okhttp3.internal;

import android.os.IInterface;

public interface VideoControllerInterface extends IInterface {
    void setMuted(boolean muted);

    boolean isLooping();

    float getAspectRatio();

    void setEventCallback(yo2 callback);

    float getCurrentTime();

    float getDuration();

    int getPlaybackState();

    yo2 getEventCallback();

    void pause();

    void play();

    boolean isMuted();

    void stop();

    boolean isPlaying();
}
