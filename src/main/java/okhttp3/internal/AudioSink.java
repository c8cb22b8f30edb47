/*
 * Declares an audio output that is configured for an input format and then fed buffers stamped
 * with presentation times. It is driven through play, pause, flush, reset and end-of-stream
 * draining. Its position, pending data and playback parameters can be read, and its attributes,
 * effects, session id, volume and mute can be set.
 */
package okhttp3.internal;

import java.nio.ByteBuffer;

/**
 * Output that accepts buffers of audio data.
 */
public interface AudioSink {

    void setListener(ch5 listener);

    int getFormatSupport(yx1 format);

    long getCurrentPositionUs(boolean sourceEnded);

    void configure(yx1 inputFormat, int specifiedBufferSize,
                   int[] outputChannels);

    void play();

    void handleDiscontinuity();

    boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int nativeFrameCount);

    void playToEndOfStream();

    boolean isEnded();

    boolean hasPendingData();

    nr2 getPlaybackParams();

    void setPlaybackParams(nr2 params);

    void setAudioAttributes(dp5 audioAttributes);

    void pause();

    void flush();

    void reset();

    void setAuxEffectInfo(tw5 auxEffectInfo);

    void setAudioSessionId(int audioSessionId);

    void setVolume(float volume);

    void setMuted(boolean muted);

    boolean supportsFormat(yx1 arg);
}
