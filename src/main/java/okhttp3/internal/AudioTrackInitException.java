/*
 * Reports a failed audio track setup as a checked exception. The message records the track state,
 * sample rate, channel config and buffer size, the config object stays on a public field, and the
 * given exception becomes the cause.
 */
package okhttp3.internal;

/** Thrown when AudioTrack initialization fails. */
public final class AudioTrackInitException extends Exception {

  public final AudioTrackConfig config;

  public AudioTrackInitException(
      int audioTrackState, int sampleRate, int channelConfig, int bufferSize, AudioTrackConfig config,
      boolean isRecoverable, Exception audioTrackException) {
    // For example, state 0, rate 44100, channel config 12 and buffer 8192 give the message
    // "AudioTrack init failed 0 Config(44100, 12, 8192)".
    super("AudioTrack"
        + " init failed "
        + audioTrackState
        + " Config("
        + sampleRate
        + ", "
        + channelConfig
        + ", "
        + bufferSize
        + ")"
        + "",
        audioTrackException);
    this.config = config;
  }
}
