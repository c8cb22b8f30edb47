/*
 * Builds an ov5 from an Activity by handing the Activity unchanged to the superclass constructor.
 */
package okhttp3.internal;

import android.app.Activity;

public final class ActivityOverlay extends ov5 {
    public ActivityOverlay(Activity activity) {
        super(activity);
    }
}
