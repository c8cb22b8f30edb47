/*
 * Holds the catalogue mode as an int under "catalogue_mode" in the "Global" preferences; a returns
 * 0, the Filmix mode, until b stores another.
 */
package okhttp3.internal;

import android.content.Context;

/** Start/catalogue mode: 0 Filmix, 1 MainApp, 2 Rezka, 3 Filmix (fx screens). */
public final class ka0 {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("catalogue_mode", 0);
    }

    /**
     * The value is stored unchecked; numbers outside 0 to 3 are kept as given.
     */
    public static void b(Context context, int value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("catalogue_mode", value).commit();
    }
}
