/*
 * Exposes a byte array as a Resource whose size is its length in bytes and whose type is byte[].
 */
package okhttp3.internal;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        this.data = ArrayCopier.copy(bytes);
    }

    @Override // okhttp3.internal.Resource
    public void recycle() {
    }

    /**
     * Returns the same stored array on every call, so changes a caller makes show in later calls;
     * recycle releases nothing.
     */
    @Override // okhttp3.internal.Resource
    public byte[] get() {
        return this.data;
    }

    @Override // okhttp3.internal.Resource
    public int getSize() {
        return this.data.length;
    }

    @Override // okhttp3.internal.Resource
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
