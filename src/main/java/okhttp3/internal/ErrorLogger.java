/*
 * Only checks that the error argument is non-null; records nothing else.
 */
package okhttp3.internal;

public final class ErrorLogger {
    public static void reportError(com.yandex.mobile.ads.impl.q20 api, com.yandex.mobile.ads.impl.ys0 e) {
        ArgChecks.checkNotNullParameter(e, "e");
    }
}
