/*
 * Reads and writes one boolean pro-user flag in the private Global preferences. Reads default to
 * false when the flag is unset, and writes commit synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class ProUserPrefs {

    public static boolean isProUser(Context context) {
        SharedPreferences params = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        return params.getBoolean("filmix_user_pro", false);
    }

    public static void setProUser(Context con, boolean value) {
        SharedPreferences.Editor editor = con.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putBoolean("filmix_user_pro", value);
        editor.commit();
    }

}
