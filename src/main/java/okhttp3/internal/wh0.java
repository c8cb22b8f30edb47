package okhttp3.internal;

import android.content.Context;

/** Version (dots removed) for which the what's-new dialog was last shown. */
public final class wh0 {
    public static void a(Context context, String version) {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putString("whats_new_version", version).commit();
    }

    /** True while the installed version differs from the one last stored by a. */
    public static boolean b(Context context) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName.replace(".", "");
            return !version.equals(context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("whats_new_version", ""));
        } catch (Exception e) {
            return false;
        }
    }
}
