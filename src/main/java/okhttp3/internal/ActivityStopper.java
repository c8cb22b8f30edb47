/*
 * Holds one activity and forwards it to the given lifecycle callbacks as an activity-stopped
 * event; the tracker argument is not kept.
 */
package okhttp3.internal;

import android.app.Activity;
import android.app.Application;

final class ActivityStopper implements LifecycleCallbackAction {
    final Activity activity;

    ActivityStopper(LifecycleTracker tracker, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchStop(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityStopped(this.activity);
    }
}
