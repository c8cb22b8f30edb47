/*
 * Reads and writes a user id string in the private Global preferences. A missing value reads as
 * "deleted", and a write commits synchronously before returning.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class UserIdPrefs {
    public static String getUserId(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_user_id", "deleted");
    }

    public static void setUserId(Context context, String id) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putString("filmix_user_id", id);
        editor.commit();
    }
}
