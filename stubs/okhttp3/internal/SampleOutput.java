// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface SampleOutput {
    void sampleMetadata(long a0, int a1, int a2, int a3, Object a4);

    void setFormat(TrackFormat a0);
}
