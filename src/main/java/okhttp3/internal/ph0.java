package okhttp3.internal;

import android.content.Context;

/** Filmix login name: stored on sign-in, "deleted" after logout; shown as subtitle and comment author. */
public final class ph0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_login", "deleted");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filmix_login", value).commit();
    }
}
