package okhttp3.internal;

import android.content.Context;

/** Makrohd API address ("makro" of the domain config); the default is a placeholder until the config sets it. */
public final class ib0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("makrohd_domain", "https://makrohd.example");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("makrohd_domain", value).commit();
    }
}
