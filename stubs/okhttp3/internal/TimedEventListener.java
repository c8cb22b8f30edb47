// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface TimedEventListener {
    void onTimedEvent(EventInfo a0, int a1, long a2);
}
