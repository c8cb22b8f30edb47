/*
 * Keeps the selected trailer source position under "trailer_service" in the "Global" preferences.
 * a returns 0 until b stores another position.
 */
package okhttp3.internal;

import android.content.Context;

/** Trailer source (spinner position 0-5). */
public final class TrailerServicePrefs {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("trailer_service", 0);
    }

    public static void b(Context context, int value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("trailer_service", value).commit();
    }
}
