/*
 * Writes the message and exception to the Android error log under the tag "OMIDLIB".
 */
package okhttp3.internal;

import android.text.TextUtils;
import android.util.Log;

public final class OmidLogger {
    public static void logError(String str, Exception exc) {
        if (OmidSettings.debugEnabled) {
            TextUtils.isEmpty(str);
        }
        Log.e("OMIDLIB", str, exc);
    }
}
