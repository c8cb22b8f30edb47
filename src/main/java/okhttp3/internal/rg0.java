package okhttp3.internal;

import android.content.Context;

/** "Services disabler" switch. */
public final class rg0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("services_disabled", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("services_disabled", value).commit();
    }
}
