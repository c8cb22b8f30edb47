/*
 * Holds the filter JSON as raw text under "filter_json"; nothing here parses or checks it.
 */
package okhttp3.internal;

import android.content.Context;

/** Filmix filter parts as JSON {"c","g","y"}; "" = no filter. */
public final class fc0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filter_json", "");
    }

    /**
     * Stores the given text as is, replacing any earlier filter.
     */
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_json", value).commit();
    }
}
