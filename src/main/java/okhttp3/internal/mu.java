package okhttp3.internal;

import android.app.Activity;
import android.content.Context;

/**
 * Interstitial-ad glue. Ads come from an ad service that is not part of this app and no ad SDK is
 * linked, so this stand-in shows no ad: e and a do nothing, and b answers false.
 */
public final class mu {
    /** Called when a screen starts or loads a page. */
    public static void e(Activity activity) {
    }

    /** Called after returning from the player; always=true on every return, false on some. */
    public static void a(Activity activity, boolean always) {
    }

    /** Whether titles caught by the adult filter may be kept; with no ad service, never. */
    public static boolean b(Context context) {
        return false;
    }
}
