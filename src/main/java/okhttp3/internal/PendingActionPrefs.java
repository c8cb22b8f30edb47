/*
 * Keeps the int "pending_action" in the private "Global" preferences; 0 is returned until another
 * code is committed, and b stores any int without checking it.
 */
package okhttp3.internal;

import android.content.Context;

/** Pending profile action: 0 play/trailer, 1 cast, 2 download. */
public final class PendingActionPrefs {
    public static int a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getInt("pending_action", 0);
    }

    public static void b(Context context, int value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putInt("pending_action", value).commit();
    }
}
