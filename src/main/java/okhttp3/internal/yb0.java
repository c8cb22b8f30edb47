/*
 * Reads and writes the saved cookie string in the "Global" preferences; a returns "" before any is
 * saved, and each b call overwrites it.
 */
package okhttp3.internal;

import android.content.Context;

/** Filmix session cookie "FILMIXNET...;" saved from each Filmix reply. */
public final class yb0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_session_cookie", "");
    }
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filmix_session_cookie", value).commit();
    }
}
