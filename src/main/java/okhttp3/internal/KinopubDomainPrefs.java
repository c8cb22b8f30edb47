package okhttp3.internal;

import android.content.Context;

/** Kinopub site address, edited on the domains screen; "/device" is appended for activation. */
public final class KinopubDomainPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("kinopub_domain", "https://kino.pub");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("kinopub_domain", value).commit();
    }
}
