/*
 * Reads and writes a user hash string in the Global preferences; until one is saved, getUserHash
 * returns deleted, which cannot be told apart from a stored deleted.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class UserHashPrefs {

    public static String getUserHash(Context context) {
        SharedPreferences runPrefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        return runPrefs.getString("filmix_user_hash", "deleted");
    }

    public static void setUserHash(Context context, String val) {
        SharedPreferences runPrefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = runPrefs.edit();
        editor.putString("filmix_user_hash", val);
        editor.commit();
    }
}
