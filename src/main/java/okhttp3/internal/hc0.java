package okhttp3.internal;

import android.content.Context;

/** Positions of the countries picked in the Filmix filter, stored space-separated ("0 3 7"). */
public final class hc0 {
    public static Integer[] a(Context context) {
        return positions(context, "filter_country_positions");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_country_positions", value).commit();
    }

    /** The positions stored under key (also for ic0 and jc0); none when nothing is stored. */
    static Integer[] positions(Context context, String key) {
        String s = context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString(key, "").trim();
        if (s.isEmpty()) return new Integer[0];
        String[] parts = s.split("\\s+");
        Integer[] positions = new Integer[parts.length];
        for (int i = 0; i < parts.length; i++) positions[i] = Integer.valueOf(parts[i]);
        return positions;
    }
}
