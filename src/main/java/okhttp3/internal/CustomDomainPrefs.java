package okhttp3.internal;

import android.content.Context;

/** User's own Filmix address, used while CustomDomainSwitch is on. */
public final class CustomDomainPrefs {
    public static String get(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("custom_fx_domain", "");
    }
}
