/*
 * Keeps the size limit as a float preference under "torrent_skip_if_big".
 */
package okhttp3.internal;

import android.content.Context;

/** Torrent filter: largest size in MB; 0 = no limit. */
public final class fh0 {
    public static double a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getFloat("torrent_skip_if_big", 0f);
    }

    /**
     * The double is narrowed to float, so a value with many digits may read back slightly
     * different.
     */
    public static void b(Context context, double value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putFloat("torrent_skip_if_big", (float) value).commit();
    }
}
