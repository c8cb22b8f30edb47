package okhttp3.internal;

import android.content.Context;

/** Rutracker auth cookie saved on sign-in. */
public final class ba0 {
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rutracker_token", value).commit();
    }
}
