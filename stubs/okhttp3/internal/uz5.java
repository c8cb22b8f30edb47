// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class uz5 implements wc5<android.os.HandlerThread> {
    public int b;

    public uz5(int a0) {
    }
}
