/*
 * Only reads the flag; false when nothing was stored under "seasonvar_logged_in".
 */
package okhttp3.internal;

import android.content.Context;

/** Seasonvar "signed in" flag. */
public final class da0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("seasonvar_logged_in", false);
    }
}
