/*
 * Keeps the "ingfilm_logged_in" boolean in the private "Global" preferences; a returns false until
 * b has committed a value, so a fresh install reads as signed out.
 */
package okhttp3.internal;

import android.content.Context;

/** Ingfilm "signed in" flag of AccountSettings. */
public final class IngfilmSignedInPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("ingfilm_logged_in", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("ingfilm_logged_in", value).commit();
    }
}
