/*
 * Reports whether the device runs API level 24 or later.
 */
package okhttp3.internal;

import android.os.Build;

public final class SdkVersionChecker {
    static {
        isAtLeastNougat();
    }

    public static boolean isAtLeastNougat() {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= 24;
    }
}
