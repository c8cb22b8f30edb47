package okhttp3.internal;

import android.content.Context;

/** Current screen orientation: 1 portrait, 2 landscape (Configuration.ORIENTATION_*). */
public final class ae {
    public static Integer a(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
