/*
 * Creates a MediaCodec by name and wraps it in an a06 adapter that gets two newly built
 * HandlerThreads, one for playback and one for queueing. Both threads are keyed by the track id
 * given to the constructor. The boolean constructor argument is never read. If anything fails
 * after creation begins, c releases whichever of the adapter or the bare codec exists, then
 * rethrows.
 */
package okhttp3.internal;

import android.media.MediaCodec;
import android.os.HandlerThread;

import java.io.IOException;

/**
 * A {@link b16} that creates {@link a06} codec adapters, each with its own handler threads.
 */
public final class AsyncCodecFactory implements b16 {
    private final wc5<HandlerThread> playbackThreadSupplier;
    private final wc5<HandlerThread> queueingThreadSupplier;

    /**
     * The track id is held by the sz5 and uz5 objects, and c reads it back from them when it
     * builds the threads.
     */
    public AsyncCodecFactory(int trackId, boolean ignoredForForwardCompatibility) {
        this.playbackThreadSupplier = new sz5(trackId);
        this.queueingThreadSupplier = new uz5(trackId);
    }

    /**
     * The thread is only constructed here and is not started; its name comes from a06.
     */
    static HandlerThread createPlaybackThread(int trackId) {
        return new HandlerThread(a06.access$400(trackId));
    }

    static HandlerThread createQueueingThread(int trackId) {
        return new HandlerThread(a06.access$500(trackId));
    }

    public final a06 c(z06 configuration) throws IOException {
        String codecName = configuration.a.a;
        a06 mediaCodecAdapter = null;
        MediaCodec codec = null;
        try {
            // String.valueOf turns a null name into "null", so the label is never built from a
            // null; a name "abc" gives "createCodec:abc".
            String name = String.valueOf(codecName);
            x85.a(name.length() != 0 ? "createCodec:".concat(name) : new String("createCodec:"));
            codec = MediaCodec.createByCodecName(codecName);
            // Both threads come from values read off the supplier objects after casting them to
            // sz5 and uz5; no get-style call is made on the suppliers.
            mediaCodecAdapter = new a06(
                    codec,
                    createPlaybackThread(((sz5) playbackThreadSupplier).b),
                    createQueueingThread(((uz5) queueingThreadSupplier).b),
                    false,
                    null);
            x85.b();
            a06.k(mediaCodecAdapter, configuration.b, configuration.d, null, 0, false);
            return mediaCodecAdapter;
        } catch (Exception e) {
            // Cleanup depends on how far creation got. If the adapter exists, its r is called. If
            // only the codec exists, the codec is released directly. If createByCodecName itself
            // threw, there is nothing to release.
            if (mediaCodecAdapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                mediaCodecAdapter.r();
            }
            // Java's precise rethrow lets this compile against throws IOException, because the try
            // block throws only IOException or unchecked exceptions.
            throw e;
        }
    }
}
