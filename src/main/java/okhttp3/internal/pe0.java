package okhttp3.internal;

import android.content.Context;

/** "Playlist disabler" switch. */
public final class pe0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("playlist_disabled", false);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("playlist_disabled", value).commit();
    }
}
