/*
 * Abstract work-scheduling entry point; the static getInstance and initialize delegate to jt0, and
 * subclasses implement the begin methods returning hz.
 */
package okhttp3.internal;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;

@SuppressLint({"AddedAbstractMethod"})
public abstract class WorkManager {
    public abstract hz beginWith(List<? extends st0> list);

    public abstract hz beginWorkWithTag(String tag);

    protected WorkManager() {
    }

    public static WorkManager getInstance(Context context) {
        return jt0.k(context);
    }

    public static void initialize(Context context, androidx.work.b configuration) {
        jt0.e(context, configuration);
    }

    public final hz beginWithWork(st0 workRequest) {
        // Wraps the single request in an immutable singleton list for beginWith.
        return beginWith(Collections.singletonList(workRequest));
    }
}
