/*
 * Reads and writes one string in the "Global" preferences; a yields "hls" until b has stored
 * another value.
 */
package okhttp3.internal;

import android.content.Context;

/** Stream format: "hls" or "mp4". */
public final class th0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("stream_format", "hls");
    }

    public static void b(Context context, String value) {
        // Any string is stored as given; nothing here limits it to the two formats.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("stream_format", value).commit();
    }
}
