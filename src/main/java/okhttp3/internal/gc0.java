package okhttp3.internal;

import android.content.Context;

/** Labels of the genres picked in the Filmix filter. */
public final class gc0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filter_genre_names", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_genre_names", value).commit();
    }
}
