// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class PacketScanner {
    public static int findSyncByte(byte[] a0, Object a1, int a2) {
        return 0;
    }

    public static long readPcr(ReadableBytes a0, int a1, int a2) {
        return 0;
    }
}
