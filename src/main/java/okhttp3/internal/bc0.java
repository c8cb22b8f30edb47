package okhttp3.internal;

import android.content.Context;

/** "Sync watch state with Filmix" switch of the account screen. */
public final class bc0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("filmix_sync_state", true);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("filmix_sync_state", value).commit();
    }
}
