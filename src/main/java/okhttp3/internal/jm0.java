package okhttp3.internal;

import android.app.Activity;

/**
 * Start-up hook called in SplashScreen.onCreate, right after setContentView. The caller uses no
 * result and nothing else shows what it sets up, so it does nothing.
 */
public final class jm0 {
    public static void a(Activity activity) {
    }
}
