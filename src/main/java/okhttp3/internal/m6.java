package okhttp3.internal;

import android.content.Context;

/**
 * Start-up hook of the Android TV channels (SplashScreen, API 26+, when id.a is on), after l6.d
 * has filled them. The caller uses no result and nothing else shows what it does, so it does
 * nothing.
 */
public final class m6 {
    public static void a(Context context) {
    }
}
