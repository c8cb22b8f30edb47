package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class CookiePreferences {
    static final String COOKIES_INDEX = "rezka_cookies_index";

    public static String getCookiesIndex(Context context) {
        // Returns an empty string, not null, when nothing is stored.
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString(COOKIES_INDEX, "");
    }

    public static void setCookiesIndex(Context context, String cacheIndex) {
        // Shares the "Global" file with AppYearPreferences, so key names must stay distinct.
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putString(COOKIES_INDEX, cacheIndex);
        editor.commit();
    }
}
