/*
 * Stores the Rutracker base address under "rutracker_domain" in the "Global" preferences. a
 * returns the built-in default address until b saves another one.
 */
package okhttp3.internal;

import android.content.Context;

/** Rutracker site address, edited on the domains screen. */
public final class RutrackerDomainPrefs {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("rutracker_domain", "https://rutracker.org");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("rutracker_domain", value).commit();
    }
}
