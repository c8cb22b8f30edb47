/*
 * Uses the application context from App, so callers pass no Context; the flag lives under
 * "alloha_ad_warning_shown".
 */
package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/** Alloha ad warning already shown. */
public final class ha0 {
    /**
     * False until b(true) has been called.
     */
    public static boolean a() {
        return App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("alloha_ad_warning_shown", false);
    }

    public static void b(boolean value) {
        App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("alloha_ad_warning_shown", value).commit();
    }
}
