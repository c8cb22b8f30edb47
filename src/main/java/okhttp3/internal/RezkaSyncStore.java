/*
 * Stores the "rezka_sync" flag in the private "Global" preferences. It reads true until set, and
 * the setter commits synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class RezkaSyncStore {
    public static boolean isRezkaSyncEnabled(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("rezka_sync", true);
    }

    public static void setRezkaSyncEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("rezka_sync", enabled);
        prefs.commit();
    }
}
