/*
 * One boolean under "service_kinolive" in the "Global" preferences backs this switch.
 */
package okhttp3.internal;

import android.content.Context;

/** Kinolive video-source switch of ServicesSetting; on until turned off. */
public final class eg0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_kinolive", true);
    }

    /**
     * commit() blocks until the write is done and its result is dropped.
     */
    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_kinolive", value).commit();
    }
}
