// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface PlaybackListener {
    void onLoadError(EventTime a0, ResponseInfoHolder a1, RequestMetadata a2, java.io.IOException a3, boolean a4);

    void onStatusChanged(Object a0, int a1);
}
