/*
 * Keeps the catalogue presentation as text under "list_type" in the "Global" preferences; a
 * returns "Сетка" until b stores another value.
 */
package okhttp3.internal;

import android.content.Context;

/** Catalogue presentation: "Сетка" (grid) or "Список" (list). */
public final class jb0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("list_type", "Сетка");
    }

    public static void b(Context context, String value) {
        // commit blocks until the new label is written.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("list_type", value).commit();
    }
}
