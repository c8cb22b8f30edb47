/*
 * Keeps the "disable_images" boolean in the private "Global" preferences, false until a value is
 * stored.
 */
package okhttp3.internal;

import android.content.Context;

/** "Disable images" switch: posters and avatars are not loaded. */
public final class DisableImagesPrefs {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("disable_images", false);
    }

    public static void b(Context context, boolean value) {
        // commit() writes to storage synchronously on the calling thread.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("disable_images", value).commit();
    }
}
