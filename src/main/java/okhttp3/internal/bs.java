/*
 * Passes a tag and message straight to Android's debug-level Log.d.
 */
package okhttp3.internal;

import android.util.Log;

/** Debug log line. */
public final class bs {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
