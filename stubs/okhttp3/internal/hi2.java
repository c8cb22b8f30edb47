// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class hi2 {
    public static boolean o(Object a0, Object a1) {
        return false;
    }

    public static boolean o(sa2 a0, sa2 a1) {
        return false;
    }
}
