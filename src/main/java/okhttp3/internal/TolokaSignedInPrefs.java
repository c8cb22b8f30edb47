package okhttp3.internal;

import android.content.Context;

/** Toloka "signed in" flag; also gates the Toloka torrent search. */
public final class TolokaSignedInPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("toloka_logged_in", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("toloka_logged_in", value).commit();
    }
}
