/*
 * Orders possibly-null Comparables with null first. The same reference, including two nulls, gives
 * 0; compare(null, "a") gives -1; and non-null pairs use compareTo.
 */
package okhttp3.internal;

class NullSafeComparator {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Comparable<?>> int compare(T first, T second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return ((Comparable) first).compareTo(second);
    }
}
