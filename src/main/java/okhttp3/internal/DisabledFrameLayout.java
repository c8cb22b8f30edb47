/*
 * Deprecated FrameLayout whose overridden child-management, touch and visibility methods each
 * throw a NullPointerException instead of acting.
 */
package okhttp3.internal;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public final class DisabledFrameLayout extends FrameLayout {
    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        // throw null raises NullPointerException, so adding a child always fails.
        throw null;
    }

    @Override
    public final void bringChildToFront(View view) {
        throw null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Touch dispatch fails the same way, so no MotionEvent reaches any child.
        throw null;
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        throw null;
    }

    @Override
    public final void removeAllViews() {
        throw null;
    }

    @Override
    public final void removeView(View view) {
        throw null;
    }

    /**
     * Passes a null Context to the FrameLayout constructor; only subclasses or this package can
     * call it.
     */
    protected DisabledFrameLayout() {
        super(null);
    }
}
