/*
 * Holds the Rezka signed-in boolean under "rezka_logged_in" in the "Global" preferences. a reads
 * false until b stores true.
 */
package okhttp3.internal;

import android.content.Context;

/** Rezka "signed in" flag of AccountSettings. */
public final class RezkaSignedInPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("rezka_logged_in", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("rezka_logged_in", value).commit();
    }
}
