/*
 * Keeps torrent on/off switches as booleans in the "Global" preferences. on reads a key with true
 * as its default and set writes one. Each nested class fixes one key, so readers call a(context)
 * and never spell the key. Keys containing "jackett" are separate from the direct key for the same
 * tracker, for example torrent_nnmclub and torrent_jackett_nnmclub, so turning one off leaves the
 * other as it was.
 */
package okhttp3.internal;

import android.content.Context;

/**
 * Torrent search switches, one nested class each, all on until turned off: the trackers searched
 * directly, and the Jackett results kept per tracker. The torrent Settings screen sets them.
 */
public final class xg0 {
    /**
     * The true default means any key never written reads as on, a misspelled key included.
     */
    public static boolean on(Context context, String key) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean(key, true);
    }

    /**
     * The nested classes only read. Writing goes through set with the raw key string, so it must
     * match the reader's key exactly or the new value is stored under a key no reader checks.
     */
    public static void set(Context context, String key, boolean on) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean(key, on).commit();
    }

    /**
     * Each nested class reads exactly one key; the class letters skip k, o and q.
     */
    public static final class a { public static boolean a(Context context) { return on(context, "torrent_fasttorrent"); } }
    public static final class b { public static boolean a(Context context) { return on(context, "torrent_filmix"); } }
    public static final class c { public static boolean a(Context context) { return on(context, "torrent_jackett_rutracker"); } }
    public static final class d { public static boolean a(Context context) { return on(context, "torrent_kinopad"); } }
    public static final class e { public static boolean a(Context context) { return on(context, "torrent_jackett_kinozal"); } }
    public static final class f { public static boolean a(Context context) { return on(context, "torrent_megapeer"); } }
    public static final class g { public static boolean a(Context context) { return on(context, "torrent_jackett_nnmclub"); } }
    public static final class h { public static boolean a(Context context) { return on(context, "torrent_piratebit"); } }
    public static final class i { public static boolean a(Context context) { return on(context, "torrent_rarbg"); } }
    public static final class j { public static boolean a(Context context) { return on(context, "torrent_jackett_rutor"); } }
    public static final class l { public static boolean a(Context context) { return on(context, "torrent_nnmclub"); } }
    public static final class m { public static boolean a(Context context) { return on(context, "torrent_jackett_1337x"); } }
    public static final class n { public static boolean a(Context context) { return on(context, "torrent_toloka"); } }
    public static final class p { public static boolean a(Context context) { return on(context, "torrent_jackett_underverse"); } }
    public static final class r { public static boolean a(Context context) { return on(context, "torrent_yts"); } }
}
