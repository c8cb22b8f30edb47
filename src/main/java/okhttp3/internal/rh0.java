package okhttp3.internal;

import android.content.Context;

/**
 * Ustore keys, colon-separated; the fifth field is the token that goes into the video URL path.
 * The default is a placeholder, as for the other service tokens in the code.
 */
public class rh0 {

    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("ustore_keys", "::::USTORE_TOKEN");
    }
}
