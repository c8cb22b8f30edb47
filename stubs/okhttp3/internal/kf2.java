// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class kf2 implements of2 {
    public kf2(android.net.Uri a0, Object a1, Object a2, int a3, android.os.Handler a4, lf2 a5, SingleSourceMediaSource a6, ch2 a7, Object a8, int a9, Object a10) {
    }

    public void F() {
    }
}
