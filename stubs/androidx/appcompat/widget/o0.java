// Stand-in for the R8-renamed androidx.appcompat TintTypedArray; hands on to the framework TypedArray.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class o0 {
    private final TypedArray array;

    private o0(TypedArray array) {
        this.array = array;
    }

    public static o0 v(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new o0(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public TypedArray r() {
        return array;
    }

    public ColorStateList c(int index) {
        return array.getColorStateList(index);
    }

    public Drawable g(int index) {
        return array.getDrawable(index);
    }

    /**
     * Any value present is loaded here, whereas AppCompat's getDrawableIfKnown returns null for
     * ids its resource manager does not know.
     */
    public Drawable h(int index) {
        return array.hasValue(index) ? array.getDrawable(index) : null;
    }

    public int k(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public boolean s(int index) {
        return array.hasValue(index);
    }

    public void w() {
        array.recycle();
    }
}
