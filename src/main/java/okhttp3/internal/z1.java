package okhttp3.internal;

import android.app.Activity;

/**
 * Start-up hook called in SplashScreen.onCreate, between the StrictMode set-up and setContentView.
 * The caller uses no result and nothing else shows what it sets up, so it does nothing.
 */
public final class z1 {
    public static void b(Activity activity) {
    }
}
