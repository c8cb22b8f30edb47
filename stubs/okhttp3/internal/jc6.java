// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface jc6 {
    int b(kc6 a0, md6 a1);

    void c(long a0, long a1);

    void d(mc6 a0);

    boolean m(kc6 a0);
}
