// Stand-in for the androidx.core ColorUtils calls that Material ThemeColors uses (alpha, compositing).
package okhttp3.internal;

import android.graphics.Color;

final class ColorMath {
    static int setAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** Draws foreground over background and returns the resulting colour. */
    static int composite(int foreground, int background) {
        float fa = Color.alpha(foreground) / 255f;
        float ba = Color.alpha(background) / 255f;
        float a = fa + ba * (1f - fa);
        if (a == 0f) {
            return Color.TRANSPARENT;
        }
        int r = Math.round((Color.red(foreground) * fa + Color.red(background) * ba * (1f - fa)) / a);
        int g = Math.round((Color.green(foreground) * fa + Color.green(background) * ba * (1f - fa)) / a);
        int b = Math.round((Color.blue(foreground) * fa + Color.blue(background) * ba * (1f - fa)) / a);
        return Color.argb(Math.round(a * 255f), r, g, b);
    }
}
