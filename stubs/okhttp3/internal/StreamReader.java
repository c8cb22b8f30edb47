// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface StreamReader {
    void consume(ByteReader a0);

    void createTracks(SampleOutputFactory a0, TrackIdGenerator a1);

    void packetFinished();

    void reset();

    void seek(long a0, int a1);
}
