package okhttp3.internal;

import android.content.Context;

/** Start section key of the Rezka catalogue. */
public final class af0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("rezka_start_section", "nav_new_items");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rezka_start_section", value).commit();
    }
}
