/*
 * Maps a consent JSON update to a state code and a timestamp for consentStore.b. npa_reset true
 * gives -1 even when npa is true; otherwise npa gives 1 or 0. A missing timestamp reads as 0.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.hd;

import org.json.JSONObject;

final class NpaStateListener implements ConsentChangeListener {

    private final hd consentStore;

    NpaStateListener(hd storage) {
        this.consentStore = storage;
    }

    @Override
    public final void onConsentChanged(JSONObject json) {
        long timestamp = json.optLong("timestamp");
        int npaState = json.optBoolean("npa_reset") ? -1 : (json.optBoolean("npa") ? 1 : 0);
        consentStore.b(npaState, timestamp);
    }
}
