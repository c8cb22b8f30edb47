/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package okhttp3.internal;

public class AppException extends Exception {
}
