// Stand-in for the R8-renamed androidx.core ViewCompat; hands on to the framework View.
package androidx.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * Passes layout-direction reads to View, and from API 29 its styleable attribute saving.
 */
public class d {
    public static int F(View view) {
        return view.getLayoutDirection();
    }

    public static void q0(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray t, int defStyleAttr, int defStyleRes) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, t, defStyleAttr, defStyleRes);
        }
    }
}
