package okhttp3.internal;

import android.content.Context;

/** "Disable rating" switch. */
public final class te0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("disable_rating", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("disable_rating", value).commit();
    }
}
