// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class MediaSourceRegistry {
    public static LoadEventDispatcher loadDispatcherOf(MediaSourceRegistry a0) {
        return null;
    }

    public static SessionEventDispatcher sessionDispatcherOf(MediaSourceRegistry a0) {
        return null;
    }
}
