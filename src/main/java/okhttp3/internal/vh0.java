/*
 * Stores one int under "v_disfrom" in the private "Global" preferences; a returns 0 when nothing
 * was stored.
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class vh0 {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", 0).getInt("v_disfrom", 0);
    }

    public static void b(Context context, int disFrom) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.putInt("v_disfrom", disFrom);
        // commit writes synchronously on the calling thread and its boolean result is ignored.
        editor.commit();
    }
}
