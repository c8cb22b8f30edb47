/*
 * Shared stateless function that casts its argument to Exception, logs it through AdLog.e with an
 * empty message and always returns null.
 */
package okhttp3.internal;

public final class ExceptionLogger implements Function {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    private ExceptionLogger() {}

    @Override
    public final Object apply(Object obj) {
        Exception ex = (Exception)obj;
        int level = AdLogConfig.LEVEL;
        AdLog.e("", ex);
        return null;
    }
}
