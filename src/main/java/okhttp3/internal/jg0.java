/*
 * Reads and writes the boolean "service_namba" in the private "Global" preferences, where a
 * missing value reads as true.
 */
package okhttp3.internal;

import android.content.Context;

/** Namba video-source switch of ServicesSetting; on until turned off. */
public final class jg0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_namba", true);
    }

    public static void b(Context context, boolean value) {
        // commit writes synchronously, so the new state is stored before b returns.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_namba", value).commit();
    }
}
