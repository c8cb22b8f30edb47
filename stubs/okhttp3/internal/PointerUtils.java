// Stand-in for the PhotoView pointer helper (pointer index of an action).
package okhttp3.internal;

import android.view.MotionEvent;

final class PointerUtils {
    static int getActionIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
