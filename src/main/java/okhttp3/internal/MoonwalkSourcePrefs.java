/*
 * Keeps a spinner position as the int "moonwalk_source" in the private "Global" preferences;
 * position 0 is returned until another is committed.
 */
package okhttp3.internal;

import android.content.Context;

/** Moonwalk source (spinner position). */
public final class MoonwalkSourcePrefs {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("moonwalk_source", 0);
    }

    public static void b(Context context, int value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("moonwalk_source", value).commit();
    }
}
