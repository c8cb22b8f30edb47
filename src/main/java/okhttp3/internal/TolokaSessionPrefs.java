/*
 * Stores the Toloka session id string under "toloka_sid" in the "Global" preferences. a returns an
 * empty string until b saves a value.
 */
package okhttp3.internal;

import android.content.Context;

/** Toloka session id, sent as the "toloka_sid" cookie. */
public final class TolokaSessionPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("toloka_sid", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("toloka_sid", value).commit();
    }
}
