package okhttp3.internal;

import android.content.Context;

/** Whether Filmix search uses the fixed host filmix.vip:8044. */
public final class ac0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("filmix_vip_host", false);
    }
}
