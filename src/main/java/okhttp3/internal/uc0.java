package okhttp3.internal;

import android.content.Context;

/** Filmix "signed in" flag: set by the login tasks, cleared on logout. */
public final class uc0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("filmix_logged_in", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("filmix_logged_in", value).commit();
    }
}
