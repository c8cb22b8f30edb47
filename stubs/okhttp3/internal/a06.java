// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class a06 {
    public a06(android.media.MediaCodec a0, android.os.HandlerThread a1, android.os.HandlerThread a2, boolean a3, Object a4) {
    }

    public static String access$400(int a0) {
        return null;
    }

    public static String access$500(int a0) {
        return null;
    }

    public static void k(a06 a0, Object a1, Object a2, Object a3, int a4, boolean a5) {
    }

    public void r() {
    }
}
