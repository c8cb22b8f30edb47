package okhttp3.internal;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds the parental controls bundle to a JSON request.
 */
public final class ParentalControlsApplier implements xv4 {

    private final Bundle parentalControls;

    public ParentalControlsApplier(Bundle parentalControls) {
        this.parentalControls = parentalControls;
    }

    @Override public final void a(Object input) {
        JSONObject contentInfo = (JSONObject) input;
        // Add the play store parental controls into the request.
        if (this.parentalControls != null) {
            try {
                // parental_controls goes under the object that w03.f returns for device and then
                // play_store. A JSON failure is only logged, and the request goes on without it.
                w03.f(w03.f(contentInfo, "device"), "play_store")
                        .put("parental_controls", d86.q().M(parentalControls));
            } catch (JSONException e) {
                bb4.k("Failed putting parental controls bundle.");
            }
        }
    }
}
