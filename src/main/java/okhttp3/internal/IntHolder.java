/*
 * Holds one mutable int, which starts at 0.
 */
package okhttp3.internal;

final class IntHolder {
    public int value;

    IntHolder() {
    }
}
