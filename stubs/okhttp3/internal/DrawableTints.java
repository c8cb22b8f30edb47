// Stand-in for the androidx.core DrawableCompat tint calls; hands on to the framework Drawable.
package okhttp3.internal;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

final class DrawableTints {
    static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    /**
     * Never wraps; DrawableCompat.wrap returns a wrapper below API 23.
     */
    static Drawable wrap(Drawable drawable) {
        return drawable;
    }

    static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }
}
