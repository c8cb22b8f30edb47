/*
 * Reads render_in_browser from an event map and passes its boolean value to the target's b method;
 * a missing or empty value changes nothing.
 */
package okhttp3.internal;

import android.text.TextUtils;

import java.util.Map;

public final class RenderInBrowserListener implements zh3 {
	private final com.google.android.gms.internal.ads.sr target;

	public RenderInBrowserListener(com.google.android.gms.internal.ads.sr renderTabTarget) {
		this.target = renderTabTarget;
	}

	@Override
	public final void a(Map<String, String> map) {
		String renderInBrowser = map.get("render_in_browser");
		if (!TextUtils.isEmpty(renderInBrowser)) {
			try {
				// parseBoolean gives true only for true in any letter case, so yes or 1 become
				// false. Any exception from b becomes an IllegalStateException that does not keep
				// the cause.
				this.target.b(Boolean.parseBoolean(renderInBrowser));
			} catch (Exception e) {
				throw new IllegalStateException("Invalid render_in_browser state");
			}
		}
	}
}
