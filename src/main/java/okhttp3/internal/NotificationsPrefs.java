/*
 * Keeps the "notifications" boolean in the private "Global" preferences, false until b commits
 * true; NotificationSyncScheduler.a schedules nothing while it reads false.
 */
package okhttp3.internal;

import android.content.Context;

/** "Notifications" switch. */
public final class NotificationsPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("notifications", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("notifications", value).commit();
    }
}
