/*
 * Wraps Android's Base64 with a flag that picks between two fixed option sets, and makes decoding
 * fail loudly when non-empty input produces no bytes.
 */
package okhttp3.internal;

import android.util.Base64;

public final class Base64Utils {
    // Flags: 2 = NO_WRAP, 11 = NO_WRAP | URL_SAFE | NO_PADDING
    public static String encode(byte[] data, boolean useRfc4648) {
        return Base64.encodeToString(data, true != useRfc4648 ? 2 : 11);
    }

    public static byte[] decode(String src, boolean useRfc4648) {
        byte[] decoded = Base64.decode(src, true != useRfc4648 ? 2 : 11);
        // Empty input returns an empty array; only non-empty input that decodes to zero bytes is
        // treated as an error.
        if (decoded.length == 0 && src.length() > 0) {
            throw new IllegalArgumentException(src.length() != 0
                    ? "Unable to decode ".concat(src)
                    : new String("Unable to decode "));
        }
        return decoded;
    }
}
