// Stand-in for AndroidX RecyclerView: a scrolling linear list that binds every adapter item once.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a ScrollView (or HorizontalScrollView, after a horizontal LinearLayoutManager) around a
 * LinearLayout with one bound item view per adapter position. Item touch listeners see every touch
 * first, in this view's coordinates, as on the real widget.
 */
public class RecyclerView extends FrameLayout {

    private Adapter<?> adapter;
    private final LinearLayout items;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener interceptingListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        removeAllViews();
        if (items.getParent() != null) {
            ((ViewGroup) items.getParent()).removeView(items);
        }
        ViewGroup scroller;
        if (layout.orientation == LinearLayoutManager.HORIZONTAL) {
            scroller = new HorizontalScrollView(getContext());
            items.setOrientation(LinearLayout.HORIZONTAL);
            scroller.addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new ScrollView(getContext());
            items.setOrientation(LinearLayout.VERTICAL);
            scroller.addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bindAll();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        bindAll();
    }

    /**
     * Items are bound only here, from setAdapter or setLayoutManager, so a later change to the
     * adapter's data shows only after one of those is called again; the real widget rebinds on its
     * adapter's notify calls.
     */
    private void bindAll() {
        items.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            items.addView(adapter.createAndBind(items, position));
        }
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under the point (x, y), given in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        View scroller = getChildAt(0);
        float listX = x - scroller.getLeft() + scroller.getScrollX() - items.getLeft();
        float listY = y - scroller.getTop() + scroller.getScrollY() - items.getTop();
        // Item translation is ignored here, while the real widget adds each child's translationX
        // and translationY to its bounds.
        for (int i = items.getChildCount() - 1; i >= 0; i--) {
            View child = items.getChildAt(i);
            if (listX >= child.getLeft() && listX < child.getRight()
                    && listY >= child.getTop() && listY < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** Every item is bound once and in order, so the adapter position is the item's index. */
    public int getChildAdapterPosition(View child) {
        return items.indexOfChild(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            interceptingListener = null;
        }
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(this, ev);
        } else {
            for (OnItemTouchListener listener : touchListeners) {
                if (listener.onInterceptTouchEvent(this, ev) && action != MotionEvent.ACTION_CANCEL) {
                    interceptingListener = listener;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            interceptingListener = null;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        View createAndBind(ViewGroup parent, int position) {
            // The view type is always 0 here; the real widget passes getItemViewType(position).
            VH holder = onCreateViewHolder(parent, 0);
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
