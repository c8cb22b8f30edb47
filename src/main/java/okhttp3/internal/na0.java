package okhttp3.internal;

import android.content.Context;

/** Auto-skip seconds for the external player; "0" = off. */
public final class na0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("auto_skip_seconds", "0");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("auto_skip_seconds", value).commit();
    }
}
