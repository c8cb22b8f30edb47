/*
 * Declares typed ad flags, each a key paired with a default value, plus a helper that opens the
 * preferences file named "google_ads_flags".
 */
package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdFlags {
    /**
     * Every boolean flag here defaults to false, each int flag to 0 and each string flag to an
     * empty string.
     */
    public static final Flag<Boolean> LOAD_TIMING_ENABLED = Flag.ofBoolean("gads:load_timing_enabled", false);
    public static final Flag<Boolean> ONCE_NOTIFICATION_ENABLED = Flag.ofBoolean("gads:once_notification_enabled", false);
    public static final Flag<Boolean> SHOW_TIMEOUT_ENABLED = Flag.ofBoolean("gads:show_timeout_enabled", false);
    public static final Flag<Integer> SHOW_TIMEOUT_MILLIS = Flag.ofInt("gads:show_timeout_millis", 0);
    public static final Flag<Integer> minShowVersion = Flag.ofInt("gads:min_show_version", 0);
    public static final Flag<Boolean> zeroValueEnabled = Flag.ofBoolean("gads:zero_value_enabled", false);
    public static final Flag<Boolean> zeroValueOverridden = Flag.ofBoolean("gads:zero_value_overridden", false);
    public static final Flag<String> MRAID_URL_PRIMARY = Flag.ofString("gads:mraid_url_primary", "");
    public static final Flag<String> MRAID_URL_SECONDARY = Flag.ofString("gads:mraid_url_secondary", "");
    public static final Flag<String> MRAID_URL_DEFAULT = Flag.ofString("gads:mraid_url_default", "");

    /**
     * MODE_PRIVATE makes the file readable and writable only by the calling app, and Android
     * returns the same SharedPreferences instance for the same name on each call.
     */
    public static final SharedPreferences getFlagsPreferences(Context context) {
        return context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }
}
