// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public class xz1 {
    public xz1(Object a0) {
    }

    public void a(d25 a0) {
    }

    public void b(mc6 a0, i12 a1) {
    }

    public void c(int a0, int a1) {
    }

    public void k() {
    }
}
