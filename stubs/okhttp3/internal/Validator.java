// Stand-in for kotlin.jvm.internal.Intrinsics under a readable name; hands on to the real kotlin-stdlib class.
package okhttp3.internal;

import kotlin.jvm.internal.Intrinsics;

final class Validator {
    static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
