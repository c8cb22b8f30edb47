// Stand-in for the R8-renamed kotlin.jvm.internal.Intrinsics; hands on to the real kotlin-stdlib class.
package okhttp3.internal;

import kotlin.jvm.internal.Intrinsics;

public final class uo {
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
