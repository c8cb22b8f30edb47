package okhttp3.internal;

import android.app.Activity;

/**
 * Start-up hook called in FilmixMain.onCreate, between setupNavigation and loadSavedSettings. The
 * caller uses no result and nothing else shows what it sets up, so it does nothing.
 */
public final class k6 {
    public static void b(Activity activity) {
    }
}
