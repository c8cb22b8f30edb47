/*
 * Reads and writes an integer under "app_launched_time" in the private "Global" shared
 * preferences. Reading returns 0 until a value has been stored.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class AppLaunchStore {
    public static Integer getAppLaunchedTime(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("app_launched_time", 0);
    }

    public static void setAppLaunchedTime(Context context, Integer time) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        prefs.putInt("app_launched_time", time);
        // commit() writes synchronously and returns only after the write finishes.
        prefs.commit();
    }
}
