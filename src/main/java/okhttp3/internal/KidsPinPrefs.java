/*
 * Keeps the PIN string under "kids_pin" in the private "Global" preferences; an empty string is
 * returned while none has been stored.
 */
package okhttp3.internal;

import android.content.Context;

/** Kids control PIN. */
public final class KidsPinPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("kids_pin", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("kids_pin", value).commit();
    }
}
