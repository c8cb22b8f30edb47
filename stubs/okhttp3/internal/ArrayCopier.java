// Stand-in for the Glide-like image library piece: argument checks and array copy.
package okhttp3.internal;

import java.util.Objects;

final class ArrayCopier {
    static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    static <T> T requireNonNull(T value) {
        return Objects.requireNonNull(value);
    }

    static byte[] copy(byte[] bytes) {
        return bytes.clone();
    }
}
