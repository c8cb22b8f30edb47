// Stand-in for kotlin.jvm.internal.Intrinsics under a readable name; hands on to the real kotlin-stdlib class.
package okhttp3.internal;

import kotlin.jvm.internal.Intrinsics;

final class ParameterChecks {
    static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }
}
