/*
 * Feeds every intercepted touch over a list item to one GestureDetector. A completed tap calls
 * listener.a, and a held press calls listener.b, each with the item view under the finger.
 */
package okhttp3.internal;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's items into b.a (click) and b.b (long click)
 * with the item view and its adapter position. It never takes the touch stream from the list.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface b {
        void a(View view, int position);

        void b(View view, int position);
    }

    private final b listener;
    private final GestureDetector detector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final b listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes detector.onTouchEvent return true for the ACTION_UP that
                // ends a tap. onInterceptTouchEvent uses that result to fire listener.a.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The detector fires this callback on its own timer, so the item is looked up
                // again from the press coordinates. A press over no item reports nothing.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    listener.b(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, events that land on no item are never passed to the
        // detector.
        if (child != null && detector.onTouchEvent(e)) {
            listener.a(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false lets the list keep scrolling and lets its children keep their own touch
        // handling.
        return false;
    }

    /**
     * RecyclerView calls this only after onInterceptTouchEvent returns true, which never happens
     * here, so it stays empty.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
