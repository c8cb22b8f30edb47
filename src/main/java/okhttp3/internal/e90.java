package okhttp3.internal;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search history, shared by all search screens: a JSON array of {id, title, img} objects, newest
 * first, kept as text under "search_history" in the "Global" preferences.
 */
public class e90 {
    /**
     * True when an entry with exactly this title is already stored.
     */
    public static boolean a(Context context, String title) {
        try {
            JSONArray history = new JSONArray(a.e(context));
            for (int i = 0; i < history.length(); i++) {
                if (history.getJSONObject(i).getString("title").equals(title)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static void b(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
        editor.remove("search_history");
        editor.commit();
    }

    /**
     * Puts the entry in front of the stored ones; id "0" marks a plain query.
     */
    public static void c(String id, String title, String img, Context context) {
        try {
            JSONArray history = new JSONArray(a.e(context));
            JSONArray updated = new JSONArray();
            updated.put(new JSONObject().put("id", id).put("title", title).put("img", img));
            for (int i = 0; i < history.length(); i++) {
                updated.put(history.get(i));
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit();
            editor.putString("search_history", updated.toString());
            editor.commit();
        } catch (Exception ignored) {
        }
    }

    public static class a {
        /**
         * The stored JSON array text, "[]" when nothing was stored.
         */
        public static String e(Context context) {
            return context.getSharedPreferences("Global", Context.MODE_PRIVATE).getString("search_history", "[]");
        }
    }
}
