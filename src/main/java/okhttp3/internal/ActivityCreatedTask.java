/*
 * Defers an activity-created notification until the task runs, then forwards it to the owner's
 * measurement service. The saved-state Bundle is filtered before it is forwarded, and the
 * timestamp comes from the ClientTask base class.
 */
package okhttp3.internal;

import android.app.Activity;
import android.os.Bundle;

final class ActivityCreatedTask extends ClientTask {
    final Activity activity;
    final ActivityLifecycleListener client;
    final Bundle savedState;

    ActivityCreatedTask(ActivityLifecycleListener listener, Bundle bundle, Activity activity) {
        super(listener.owner, true);
        this.client = listener;
        this.savedState = bundle;
        this.activity = activity;
    }

    @Override
    final void execute() {
        Bundle bundle;
        Bundle bundle2 = this.savedState;
        // A null saved state is forwarded as null, not as an empty Bundle.
        if (bundle2 == null) {
            bundle = null;
        } else {
            // only the screen service entry is forwarded
            Bundle bundle3 = new Bundle();
            if (bundle2.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = bundle2.get("com.google.app_measurement.screen_service");
                // A value under the key that is not a Bundle is dropped, so the service still
                // receives an empty Bundle rather than null.
                if (obj instanceof Bundle) {
                    bundle3.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
            bundle = bundle3;
        }
        ((MeasurementService) com.google.android.gms.common.internal.g.i(this.client.owner.measurementService))
                .onActivityCreated(ObjectWrapperUtils.wrap(this.activity), bundle, this.timestamp);
    }
}
