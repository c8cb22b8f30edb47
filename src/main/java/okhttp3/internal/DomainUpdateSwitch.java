package okhttp3.internal;

import android.content.Context;

/** Whether DomainUtils.fetchDomainConfig refreshes the stored domains at start. */
public final class DomainUpdateSwitch {
    public static boolean isEnabled(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("domain_auto_update", true);
    }
}
