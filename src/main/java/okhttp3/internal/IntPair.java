package okhttp3.internal;

/**
 * Immutable pair of ints with public final fields and no equals or hashCode.
 */
final class IntPair {

    public final int first;
    public final int second;

    /**
     * Constructs a new IntPair
     * @param first the first member of the pair
     * @param second the second member of the pair
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
