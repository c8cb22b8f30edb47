/*
 * Keeps the theme name as text under "theme" in the "Global" preferences; a returns "White" until
 * b stores another name.
 */
package okhttp3.internal;

import android.content.Context;

/** Theme name: screens test contains("White"), contains("Dark") or equalsIgnoreCase("Black"). */
public final class lh0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("theme", "White");
    }

    /**
     * The string is saved unchanged, so its spelling and case decide which theme test matches.
     */
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("theme", value).commit();
    }
}
