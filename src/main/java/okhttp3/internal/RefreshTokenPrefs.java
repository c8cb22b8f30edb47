/*
 * Stores the refresh token string in the private Global preferences. An empty string is returned
 * when nothing is stored, and each write commits synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class RefreshTokenPrefs {

    public static String getRefreshToken(Context context) {
        SharedPreferences params = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        return params.getString("kpub_refresh_token", "");
    }

    public static void setRefreshToken(Context con, String value) {
        SharedPreferences.Editor editor = con.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putString("kpub_refresh_token", value);
        editor.commit();
    }

}
