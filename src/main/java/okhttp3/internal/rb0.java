package okhttp3.internal;

import android.content.Context;

/** Zombie (Collaps) API address ("zombie" of the domain config). */
public final class rb0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("zombie_domain", "https://apikhd.apicollaps.cc");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("zombie_domain", value).commit();
    }
}
