// Stand-in for AndroidX Core's ContextCompat: hands on to the framework Context.
package androidx.core.content;

import android.content.Context;
import android.os.Build;

public class ContextCompat {

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(id) : context.getResources().getColor(id);
    }
}
