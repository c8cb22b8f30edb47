/*
 * Stores the "service_makrohd" flag in the private "Global" preferences. It reads true until set
 * otherwise, and the setter commits synchronously.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class MakroHdServiceStore {
    public static boolean isServiceMakrohdEnabled(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_makrohd", true);
    }

    public static void setServiceMakrohdEnabled(Context context, boolean enabled) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("service_makrohd", enabled);
        prefs.commit();
    }
}
