// Stand-in for the WorkManager piece logger (as used by ComponentToggler); logs through android.util.Log.
package okhttp3.internal;

import android.util.Log;

public class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    public static String tagFor(String name) {
        return "WM-" + name;
    }

    public static LogHelper get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debugError(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
