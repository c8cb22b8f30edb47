/*
 * equals and hashCode always throw NullPointerException, so instances cannot be compared or
 * hashed.
 */
package okhttp3.internal;

public final class UnusableValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
