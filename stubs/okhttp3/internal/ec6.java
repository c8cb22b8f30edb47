// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface ec6 {
    void g(byte[] a0, int a1, int a2, boolean a3);

    void l(int a0, boolean a1);
}
