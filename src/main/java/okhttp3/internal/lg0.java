/*
 * Keeps the Seasonvar switch as the boolean "service_seasonvar" in the "Global" preferences, where
 * a absent value reads as true.
 */
package okhttp3.internal;

import android.content.Context;

/** Seasonvar video-source switch of ServicesSetting; on until turned off. */
public final class lg0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_seasonvar", true);
    }

    public static void b(Context context, boolean value) {
        // commit writes synchronously, so the switch is stored before b returns.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_seasonvar", value).commit();
    }
}
