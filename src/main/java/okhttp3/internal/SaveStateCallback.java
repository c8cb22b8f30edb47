/*
 * Captures an activity and its save-state bundle; saveState forwards both to
 * onActivitySaveInstanceState of whichever callbacks object it is given, so the same pair can be
 * replayed to several of them.
 */
package okhttp3.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class SaveStateCallback implements LifecycleCallbackAction {
    final Activity activity;
    final Bundle savedState;

    SaveStateCallback(LifecycleCallbackDispatcher dispatcher, Activity activity, Bundle bundle) {
        this.activity = activity;
        savedState = bundle;
    }

    @Override
    public final void saveState(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivitySaveInstanceState(activity, savedState);
    }
}
