/*
 * Stores one kids-control flag in the private Global preferences of the context from
 * App.getAppContext(). Reads default to false when the flag is unset, and writes commit
 * synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellato.global.frameworks.App;

public class KidsControlPrefs {

    public static boolean isKidsAge6() {
        SharedPreferences params = App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE);
        return params.getBoolean("kids_control_age6", false);
    }

    public static void setKidsAge6(boolean value) {
        SharedPreferences.Editor editor = App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putBoolean("kids_control_age6", value);
        editor.commit();
    }

}
