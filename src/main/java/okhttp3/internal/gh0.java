/*
 * Stores the skip words as one raw string under "torrent_skip_if_contains"; this class does not
 * split it.
 */
package okhttp3.internal;

import android.content.Context;

/** Torrent filter: comma-separated words that skip a title. */
public final class gh0 {
    /**
     * Empty string when nothing is saved.
     */
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("torrent_skip_if_contains", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("torrent_skip_if_contains", value).commit();
    }
}
