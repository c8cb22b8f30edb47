// Stand-in for kotlin.jvm.internal.Intrinsics under a readable name; hands on to the real kotlin-stdlib class.
package okhttp3.internal;

import kotlin.jvm.internal.Intrinsics;

final class ArgChecks {
    static <T> T requireNonNull(T value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }

    static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
