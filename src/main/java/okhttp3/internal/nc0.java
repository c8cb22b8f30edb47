package okhttp3.internal;

import android.content.Context;

import com.pellato.global.frameworks.App;

/** Whether the Filmix API v2 screens and paths are used. */
public final class nc0 {
    public static boolean a() {
        return App.getAppContext().getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("filmix_api_v2", false);
    }
}
