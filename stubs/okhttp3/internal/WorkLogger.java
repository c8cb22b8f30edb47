// Stand-in for the WorkManager piece logger (as used by DataMerger); logs through android.util.Log.
package okhttp3.internal;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static String tagWithPrefix(String name) {
        return "WM-" + name;
    }

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
