/*
 * Dialog cancel handler that first notifies the owner with the ad key. If event data is present,
 * it reports a dialog_click event whose params say the action was dismiss. It then runs the
 * dismiss callback if one was given.
 */
package okhttp3.internal;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
	public final String adKey;
	public final ii4 owner;
	public final ov5 onDismissCallback;
	public final y94 eventData;
	public final Activity activity;
	public final w65 tracker;

	public DialogCancelListener(ii4 owner, String adKey, y94 eventData, Activity activity, w65 tracker, ov5 onDismissCallback) {
		this.owner = owner;
		this.adKey = adKey;
		this.eventData = eventData;
		this.activity = activity;
		this.tracker = tracker;
		this.onDismissCallback = onDismissCallback;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		ii4 owner = this.owner;
		String str = this.adKey;
		y94 d = this.eventData;
		Activity activity = this.activity;
		w65 tracker = this.tracker;
		ov5 onDismissCallback = this.onDismissCallback;
		// Runs on every cancel, before either optional step.
		owner.g(str);
		// With null event data no click event is reported, but the dismiss callback below still
		// runs.
		if (d != null) {
			Map<String, String> params = new HashMap<>();
			params.put("dialog_action", "dismiss");
			qi4.t5(activity, d, tracker, owner, str, "dialog_click", params);
		}
		if (onDismissCallback != null) {
			onDismissCallback.z();
		}
	}
}
