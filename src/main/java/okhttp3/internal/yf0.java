/*
 * Reads and writes one boolean switch in the "Global" preferences. It takes the context from App,
 * so callers need none. The switch is true until b stores false.
 */
package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/** Filmozavr video-source switch of ServicesSetting; on until turned off. */
public final class yf0 {
    public static boolean a() {
        return App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_filmozavr", true);
    }

    public static void b(boolean value) {
        App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_filmozavr", value).commit();
    }
}
