/*
 * Keeps the Rezka login as text under "rezka_login" in the "Global" preferences; a gives "" until
 * b stores a name.
 */
package okhttp3.internal;

import android.content.Context;

/** Rezka login name, shown in the logout prompt. */
public final class jf0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("rezka_login", "");
    }

    public static void b(Context context, String value) {
        // Each call replaces the stored name.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rezka_login", value).commit();
    }
}
