/*
 * Forwards the policy_violations entry of a received map to a PolicyHandler, only when the
 * POLICY_CHECK_ENABLED setting is true.
 */
package okhttp3.internal;

import android.text.TextUtils;

import java.util.Map;

public final class PolicyViolationListener implements PolicyListener {
    private final PolicyHandler handler;

    PolicyViolationListener(PolicyHandler policyHandler) {
        this.handler = policyHandler;
    }

    @Override
    public final void onReceived(Map<String, String> map) {
        // The setting is read on every message, so changing it takes effect without re-registering
        // the listener.
        if (((Boolean) ConfigManager.getInstance().get(ConfigKeys.POLICY_CHECK_ENABLED)).booleanValue()) {
            String str = map.get("policy_violations");
            // A missing key gives null, and TextUtils.isEmpty treats null and "" alike, so neither
            // reaches the handler.
            if (!TextUtils.isEmpty(str)) {
                this.handler.reportViolations(str);
            }
        }
    }
}
