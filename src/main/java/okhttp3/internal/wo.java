package okhttp3.internal;

import android.app.Activity;

/**
 * Called before a login form is shown (AccountSettings) and as the only step of the Auth screen.
 * The callers use no result and nothing else shows what it prepares, so it does nothing.
 */
public final class wo {
    public static void a(Activity activity) {
    }
}
