/*
 * Reads and writes one integer under a fixed key in the private "Global" preferences file; when
 * nothing has been stored yet, the read returns 0.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class AppYearPreferences {
    static final String IDS_APP_YEAR = "main_app_year_id";

    public static int getMainAppYearId(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt(IDS_APP_YEAR, 0);
    }

    public static void setMainAppYearId(Context context, int cacheIndex) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putInt(IDS_APP_YEAR, cacheIndex);
        // commit writes synchronously on the calling thread and returns whether it succeeded,
        // which is ignored here.
        editor.commit();
    }
}
