package okhttp3.internal;

/**
 * Checked exception that carries another throwable as its cause.
 */
public final class WrappedException extends Exception {
    /**
     * The message becomes the cause's toString(), or null when the cause is null.
     */
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
