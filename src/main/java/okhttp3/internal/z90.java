/*
 * Writes one string to the "Global" preferences under "ingfilm_password"; the class has a writer
 * only.
 */
package okhttp3.internal;

import android.content.Context;

/** Ingfilm password saved on sign-in. */
public final class z90 {
    public static void b(Context context, String value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("ingfilm_password", value).commit();
    }
}
