/*
 * Forwards an activity-paused event for the activity stored at construction to whichever lifecycle
 * callbacks object is passed to a.
 */
package okhttp3.internal;

import android.app.Activity;
import android.app.Application;

final class ActivityPausedCallback implements qj2 {
	final Activity activity;

	ActivityPausedCallback(rj2 callback, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Application.ActivityLifecycleCallbacks callbacks) {
		callbacks.onActivityPaused(this.activity);
	}
}
