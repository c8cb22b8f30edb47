/*
 * Turns each bookmark category into a JSON row string for the inherited seasons adapter. Only
 * title and subtitle are copied, the id is dropped, and "folder" true marks every row as a folder.
 */
package okhttp3.internal;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HDRezka bookmark categories {title, subtitle, id}, shown as folder rows of the seasons list.
 */
public class yg extends SeasonsEpisodesAdapter {
    public yg(Activity activity, List<JSONObject> categories) {
        // folders is static because it must run inside the super call, before this object's fields
        // exist.
        super(activity, folders(categories));
    }

    private static ArrayList<String> folders(List<JSONObject> categories) {
        ArrayList<String> rows = new ArrayList<>();
        for (JSONObject category : categories) {
            try {
                rows.add(new JSONObject()
                        .put("title", category.optString("title"))
                        .put("subtitle", category.optString("subtitle"))
                        .put("folder", true)
                        .toString());
            } catch (JSONException ignored) {
            }
        }
        return rows;
    }
}
