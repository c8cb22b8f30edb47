/*
 * Singleton error sink that routes exceptions to ExceptionHandlers, either reported together with
 * itself and a message, or only logged.
 */
package okhttp3.internal;

public final class ErrorLogger2 implements com.yandex.mobile.ads.impl.xs0 {
    public static final ErrorLogger2 INSTANCE = new ErrorLogger2();

    private ErrorLogger2() {
    }

    public void logError(Exception exc, String str) {
        ExceptionHandlers.reportException(this, exc, str);
    }

    @Override
    public final void c(Exception exc) {
        ExceptionHandlers.logException(exc);
    }
}
