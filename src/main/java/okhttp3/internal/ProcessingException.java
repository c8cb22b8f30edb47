/*
 * Checked exception that passes its message and underlying cause straight to Exception.
 */
package okhttp3.internal;

public class ProcessingException extends Exception {
    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
