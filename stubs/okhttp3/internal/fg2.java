// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class fg2 implements wa2 {
    public fg2(long a0, boolean a1) {
    }

    public void d(int a0, ua2 a1, boolean a2) {
    }
}
