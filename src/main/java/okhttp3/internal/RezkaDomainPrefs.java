/*
 * Stores the Rezka base address under "rezka_domain" in the "Global" preferences. a returns the
 * built-in default address until b saves another.
 */
package okhttp3.internal;

import android.content.Context;

/** Rezka site address, edited on the domains screen. */
public final class RezkaDomainPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("rezka_domain", "https://rezka.ag");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rezka_domain", value).commit();
    }
}
