/*
 * Stores the chosen player name as "player" in the private "Global" preferences; an empty string
 * comes back until a name is saved.
 */
package okhttp3.internal;

import android.content.Context;

/** Chosen external player name. */
public final class ExternalPlayerPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("player", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("player", value).commit();
    }
}
