package okhttp3.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses a reply of the org.pellato videos API: a JSON array of films.
 */
public class vv {
    /**
     * Throws on a body that is not a JSON array; the callers catch it.
     */
    public static List<tv> a(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<tv> films = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            films.add(new tv(array.getJSONObject(i)));
        }
        return films;
    }
}
