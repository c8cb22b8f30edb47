/*
 * Resolves colours from theme attributes and blends them by alpha. Attribute lookups go through
 * ThemeAttrs, while alpha changes and compositing go through ColorMath. blendViewColors chains
 * these steps: it resolves two colours from a view's theme, scales the overlay's alpha and
 * composites the overlay with the base.
 */
package okhttp3.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public class ThemeColors {

    /**
     * Scales the colour's existing alpha rather than replacing it, so alpha 200 with an argument
     * of 128 gives 200*128/255 = 100 in integer division.
     */
    public static int withAlpha(int color, int alpha) {
        return ColorMath.setAlpha(color, alpha * Color.alpha(color) / 255);
    }

    public static int resolveThemeInt(Context context, int attr, int fallbackColor) {
        TypedValue value = ThemeAttrs.resolve(context, attr);
        if (value != null) {
            return value.data;
        }

        return fallbackColor;
    }

    public static int resolveThemeByName(Context context, int attrListRes, String attrName) {
        return ThemeAttrs.resolveRequired(context, attrListRes, attrName);
    }

    public static int resolveViewThemeAttr(View view, int attrId) {
        return ThemeAttrs.resolveForView(view, attrId);
    }

    public static int resolveViewThemeAttrWithDefault(View view, int attrId, int fallbackColor) {
        Context context = view.getContext();
        return resolveThemeInt(context, attrId, fallbackColor);
    }

    public static int blendColors(int color1, int color2) {
        // The arguments are swapped, so color2 is passed to ColorMath.composite first and color1
        // second.
        return ColorMath.composite(color2, color1);
    }

    public static int blendWithAlpha(int color1, int color2, float percentageMultiplier) {
        int alphaVal = Color.alpha(color2);
        // Scales color2's alpha by the multiplier, so alpha 255 with 0.38 gives round(96.9) = 97,
        // and then blends the result with color1.
        int newAlpha = Math.round(alphaVal * percentageMultiplier);
        return blendColors(color1, ColorMath.setAlpha(color2, newAlpha));
    }

    public static int blendViewColors(View view, int baseColorAttrId, int overlayColorAttrId, float alphaProportion) {
        int baseColor = resolveViewThemeAttr(view, baseColorAttrId);
        int overlayColor = resolveViewThemeAttr(view, overlayColorAttrId);

        return blendWithAlpha(baseColor, overlayColor, alphaProportion);
    }
}
