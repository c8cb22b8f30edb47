/*
 * Wraps its own copy of a byte array as a value with content-based equality, hashing, ordering and
 * lowercase hex text. Because the constructor copies the array, later changes to the source array
 * do not reach the stored bytes. The marker argument is ignored.
 */
package okhttp3.internal;

import java.util.Arrays;

final class HexBytes implements Comparable {
    private final byte[] bytes;

    HexBytes(byte[] source, ReservedMarkerTwo marker) {
        this.bytes = Arrays.copyOf(source, source.length);
    }

    @Override
    public final int compareTo(Object object) {
        HexBytes other = (HexBytes) object;
        int i = this.bytes.length;
        int j = other.bytes.length;
        // Shorter arrays sort first whatever their content. Equal lengths fall through to a
        // byte-by-byte comparison of signed values, so 0x80 (-128) sorts before 0x01.
        if (i != j) {
            return i - j;
        }
        i = 0;
        while (true) {
            byte[] ownBytes = this.bytes;
            if (i >= ownBytes.length) {
                return 0;
            }
            j = ownBytes[i];
            int k = other.bytes[i];
            if (j != k) {
                return j - k;
            }
            i += 1;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof HexBytes)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((HexBytes) object).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final String toString() {
        byte[] ownBytes = this.bytes;
        int j = ownBytes.length;
        StringBuilder builder = new StringBuilder(j + j);
        int k = ownBytes.length;
        int i = 0;
        while (i < k) {
            // Masking gives 0 to 255, so a byte of -1 becomes 255 and prints as ff.
            int m = ownBytes[i] & 0xFF;
            builder.append("0123456789abcdef".charAt(m >> 4));
            builder.append("0123456789abcdef".charAt(m & 0xF));
            i += 1;
        }
        return builder.toString();
    }
}
