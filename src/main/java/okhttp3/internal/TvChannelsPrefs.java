package okhttp3.internal;

import android.content.Context;

/** Whether the Android TV home-screen channels are filled at start. */
public final class TvChannelsPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("tv_channels", false);
    }
}
