package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdFlags {

    public static final SharedPreferences getFlagsPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE, and the file is named google_ads_flags.
        return context.getSharedPreferences("google_ads_flags", 0);
    }
}
