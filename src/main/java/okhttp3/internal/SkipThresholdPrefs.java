/*
 * Reads and writes one integer setting in the private "Global" preferences, exposed to callers as
 * a double.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class SkipThresholdPrefs {
    public static double getSkipIfLess(Context context) {
        // Defaults to 0.0 when the key has never been written.
        return (double) context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("torrent_skip_if_less", 0);
    }

    public static void setSkipIfLess(Context context, double d) {
        SharedPreferences.Editor edit = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        // The cast truncates toward zero, so 2.7 is saved as 2 and -1.5 as -1.
        edit.putInt("torrent_skip_if_less", (int) d);
        // commit writes synchronously, so the value is on disk before this method returns.
        edit.commit();
    }
}
