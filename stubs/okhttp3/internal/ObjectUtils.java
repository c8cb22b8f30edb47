// Stand-in for the play-services-base Objects helper (equal, hash).
package okhttp3.internal;

import java.util.Arrays;
import java.util.Objects;

final class ObjectUtils {
    static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
