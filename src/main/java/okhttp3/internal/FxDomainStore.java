/*
 * Reads and writes one domain string under a single key in the private Global preferences. When
 * nothing is stored, the getter falls back to a built-in default URL.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class FxDomainStore {


    public static String getFxDomain(Context context) {
        SharedPreferences params = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
        String FILMIX_DOMAIN = params.getString("global_fx_domain", "https://filmix.love");
        return FILMIX_DOMAIN;
    }

    public static void setFxDomain(Context con, String value) {
        SharedPreferences.Editor editor = con.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putString("global_fx_domain", value);
        // commit writes synchronously, so the caller blocks until the value reaches disk.
        editor.commit();
    }

}
