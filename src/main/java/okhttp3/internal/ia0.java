/*
 * Boolean under "alloha_web_hint_shown" in the "Global" preferences.
 */
package okhttp3.internal;

import android.content.Context;

/** AllohaWeb remote-control hint already shown. */
public final class ia0 {
    /**
     * Reads false until b has stored true; b(false) makes it read false again.
     */
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("alloha_web_hint_shown", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("alloha_web_hint_shown", value).commit();
    }
}
