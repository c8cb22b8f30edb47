/*
 * Immutable pairing of a JSON object with a y53 callback, read back only through the static
 * package-level accessors rather than instance getters.
 */
package okhttp3.internal;

import org.json.JSONObject;

public final class CallbackJsonHolder {

    private final JSONObject json;
    private final y53 callback;

    public CallbackJsonHolder(JSONObject json, y53 callback) {
        this.json = json;
        this.callback = callback;
    }

    static y53 getCallback(CallbackJsonHolder model) {
        return model.callback;
    }

    static JSONObject getJson(CallbackJsonHolder model) {
        return model.json;
    }
}
