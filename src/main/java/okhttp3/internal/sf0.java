package okhttp3.internal;

import android.content.Context;

/** Anidub video-source switch of ServicesSetting; on until turned off. */
public final class sf0 {
    public static boolean a(Context context) {
        return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getBoolean("service_anidub", true);
    }

    public static void b(Context context, boolean value) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("service_anidub", value).commit();
    }
}
