/*
 * Reads and writes the beta_search flag in the "Global" preferences; it is false until set.
 */
package okhttp3.internal;

import android.content.Context;

/** "Beta search" switch. */
public final class BetaSearchPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("beta_search", false);
    }

    /**
     * commit writes synchronously, so a read right after this call sees the new value.
     */
    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("beta_search", value).commit();
    }
}
