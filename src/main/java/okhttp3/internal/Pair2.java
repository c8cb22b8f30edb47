/*
 * Immutable, serializable pair of two values, either of which may be null. Both getter pairs
 * return the same two fields. Equality compares each component with uo.c.
 */
package okhttp3.internal;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
    private final A first;
    private final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    /** Returns the first value. */
    public final A getFirstItem() {
        return first;
    }

    /** Returns the second value. */
    public final B getSecondItem() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof Pair2 &&
                uo.c(first, ((Pair2) obj).first) &&
                uo.c(second, ((Pair2) obj).second);
    }

    @Override
    public int hashCode() {
        // Null counts as 0. Hashes 2 and 5 give 2 * 31 + 5 = 67, and a null first value gives just
        // the second's hash.
        return (first != null ? first.hashCode() : 0) * 31
                + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints as "(first, second)", with a null component shown as null.
        return "(" + first + ", " + second + ")";
    }
}
