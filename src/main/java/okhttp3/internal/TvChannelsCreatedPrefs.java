package okhttp3.internal;

import android.content.Context;

/** Set once the Android TV preview channels were created; the setter is named a, the getter b. */
public final class TvChannelsCreatedPrefs {
    public static void a(Context context, boolean created) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("tv_channels_created", created).commit();
    }

    public static boolean b(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("tv_channels_created", false);
    }
}
