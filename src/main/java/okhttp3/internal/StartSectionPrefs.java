package okhttp3.internal;

import android.content.Context;

/** Start page of the catalogue, as the drawer item's id name ("nav_films"), chosen in the content settings. */
public final class StartSectionPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("start_tab", "nav_new_items");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("start_tab", value).commit();
    }
}
