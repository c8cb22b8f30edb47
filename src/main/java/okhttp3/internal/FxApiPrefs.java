/*
 * Commits one address string under "fx_api_domain" in the private "Global" preferences, replacing
 * any earlier value.
 */
package okhttp3.internal;

import android.content.Context;

/** Filmix API address saved by DomainUtils.fetchDomainConfig. */
public final class FxApiPrefs {
    public static void save(Context context, String domain) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("fx_api_domain", domain).commit();
    }
}
