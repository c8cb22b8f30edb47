/*
 * Keeps the boolean "remember_translation" in the shared "Global" preferences. a reads true until
 * b has saved false, and commit writes it before returning.
 */
package okhttp3.internal;

import android.content.Context;

/** "Remember translation and season" switch. */
public final class RememberTranslationPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("remember_translation", true);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("remember_translation", value).commit();
    }
}
