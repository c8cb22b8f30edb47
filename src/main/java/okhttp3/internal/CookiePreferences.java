/*
 * Stores one cookie string under a fixed key in the private "Global" preferences file, the same
 * file AppYearPreferences uses. The read returns an empty string when nothing has been stored.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class CookiePreferences {
    static final String REZKA_COOKIE_KEY = "rezka_cookies_index";

    public static String getRezkaCookie(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString(REZKA_COOKIE_KEY, "");
    }

    public static void setRezkaCookie(Context context, String cookie) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putString(REZKA_COOKIE_KEY, cookie);
        // commit blocks until the write finishes; its success result is ignored.
        editor.commit();
    }
}
