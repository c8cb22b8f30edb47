// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ByteReader {
    public ByteReader(Object a0) {
    }

    public int bytesLeft() {
        return 0;
    }

    public byte[] getData() {
        return null;
    }

    public void readBytes(byte[] a0, int a1, int a2) {
    }

    public int readUnsignedByte() {
        return 0;
    }

    public void setPosition(int a0) {
    }
}
