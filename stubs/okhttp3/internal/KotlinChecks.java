// Stand-in for kotlin.jvm.internal.Intrinsics under a readable name; hands on to the real kotlin-stdlib class.
package okhttp3.internal;

import kotlin.jvm.internal.Intrinsics;

final class KotlinChecks {
    static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
