/*
 * Stores and loads one token string in the "Global" preferences under "kinopub_access_token".
 */
package okhttp3.internal;

import android.content.Context;

/** Kinopub OAuth access token; cleared on logout. */
public final class be0 {
    /**
     * Gives an empty string when no token has been saved; b overwrites any earlier value.
     */
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("kinopub_access_token", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("kinopub_access_token", value).commit();
    }
}
