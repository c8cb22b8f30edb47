/*
 * Keeps the login name as a string under "rutracker_login" in "Global" preferences.
 */
package okhttp3.internal;

import android.content.Context;

/** Rutracker login name, shown in the logout prompt. */
public final class ca0 {
    /**
     * Returns an empty string until b has saved a name.
     */
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("rutracker_login", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rutracker_login", value).commit();
    }
}
