/*
 * Keeps the "kinopub_logged_in" boolean in the private "Global" preferences; a returns false until
 * b commits a value, so a fresh install reads as signed out.
 */
package okhttp3.internal;

import android.content.Context;

/** Kinopub "signed in" flag of AccountSettings. */
public final class KinopubSignedInPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("kinopub_logged_in", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("kinopub_logged_in", value).commit();
    }
}
