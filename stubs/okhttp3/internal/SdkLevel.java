// Stand-in for the androidx.core BuildCompat SDK-level check used by EdgeEffectCompat.
package okhttp3.internal;

import android.os.Build;

final class SdkLevel {
    static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
