// Stand-in for Material's Snackbar: a bar with the text (and an action button) shown for a while at the bottom of the screen.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The bar is added at the bottom of the window's content view and removed after the duration; a
 * new one replaces the one on screen. Carries the obfuscated twins Q() = show() and
 * h0(int) = setText(int).
 */
public class Snackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final String TAG = "stand-in snackbar";

    private final View anchor;
    private final int duration;
    private final LinearLayout bar;
    private final TextView text;

    private Snackbar(View anchor, CharSequence message, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        Context context = anchor.getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        bar = new LinearLayout(context);
        bar.setTag(TAG);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding((int) (16 * dp), (int) (8 * dp), (int) (8 * dp), (int) (8 * dp));
        bar.setMinimumHeight((int) (48 * dp));
        bar.setClickable(true);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    public Snackbar setText(int resId) {
        text.setText(resId);
        return this;
    }

    public Snackbar h0(int resId) {
        return setText(resId);
    }

    public Snackbar setAction(CharSequence label, final View.OnClickListener listener) {
        Button action = new Button(anchor.getContext(), null, android.R.attr.borderlessButtonStyle);
        action.setText(label);
        action.setTextColor(0xFF80CBC4);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        bar.addView(action);
        return this;
    }

    public void show() {
        View content = anchor.getRootView().findViewById(android.R.id.content);
        // When the window's content view is not a FrameLayout this stub shows a Toast instead;
        // Material never falls back to a Toast, and its make throws if no suitable parent is found
        // from the view.
        if (!(content instanceof FrameLayout)) {
            Toast.makeText(anchor.getContext(), text.getText(),
                    duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            return;
        }
        FrameLayout parent = (FrameLayout) content;
        View old = parent.findViewWithTag(TAG);
        if (old != null) {
            parent.removeView(old);
        }
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Every duration but LENGTH_LONG, LENGTH_INDEFINITE and custom millisecond values
        // included, hides after 1500 ms here, unlike Material.
        bar.postDelayed(this::dismiss, duration == LENGTH_LONG ? 2750 : 1500);
    }

    public void Q() {
        show();
    }

    private void dismiss() {
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
    }
}
