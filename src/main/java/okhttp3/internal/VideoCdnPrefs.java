/*
 * Stores an on/off flag in the private Global preferences. It reads as enabled until it is first
 * set, and setting it commits synchronously before returning.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoCdnPrefs {
    public static boolean isVideoCdnEnabled(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_videocdn", true);
    }

    public static void setVideoCdnEnabled(Context context, boolean use) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putBoolean("service_videocdn", use);
        editor.commit();
    }
}
