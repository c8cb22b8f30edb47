// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class d25 {
    public d25(int a0) {
    }

    public void e(int a0) {
    }

    public void f(int a0) {
    }

    public void g(int a0) {
    }

    public byte[] h() {
        return null;
    }

    public int r() {
        return 0;
    }

    public int u() {
        return 0;
    }

    public int w() {
        return 0;
    }
}
