// Stand-in for a protobuf-lite (bundled in play-services-ads) internal type (renamed by R8) that the fragments in okhttp3/internal use.
package okhttp3.internal;

public interface bw5 {
    bw5 K0(byte[] a0);

    bw5.F f();

    bw5 j(dw5 a0);

    bw5 r(byte[] a0, kt5 a1);

    public static class F {
    }
}
