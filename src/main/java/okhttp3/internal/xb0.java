package okhttp3.internal;

import android.content.Context;

/** Filmix account value that logout clears; no reader in the app code. */
public final class xb0 {
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("filmix_account_extra", value).commit();
    }
}
