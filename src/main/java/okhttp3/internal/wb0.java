package okhttp3.internal;

import android.app.Activity;

/**
 * Hidden switch on the Donate screen, which then restarts the app. Premium (no ads) comes only
 * from a payment that this app cannot verify (s6 always answers not premium), so this switch
 * unlocks nothing and stores nothing.
 */
public final class wb0 {
    public static void a(Activity activity) {
    }
}
