/*
 * Reads and writes the start and end margins of MarginLayoutParams. It uses the relative-margin
 * methods on API level 17 and above, and the left and right fields below that.
 */
package okhttp3.internal;

import android.os.Build;
import android.view.ViewGroup;

/**
 * Helper class for getting and setting marginStart and marginEnd. Supports pre-17 handling.
 */
public final class xs {

    public static int a(ViewGroup.MarginLayoutParams params) {
        // Below 17 the layout direction is not considered, so end is always rightMargin.
        if (Build.VERSION.SDK_INT >= 17) {
            return params.getMarginEnd();
        } else {
            return params.rightMargin;
        }
    }

    /**
     * Below 17, start is always leftMargin.
     */
    public static int b(ViewGroup.MarginLayoutParams params) {
        if (Build.VERSION.SDK_INT >= 17) {
            return params.getMarginStart();
        } else {
            return params.leftMargin;
        }
    }

    /**
     * Setter counterpart of a; below 17 it writes rightMargin.
     */
    public static void c(ViewGroup.MarginLayoutParams params, int marginEnd) {
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginEnd(marginEnd);
        } else {
            params.rightMargin = marginEnd;
        }
    }

    /**
     * Setter counterpart of b; below 17 it writes leftMargin.
     */
    public static void d(ViewGroup.MarginLayoutParams params, int marginStart) {
        if (Build.VERSION.SDK_INT >= 17) {
            params.setMarginStart(marginStart);
        } else {
            params.leftMargin = marginStart;
        }
    }
}
