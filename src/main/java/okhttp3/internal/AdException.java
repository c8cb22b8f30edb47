/*
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
package okhttp3.internal;

public class AdException extends RuntimeException {
    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}
