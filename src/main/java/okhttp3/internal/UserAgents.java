/*
 * Provides user-agent strings: the system http.agent property, or a random entry from the app's
 * user_agents array. It also holds a device description built once from manufacturer, model and OS
 * release.
 */
package okhttp3.internal;

import android.content.Context;
import android.os.Build;

import java.util.Random;

import ru.dalsanix.khd.aps.R;

public class UserAgents {
    public static final String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + " - OS: " + Build.VERSION.RELEASE;

    public static String getSystemUserAgent() {
        return System.getProperty("http.agent");
    }

    public static String pickRandomUserAgent(Context context) {
        String[] userAgents = context.getResources().getStringArray(R.array.user_agents);
        // An empty array makes nextInt throw IllegalArgumentException.
        int randomPick = (new Random()).nextInt(userAgents.length);
        return userAgents[randomPick];
    }
}
