// Stand-in for AndroidX ActivityCompat (obfuscated name r): only requestPermissions is used.
package okhttp3.internal;

import android.app.Activity;
import android.os.Build;

public class r {

    /** requestPermissions(activity, permissions, requestCode); below API 23 permissions are granted at install. */
    public static void m(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
