/*
 * Writes three consent values captured at construction into a Bundle under the keys
 * consent_string, fc_consent and iab_consent_info. fill casts its argument to Bundle, so any other
 * type throws ClassCastException, and any values already under those keys are replaced.
 */
package okhttp3.internal;

import android.os.Bundle;

final class ConsentBundleSetter implements BundleFiller {
    private final String consentString;
    private final String fcConsent;
    private final Bundle iabConsentInfo;

    ConsentBundleSetter(String consentString, String fcConsent, Bundle iabConsentInfo, ConsentSignalSource consentSource) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public final void fill(Object bundle) {
        Bundle b = (Bundle)bundle;
        b.putString("consent_string", consentString);
        b.putString("fc_consent", fcConsent);
        b.putBundle("iab_consent_info", iabConsentInfo);
    }
}
