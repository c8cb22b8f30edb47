package okhttp3.internal;

import android.content.Context;

/** "Keep search history" switch. */
public final class qf0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("search_history", true);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("search_history", value).commit();
    }
}
