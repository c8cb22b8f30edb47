/*
 * Keeps one int under "donate_counter" in the private "Global" preferences: a reads it, giving 0
 * before any write, and b overwrites it.
 */
package okhttp3.internal;

import android.content.Context;

/** Donate screen visit counter. */
public final class ie0 {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("donate_counter", 0);
    }

    public static void b(Context context, int value) {
        // commit writes synchronously, so the count is stored before b returns.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("donate_counter", value).commit();
    }
}
