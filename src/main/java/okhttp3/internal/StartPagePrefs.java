/*
 * Stores the chosen start page label under "start_page" in the "Global" preferences. a falls back
 * to "Главную страницу" until b saves another label.
 */
package okhttp3.internal;

import android.content.Context;

/** Start page label, an entry of R.array.on_start_actions. */
public final class StartPagePrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("start_page", "Главную страницу");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("start_page", value).commit();
    }
}
