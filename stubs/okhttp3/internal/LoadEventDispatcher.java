// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class LoadEventDispatcher {
    public Object requestInfo;
    public int windowIndex;

    public void formatChanged(RequestMetadata a0) {
    }

    public void loadCanceled(ResponseInfoHolder a0, RequestMetadata a1) {
    }

    public void loadCompleted(ResponseInfoHolder a0, RequestMetadata a1) {
    }

    public void loadError(ResponseInfoHolder a0, RequestMetadata a1, java.io.IOException a2, boolean a3) {
    }

    public void loadStarted(ResponseInfoHolder a0, RequestMetadata a1) {
    }

    public LoadEventDispatcher withRequest(int a0, RequestInfo a1, long a2) {
        return null;
    }
}
