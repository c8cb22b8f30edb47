/*
 * Keeps the "kids_pin_on_start" boolean in the private "Global" preferences; it is false by
 * default, so the PIN prompt stays off until b stores true.
 */
package okhttp3.internal;

import android.content.Context;

/** Kids control: ask the PIN at start. */
public final class KidsModePrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("kids_pin_on_start", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("kids_pin_on_start", value).commit();
    }
}
