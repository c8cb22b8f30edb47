// Stand-in for a full-screen image viewer library (obfuscated name ek0) and its Builder (ek0.a); a framework Dialog, tap right/left for next/previous.
package okhttp3.internal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the items full-screen in a framework Dialog: the builder's b loads item 0 through the jn
 * loader, then shows the dialog. A tap on the right half moves forward and on the left half back;
 * out-of-range indices are ignored, so it never wraps.
 */
public class ek0<T> {

    private final List<T> images;
    private final jn<T> loader;
    private final ImageView image;
    private final TextView counter;
    private final Dialog dialog;
    private int position;

    private ek0(Context context, List<T> images, jn<T> loader) {
        this.images = images;
        this.loader = loader;
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    show(position + (event.getX() < v.getWidth() / 2f ? -1 : 1));
                }
                return true;
            }
        });
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.BLACK);
        layout.addView(image);
        layout.addView(counter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
    }

    private void show(int index) {
        if (index < 0 || index >= images.size()) {
            return;
        }
        position = index;
        counter.setText((index + 1) + " / " + images.size());
        loader.a(image, images.get(index));
    }

    /** Builder. */
    public static class a<T> {

        private final Context context;
        private final List<T> images;
        private final jn<T> loader;

        public a(Context context, List<T> images, jn<T> loader) {
            this.context = context;
            this.images = images;
            this.loader = loader;
        }

        /** show(animate) */
        public ek0<T> b(boolean animate) {
            ek0<T> viewer = new ek0<>(context, images, loader);
            viewer.show(0);
            viewer.dialog.show();
            return viewer;
        }
    }
}
