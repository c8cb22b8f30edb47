/*
 * Holds an int type tag and a byte array payload in public final fields. The array is stored as
 * given.
 */
package okhttp3.internal;

public final class TaggedBytes {
    public final int type;
    public final byte[] payload;

    public TaggedBytes(boolean isCabinetId, int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
