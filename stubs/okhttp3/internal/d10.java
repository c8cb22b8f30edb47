// Stand-in for the R8-renamed image-library Preconditions (not-null check).
package okhttp3.internal;

import java.util.Objects;

public final class d10 {
    public static <T> T d(T value) {
        return Objects.requireNonNull(value);
    }
}
