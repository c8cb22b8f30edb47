package okhttp3.internal;

import android.content.Context;

/** "Keep search history" switch (its own key: e90 keeps the history text under "search_history"). */
public final class KeepSearchHistoryPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("search_history_on", true);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("search_history_on", value).commit();
    }
}
