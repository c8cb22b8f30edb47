/*
 * Unchecked exception built from either a message or a cause.
 */
package okhttp3.internal;

public final class vj0 extends RuntimeException {

    public vj0(String message) {
        super(message);
    }
    public vj0(Throwable cause) {
        super(cause);
    }

}
