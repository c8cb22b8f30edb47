/*
 * Reads and writes a login name string in the "Global" preferences; a returns "" rather than null
 * when none has been stored.
 */
package okhttp3.internal;

import android.content.Context;

/** Toloka login name, shown in the logout prompt. */
public final class xc0 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("toloka_login", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("toloka_login", value).commit();
    }
}
