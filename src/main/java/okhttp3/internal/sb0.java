package okhttp3.internal;

import android.content.Context;

/** Zona site address, edited on the domains screen. */
public final class sb0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("zona_domain", "https://zonavideo.org");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("zona_domain", value).commit();
    }
}
