// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class SearchResult {
    public static SearchResult NONE;

    public static SearchResult atPosition(long a0) {
        return null;
    }

    public static SearchResult overestimated(long a0, long a1) {
        return null;
    }

    public static SearchResult targetFound(long a0) {
        return null;
    }

    public static SearchResult tooEarly(long a0, long a1) {
        return null;
    }

    public static SearchResult tooLate(long a0, long a1) {
        return null;
    }

    public static SearchResult underestimated(long a0, long a1) {
        return null;
    }
}
