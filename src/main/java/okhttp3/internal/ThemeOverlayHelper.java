/*
 * Wraps a context in an ha themed with a style id from the attributes or default style, then
 * layers an overlay theme on top; returns the context unchanged when no style id is found or it is
 * already an ha with that id.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ThemeOverlayHelper {
    private static final int[] themeAttrs = {android.R.attr.theme, s20.R};
    private static final int[] styleAttrs = {s20.z};

    private static int readOverlayThemeId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // android:theme wins; the s20.R attribute is used only when android:theme is 0, e.g. (0,
        // X) gives X.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        // The TypedArray must be recycled after reading, so the ids are copied out first.
        obtainStyledAttributes.recycle();
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int readStyleId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static Context wrapContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int readStyleId = readStyleId(context, attributeSet, defStyleAttr, defStyleRes);
        // Skipping an ha with the same id avoids wrapping the same theme twice.
        boolean alreadyThemed = (context instanceof ha) && ((ha) context).c() == readStyleId;
        if (readStyleId == 0 || alreadyThemed) {
            return context;
        }
        Context themedContext = new ha(context, readStyleId);
        int readOverlayThemeId = readOverlayThemeId(context, attributeSet);
        if (readOverlayThemeId != 0) {
            // The overlay id is read from the original context and applied with force true,
            // overriding matching attributes of the wrapped style.
            themedContext.getTheme().applyStyle(readOverlayThemeId, true);
        }
        return themedContext;
    }
}
