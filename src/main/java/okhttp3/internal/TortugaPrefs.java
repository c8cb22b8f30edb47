/*
 * Reads and writes the service_tortuga flag in the Global preferences file that the other
 * preference helpers also use; an unset flag reads as false, and setTortugaService commits
 * synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class TortugaPrefs {

    public static boolean isTortugaServiceEnabled(Context context) {
        SharedPreferences runPrefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        return runPrefs.getBoolean("service_tortuga", false);
    }

    public static void setTortugaService(Context context, boolean val) {
        SharedPreferences runPrefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = runPrefs.edit();
        editor.putBoolean("service_tortuga", val);
        editor.commit();
    }
}
