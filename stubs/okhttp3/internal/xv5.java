// Stand-in for a play-services-ads internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface xv5 {
    void d(wv5 a0, ig3 a1);

    void o(wv5 a0, int a1);
}
