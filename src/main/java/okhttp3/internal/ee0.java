package okhttp3.internal;

import android.content.Context;

/**
 * Form value "hash2" of the Kodik video-info request. The default is a placeholder, as for the
 * other service tokens in the code.
 */
public class ee0 {

    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("kodik_hash2", "KODIK_HASH2");
    }
}
