package okhttp3.internal;

import android.content.Context;

/** Filmix catalogue sort key: title, comm_num, date, rating, news_read or year. */
public final class FilmixSortPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filmix_sort", "date");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filmix_sort", value).commit();
    }
}
