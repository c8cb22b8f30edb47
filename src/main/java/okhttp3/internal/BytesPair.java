/*
 * Holds two byte arrays, each wrapped whole as ImmutableBytes, and returns them as byte arrays; a
 * null argument fails at .length in the constructor.
 */
package okhttp3.internal;

public final class BytesPair  {

    private final ImmutableBytes first;
    private final ImmutableBytes second;

    public BytesPair(byte[] first, byte[] second) {
        this.first = ImmutableBytes.of(first, 0, first.length);
        this.second = ImmutableBytes.of(second, 0, second.length);
    }

    public final byte[] getFirst() {
        return first.toByteArray();
    }

    public final byte[] getSecond() {
        return second.toByteArray();
    }

}
