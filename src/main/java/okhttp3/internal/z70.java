package okhttp3.internal;

import android.app.Activity;
import android.widget.Toast;

import ru.dalsanix.khd.aps.R;

/** "Watch an ad" on the Donate screen. Ads come from an ad service this app has not, so it only says so. */
public final class z70 {
    public static void a(Activity activity) {
        Toast.makeText(activity, R.string.ads_not_available, Toast.LENGTH_SHORT).show();
    }
}
