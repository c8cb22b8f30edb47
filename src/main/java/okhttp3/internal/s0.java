package okhttp3.internal;

import android.content.Context;

/**
 * Records what was last started for a Filmix title: season, episode and translation, stored as
 * "season|episode|translation" under "last_watched_<filmixId>".
 */
public final class s0 {
    public static void a(Context context, String filmixId, String season, String episode, String translation) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit()
                .putString("last_watched_" + filmixId, season + "|" + episode + "|" + translation).commit();
    }
}
