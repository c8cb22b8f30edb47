package okhttp3.internal;

/**
 * Logging hooks whose methods do nothing.
 */
public final class Logger {

    /**
     * These methods do nothing, but callers still build their arguments, so string concatenation
     * at call sites is still paid for.
     */
    public static void log(String message) {
        // do nothing
    }

    public static void logValue(String message, Object value) {
        // Do nothing
    }

    public static void logDetails(String message, Object value1, Object value2, Object value3) {
        // Do nothing
    }

    public static void reset() {
        // Do nothing
    }

}
