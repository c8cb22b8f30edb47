package okhttp3.internal;

import android.content.Context;

/** Positions of the genres picked in the Filmix filter, stored space-separated ("0 3 7"). */
public final class ic0 {
    public static Integer[] a(Context context) {
        String s = context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("filter_genre_positions", "").trim();
        if (s.isEmpty()) return new Integer[0];
        String[] parts = s.split("\\s+");
        Integer[] positions = new Integer[parts.length];
        for (int i = 0; i < parts.length; i++) positions[i] = Integer.valueOf(parts[i]);
        return positions;
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filter_genre_positions", value).commit();
    }
}
