// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface qf2 {
    of2 a(int a0, ch2 a1);

    void b(ba2 a0, boolean a1, pf2 a2);

    void c(of2 a0);

    void e(wa2 a0, Object a1);

    void m();

    void zza();
}
