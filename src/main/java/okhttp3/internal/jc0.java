package okhttp3.internal;

import android.content.Context;

/** Positions of the years picked in the Filmix filter, stored space-separated ("0 3 7"). */
public final class jc0 {
    public static Integer[] a(Context context) {
        return hc0.positions(context, "filter_year_positions");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_year_positions", value).commit();
    }
}
