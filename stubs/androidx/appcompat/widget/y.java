// Stand-in for the R8-renamed androidx.appcompat DrawableUtils (tint-mode parsing).
package androidx.appcompat.widget;

import android.graphics.PorterDuff;

public final class y {
    /** Maps an android:tintMode value to its mode, or returns the default. */
    public static PorterDuff.Mode e(int value, PorterDuff.Mode defaultMode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }
}
