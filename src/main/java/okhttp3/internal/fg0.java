/*
 * Reads and writes one boolean under "service_kinopub" in the "Global" preferences.
 */
package okhttp3.internal;

import android.content.Context;

/** Kinopub video-source switch of ServicesSetting; on until turned off. */
public final class fg0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_kinopub", true);
    }

    /**
     * commit() writes synchronously before returning; its success result is ignored.
     */
    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_kinopub", value).commit();
    }
}
