package okhttp3.internal;

import android.content.Context;

/** Positions of the genres picked in the Filmix filter, stored space-separated ("0 3 7"). */
public final class ic0 {
    public static Integer[] a(Context context) {
        return hc0.positions(context, "filter_genre_positions");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_genre_positions", value).commit();
    }
}
