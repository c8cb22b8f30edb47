/*
 * Reads and writes a login name string in the "Global" preferences; a returns "" when nothing has
 * been stored yet.
 */
package okhttp3.internal;

import android.content.Context;

/** Ingfilm login name, shown in the logout prompt. */
public final class y90 {
    public static String a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("ingfilm_login", "");
    }

    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("ingfilm_login", value).commit();
    }
}
