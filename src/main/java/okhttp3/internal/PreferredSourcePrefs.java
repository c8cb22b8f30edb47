/*
 * Keeps the source name string under "video_source" in the private "Global" preferences; until b
 * commits one, reads return the fixed text "Всегда спрашивать".
 */
package okhttp3.internal;

import android.content.Context;

/** Preferred video source, an entry of R.array.new_video_sources. */
public final class PreferredSourcePrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("video_source", "Всегда спрашивать");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("video_source", value).commit();
    }
}
