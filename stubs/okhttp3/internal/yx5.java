// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class yx5 {
    public static android.media.AudioTrack Q(Object a0) {
        return null;
    }

    public static yx5.S s(Object a0) {
        return null;
    }

    public static boolean t(Object a0) {
        return false;
    }

    public static class S {
        public void z() {
        }
    }
}
