package okhttp3.internal;

import android.app.Activity;

import ru.dalsanix.khd.aps.R;

/**
 * Runs first in SplashScreen.onCreate, before super.onCreate, where the other screens set their
 * theme from lh0; the splash screen has no action bar.
 */
public final class zv {
    public static void l(Activity activity) {
        String theme = lh0.a(activity);
        if (theme.contains("White")) {
            activity.setTheme(R.style.AppTheme_NoActionBar);
        } else if (theme.contains("Dark")) {
            activity.setTheme(R.style.AppDarkTheme_NoActionBar);
        } else if (theme.equalsIgnoreCase("Black")) {
            activity.setTheme(R.style.AppBlackTheme_NoActionBar);
        }
    }
}
