// Stand-in for an ExoPlayer (bundled in play-services-ads) internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ReadableBytes {
    public ReadableBytes() {
    }

    public ReadableBytes(int a0) {
    }

    public byte[] data() {
        return null;
    }

    public int limit() {
        return 0;
    }

    public Object position() {
        return null;
    }

    public void readBytes(byte[] a0, int a1, int a2) {
    }

    public int readUnsignedShort() {
        return 0;
    }

    public int remaining() {
        return 0;
    }

    public void resize(int a0) {
    }

    public void setPosition(int a0) {
    }

    public void skip(int a0) {
    }

    public void wrap(byte[] a0, int a1) {
    }
}
