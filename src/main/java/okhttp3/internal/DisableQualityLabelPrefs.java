/*
 * Keeps the "disable_quality" boolean in the private "Global" preferences; a reads it, false when
 * never stored, and b commits a new value.
 */
package okhttp3.internal;

import android.content.Context;

/** "Disable quality label" switch. */
public final class DisableQualityLabelPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("disable_quality", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("disable_quality", value).commit();
    }
}
