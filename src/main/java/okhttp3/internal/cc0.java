package okhttp3.internal;

import android.content.Context;

/** "Sync watch history with Filmix" switch of the account screen. */
public final class cc0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("filmix_sync_history", true);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("filmix_sync_history", value).commit();
    }
}
