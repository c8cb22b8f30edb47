/*
 * Commits one address string under "fx_mirror_domain" in the private "Global" preferences,
 * replacing any earlier value.
 */
package okhttp3.internal;

import android.content.Context;

/** Filmix mirror address saved by DomainUtils.fetchDomainConfig. */
public final class FxMirrorPrefs {
    public static void save(Context context, String domain) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("fx_mirror_domain", domain).commit();
    }
}
