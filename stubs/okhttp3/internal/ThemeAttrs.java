// Stand-in for the Material theme attribute resolver.
package okhttp3.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

final class ThemeAttrs {
    static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    static int resolveRequired(Context context, int attr, String name) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            // The message shows the raw attribute id, where Material's version names the attribute
            // resource.
            throw new IllegalArgumentException(name + " requires a value for the attribute " + attr + " in its theme");
        }
        return value.data;
    }

    static int resolveForView(View view, int attr) {
        return resolveRequired(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
