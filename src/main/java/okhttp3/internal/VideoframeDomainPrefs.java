/*
 * Reads the saved address from "Global" preferences, with a built-in default when nothing is
 * saved.
 */
package okhttp3.internal;

import android.content.Context;

/** Videoframe site address. */
public final class VideoframeDomainPrefs {
    public static String get(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("videoframe_domain", "https://videoframe.at");
    }
}
