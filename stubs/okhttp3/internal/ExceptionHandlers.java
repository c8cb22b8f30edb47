// Stand-in for the Yandex Mobile Ads exception helpers (reports go to the given reporter; logging drops them).
package okhttp3.internal;

final class ExceptionHandlers {
    static void reportException(com.yandex.mobile.ads.impl.xs0 reporter, Exception e, String message) {
        reporter.c(e);
    }

    static void logException(Exception e) {
    }
}
