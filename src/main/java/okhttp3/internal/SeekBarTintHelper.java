/*
 * Tint helper for a SeekBar. It reads the thumb, a tick-mark drawable and that drawable's tint
 * list and mode from XML attributes, keeps the tick mark in thumbDrawable, and draws it at every
 * step of the bar. The flags set while loading decide whether applyTint wraps and tints the
 * drawable, and each later setThumbDrawable call tints its new drawable the same way.
 * updateDrawableState and jumpToCurrentState keep the drawable in step with the seek bar's state.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

class SeekBarTintHelper extends ProgressBarTintHelper {
    /**
     * The tick-mark drawable from SeekBar_tickMark or setThumbDrawable; after tinting it is the
     * wrapped copy.
     */
    private Drawable thumbDrawable;
    private ColorStateList tintList = null;
    private PorterDuff.Mode tintMode = null;
    /**
     * These flags are set only when the matching attribute is present, so applyTint leaves the
     * drawable untinted when neither is.
     */
    private boolean hasTint = false;
    private boolean hasTintMode = false;
    private final SeekBar seekBar;

    SeekBarTintHelper(SeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);
        Context context = this.seekBar.getContext();
        int[] styleable = Styleables.SeekBar;
        androidx.appcompat.widget.o0 typedArray = androidx.appcompat.widget.o0.v(context, attrs, styleable, defStyleAttr, 0);
        SeekBar seekBar = this.seekBar;
        androidx.core.view.d.q0(seekBar, seekBar.getContext(), styleable, attrs, typedArray.r(), defStyleAttr, 0);
        Drawable thumb = typedArray.h(Styleables.SeekBar_thumb);
        // A missing thumb attribute keeps the seek bar's current thumb.
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        // The tint attributes are not read yet at this point, so applyTint runs again at the end
        // once they are known.
        setThumbDrawable(typedArray.g(Styleables.SeekBar_tickMark));
        int tintModeIndex = Styleables.SeekBar_tickMarkTintMode;
        if (typedArray.s(tintModeIndex)) {
            this.tintMode = androidx.appcompat.widget.y.e(typedArray.k(tintModeIndex, -1), this.tintMode);
            this.hasTintMode = true;
        }
        int tintIndex = Styleables.SeekBar_tickMarkTint;
        if (typedArray.s(tintIndex)) {
            this.tintList = typedArray.c(tintIndex);
            this.hasTint = true;
        }
        typedArray.w();
        applyTint();
    }

    void drawTickMarks(Canvas canvas) {
        int i;
        if (this.thumbDrawable != null) {
            int max = this.seekBar.getMax();
            // With max of 0 or 1, no marks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.thumbDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.thumbDrawable.getIntrinsicHeight();
                // A negative intrinsic size, which means none, gives a half-extent of 1, so the
                // mark is 2 pixels across; the bounds are centred on the origin so each mark is
                // centred on its spot.
                if (intrinsicWidth >= 0) {
                    i = intrinsicWidth / 2;
                } else {
                    i = 1;
                }
                if (intrinsicHeight >= 0) {
                    intrinsicHeight /= 2;
                } else {
                    intrinsicHeight = 1;
                }
                int i2 = -i;
                this.thumbDrawable.setBounds(i2, -intrinsicHeight, i, intrinsicHeight);
                // Spacing example: width 220 with paddings 10 and 10 and max 4 gives 50, so the
                // marks land at x 10, 60, 110, 160 and 210, which is max+1 marks in all.
                float width = (float) ((this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight()) / max;
                // The canvas is saved before the translations and restored after, so the moves do
                // not leak into later drawing.
                int iSave = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int i3 = 0; i3 <= max; i3++) {
                    this.thumbDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(iSave);
            }
        }
    }

    void updateDrawableState() {
        Drawable drawable = this.thumbDrawable;
        // The view is invalidated only when setState reports a change.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    void jumpToCurrentState() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            // Skips any state animation so the drawable shows its current state at once.
            drawable.jumpToCurrentState();
        }
    }

    void setThumbDrawable(Drawable drawable) {
        Drawable drawable2 = this.thumbDrawable;
        if (drawable2 != null) {
            // The old drawable's callback is cleared so it stops invalidating the seek bar.
            drawable2.setCallback(null);
        }
        this.thumbDrawable = drawable;
        if (drawable != null) {
            // The new drawable gets the seek bar as its callback, its state and its tint; the bar
            // is invalidated even for null, so a removed mark disappears.
            drawable.setCallback(this.seekBar);
            DrawableTints.setLayoutDirection(drawable, androidx.core.view.d.F(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTint();
        }
        this.seekBar.invalidate();
    }

    private void applyTint() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null && (this.hasTint || this.hasTintMode)) {
            // mutate keeps the tint from reaching other drawables that share its state; the
            // wrapped result replaces the field, so later drawing and state updates use the tinted
            // copy.
            Drawable drawableMutate = DrawableTints.wrap(drawable.mutate());
            this.thumbDrawable = drawableMutate;
            if (this.hasTint) {
                DrawableTints.setTintList(drawableMutate, this.tintList);
            }
            if (this.hasTintMode) {
                DrawableTints.setTintMode(this.thumbDrawable, this.tintMode);
            }
            // The state is set again on the tinted drawable because it may be a new wrapper.
            if (this.thumbDrawable.isStateful()) {
                this.thumbDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }
}
