/*
 * The picked country labels live as one string under "filter_country_names" in "Global"
 * preferences.
 */
package okhttp3.internal;

import android.content.Context;

/** Labels of the countries picked in the Filmix filter. */
public final class ec0 {
    /**
     * Empty string when nothing has been picked or saved yet.
     */
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filter_country_names", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_country_names", value).commit();
    }
}
