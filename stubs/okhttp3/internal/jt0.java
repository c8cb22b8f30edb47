// Stand-in for the R8-renamed WorkManager piece implementation (no work engine here).
package okhttp3.internal;

import android.content.Context;

public final class jt0 {
    /** There is no work engine in this build, so no instance is ever available. */
    public static WorkManager k(Context context) {
        throw new IllegalStateException("WorkManager is not available in this build");
    }

    public static void e(Context context, androidx.work.b configuration) {
    }
}
