package okhttp3.internal;

import android.content.Context;

/** Kinolive site address ("kl" of the domain config); the default is a placeholder until the config sets it. */
public final class gb0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("kinolive_domain", "https://kinolive.example");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("kinolive_domain", value).commit();
    }
}
