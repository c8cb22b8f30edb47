// Stand-in for AndroidX DrawerLayout: a FrameLayout whose child with a side layout_gravity is a hidden side panel.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The drawer is the child whose android:layout_gravity is start/left or end/right. It starts
 * hidden, is shown over the content by openDrawer and hidden by closeDrawer or by a tap outside it.
 */
public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void openDrawer(int gravity, boolean animate) {
        View drawer = findDrawer(gravity);
        if (drawer == null || drawer.getVisibility() == VISIBLE) {
            return;
        }
        drawer.bringToFront();
        drawer.setVisibility(VISIBLE);
        if (animate) {
            boolean left = sideOf(drawer) == Gravity.LEFT;
            drawer.setTranslationX(left ? -getWidth() : getWidth());
            drawer.animate().translationX(0).setDuration(200).start();
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null) {
            drawer.animate().cancel();
            drawer.setTranslationX(0);
            drawer.setVisibility(GONE);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** A tap outside an open drawer closes it, as the scrim of a real drawer does. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawer(child) && child.getVisibility() == VISIBLE
                        && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closeDrawer(sideOf(child));
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && sideOf(child) == side) {
                return child;
            }
        }
        return null;
    }

    private boolean isDrawer(View child) {
        int side = sideOf(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private int sideOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return gravity == LayoutParams.UNSPECIFIED_GRAVITY ? 0
                : Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
