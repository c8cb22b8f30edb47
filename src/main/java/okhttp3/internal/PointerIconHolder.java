/*
 * Holds a platform pointer icon as a plain Object, so callers need no API 24 types. getSystemIcon
 * fetches the system icon for the given style on API 24 and later. Below API 24 the holder keeps
 * null, which getPointerIcon then returns.
 */
package okhttp3.internal;

import android.content.Context;
import android.os.Build;
import android.view.PointerIcon;

/**
 *  Helper for accessing features in PointerIcon.
 */
public final class PointerIconHolder {
    private Object icon;
    private PointerIconHolder(Object pointerIcon) {
        this.icon = pointerIcon;
    }
    public static PointerIconHolder getSystemIcon(Context context, int style) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new PointerIconHolder(PointerIcon.getSystemIcon(context, style));
        }
        return new PointerIconHolder(null);
    }
    public Object getPointerIcon() {
        return this.icon;
    }
}
