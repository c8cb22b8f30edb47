package okhttp3.internal;

import android.content.Context;

/** Torrent sort key: seeds, leechs, size, date, name or service. */
public final class TorrentSortPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("torrent_sort", "seeds");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("torrent_sort", value).commit();
    }
}
