/*
 * Keeps the sync interval in minutes under "sync_interval" in the "Global" preferences. a returns
 * 15 until b stores another int.
 */
package okhttp3.internal;

import android.content.Context;

/** Notification sync interval in minutes: 15, 30, 60, 120, 240 or 480. */
public final class SyncIntervalPrefs {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("sync_interval", 15);
    }

    public static void b(Context context, int value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("sync_interval", value).commit();
    }
}
