/*
 * Comparable whose compareTo always throws NullPointerException through throw null.
 */
package okhttp3.internal;

final class ThrowingComparable implements Comparable {
    public Object value;

    @Override
    public final int compareTo(Object that) {
        throw null;
    }

}
