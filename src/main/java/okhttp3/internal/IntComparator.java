/*
 * Three-way int comparison: compare(3, 7) is -1, compare(7, 3) is 1, and equal values give 0.
 */
package okhttp3.internal;

public final class IntComparator {
    public static int compare(int x, int y) {
        return x == y ? 0 : (x < y ? -1 : 1);
    }
}
