/*
 * Reads and writes one boolean in the "Global" preferences; a reads false until b stores true, so
 * the switch starts off.
 */
package okhttp3.internal;

import android.content.Context;

/** "Show 18+ content" switch. */
public final class va0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("adult_content", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("adult_content", value).commit();
    }
}
