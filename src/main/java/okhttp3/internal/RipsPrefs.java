/*
 * Reads and writes a comma-separated list of rip kinds stored under the rips key in the Global
 * preferences; until a value is saved, getRips returns the built-in default list.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class RipsPrefs {

    public static String getRips(Context context) {
        SharedPreferences runPrefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        String rips = runPrefs.getString("rips", "WEB-DLRIP,WEBRIP,HDTVRIP,TS,SATRIP,BDRIP,CAM,4K UHD,DVDRIP,4kuhd");
        return rips;
    }

    public static void setRips(Context context, String val) {
        SharedPreferences runPrefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = runPrefs.edit();
        editor.putString("rips", val);
        // commit writes synchronously and returns only after saving, so calling setRips blocks the
        // current thread.
        editor.commit();
    }

}
