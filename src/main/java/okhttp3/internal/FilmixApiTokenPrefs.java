/*
 * Keeps the token string under "filmix_api_token" in the private "Global" preferences; reading
 * gives an empty string until one is committed.
 */
package okhttp3.internal;

import android.content.Context;

/** Filmix API token sent as X-FX-Token; cleared on logout. */
public final class FilmixApiTokenPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_api_token", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filmix_api_token", value).commit();
    }
}
