/*
 * Callbacks reporting that the span from start to end was inserted or removed.
 */
package okhttp3.internal;

public interface RangeListener {
    void onRangeInserted(int start, int end);

    void onRangeRemoved(int start, int end);
}
