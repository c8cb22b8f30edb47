// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class TrackSelectorBase {
    public TrackSelectorBase() {
    }

    protected RendererSelection[] selectTracks(RendererInfo[] a0, TrackGroupList[] a1, int[][][] a2) {
        return null;
    }
}
