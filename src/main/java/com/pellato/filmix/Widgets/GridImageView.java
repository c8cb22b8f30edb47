/*
 * Shows an image whose measured height follows from its width: it reads one float ratio from its
 * styled attributes when built, then adds a fixed 60 pixels when measuring.
 */
package com.pellato.filmix.Widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.p;

public class GridImageView extends p {
    public static final int[] ATTRS = new int[]{64};
    float aspectRatio = 1.f;

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ara = context.getTheme().obtainStyledAttributes(attrs, ATTRS, 0, 0);
        try {
            // getDimension returns 1 when the attribute is absent, so the default view comes out
            // as tall as wide plus the 60-pixel extra.
            aspectRatio = ara.getDimension(0, 1.f);
        } finally {
            ara.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so a width of 300 with a ratio of 1.5 gives 300 × 1.5 + 60 =
        // 510.
        int height = (int) (width * aspectRatio) + 60;
        setMeasuredDimension(width, height);
    }
}
