package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/** Last opened item: "kp_<id>" (Kinopoisk), "r_<path>" (Rezka) or a Filmix page address. */
public final class kj0 {
    public static String a() {
        return App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).getString("last_opened_item", "");
    }

    public static void b(String value) {
        App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("last_opened_item", value).commit();
    }
}
