/*
 * Keeps a private copy of a byte range and hands out a fresh copy on every toByteArray call, so
 * callers cannot change the stored bytes.
 */
package okhttp3.internal;

public final class ImmutableBytes {
    private final byte[] bytes;

    private ImmutableBytes(byte[] original, int offset, int length) {
        this.bytes = new byte[length];
        System.arraycopy(original, offset, this.bytes, 0, length);
    }

    public static ImmutableBytes of(byte[] data, int offset, int length) {
        return new ImmutableBytes(data, offset, length);
    }

    public final byte[] toByteArray() {
        int byteSizeCount = bytes.length;
        byte[] array = new byte[byteSizeCount];
        System.arraycopy(bytes, 0, array, 0, byteSizeCount);
        return array;
    }
}
