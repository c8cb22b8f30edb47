package okhttp3.internal;

import android.content.Context;

/** Whether the hardware SEARCH key starts voice input. */
public final class la0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("search_key_voice", true);
    }
}
