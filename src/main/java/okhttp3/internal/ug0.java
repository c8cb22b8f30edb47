/*
 * Stores one boolean in the "Global" preferences; a reads false until b stores true, so a fresh
 * install counts as not yet accepted.
 */
package okhttp3.internal;

import android.content.Context;

/** First-start notice accepted. */
public final class ug0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("start_notice_accepted", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("start_notice_accepted", value).commit();
    }
}
