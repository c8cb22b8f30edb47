package okhttp3.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app with the given package name is installed. */
public final class PackageChecker {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
