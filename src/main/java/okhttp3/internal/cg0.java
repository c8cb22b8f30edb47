/*
 * One boolean under "service_kinobase" in the "Global" preferences backs this switch.
 */
package okhttp3.internal;

import android.content.Context;

/** Kinobase video-source switch of ServicesSetting; on until turned off. */
public final class cg0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_kinobase", true);
    }

    /**
     * Saved with commit(), which finishes the write before returning; its result is not checked.
     */
    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_kinobase", value).commit();
    }
}
