/*
 * Reads and writes the cast_player string in the "Global" preferences; "no" is returned until a
 * value is stored.
 */
package okhttp3.internal;

import android.content.Context;

/** Chosen cast player; "no" = none. */
public final class CastPlayerPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("cast_player", "no");
    }

    /**
     * commit writes synchronously, so the next read returns this value.
     */
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("cast_player", value).commit();
    }
}
