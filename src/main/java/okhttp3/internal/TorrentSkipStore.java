/*
 * Stores the "torrent_skip_if_no_seed" flag in the private "Global" preferences. It reads false
 * until set, and the setter commits synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class TorrentSkipStore {
    public static boolean isTorrentSkipIfNoSeed(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("torrent_skip_if_no_seed", false);
    }

    public static void setTorrentSkipIfNoSeed(Context context, boolean skip) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("torrent_skip_if_no_seed", skip);
        prefs.commit();
    }
}
