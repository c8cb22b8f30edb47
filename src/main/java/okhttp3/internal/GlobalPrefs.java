/*
 * Stores an int under "ads_inf" in the private "Global" preferences file, replacing any earlier
 * value; commit writes synchronously, so the caller blocks until it is done.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class GlobalPrefs {
    public static void saveAdsInfo(Context context, int value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        edit.putInt("ads_inf", value);
        edit.commit();
    }
}
