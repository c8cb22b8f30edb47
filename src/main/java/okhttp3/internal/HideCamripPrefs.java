/*
 * Keeps the "hide_camrip" boolean in the private "Global" preferences; reads return false until b
 * commits a value.
 */
package okhttp3.internal;

import android.content.Context;

/** "Hide CAMrip" switch. */
public final class HideCamripPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("hide_camrip", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("hide_camrip", value).commit();
    }
}
