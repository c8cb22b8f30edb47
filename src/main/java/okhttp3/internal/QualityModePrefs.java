/*
 * Reads and writes the "quality_mode" string in the shared "Global" preferences. a returns "0"
 * until b has stored another value.
 */
package okhttp3.internal;

import android.content.Context;

/** Quality choice: "0" ask, "1" first, "2" last. */
public final class QualityModePrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("quality_mode", "0");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("quality_mode", value).commit();
    }
}
