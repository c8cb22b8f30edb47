/*
 * Nested-scrolling parent contract in which every call carries a type. The parent agrees to start,
 * is told of acceptance, gets pre-scroll deltas to consume into the consumed array, then receives
 * consumed and unconsumed distances, and is finally told to stop.
 */
package okhttp3.internal;

import android.view.View;

public interface NestedScrollingParent extends yw {
    boolean onStartNestedScroll(View child, View target,
                                int axes, int type);

    void onNestedScrollAccepted(View child, View target,
                                int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                        int dyUnconsumed, int type);

    void onNestedPreScroll(View target, int dx, int dy,
                           int[] consumed, int type);
}
