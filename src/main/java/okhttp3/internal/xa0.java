package okhttp3.internal;

import android.content.Context;

/** Id of the Android TV "news" preview channel; the setter is named a. */
public final class xa0 {
    public static void a(Context context, long channelId) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putLong("tv_channel_news", channelId).commit();
    }
}
