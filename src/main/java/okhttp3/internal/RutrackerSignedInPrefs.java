/*
 * Holds the Rutracker signed-in boolean under "rutracker_logged_in" in the "Global" preferences. a
 * reads false until b has stored true.
 */
package okhttp3.internal;

import android.content.Context;

/** Rutracker "signed in" flag of AccountSettings. */
public final class RutrackerSignedInPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("rutracker_logged_in", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("rutracker_logged_in", value).commit();
    }
}
