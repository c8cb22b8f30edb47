package okhttp3.internal;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Comments parsed from a Filmix page as four parallel arrays, shown through CommentsAdapter. The arrays can
 * differ in length when a field failed to parse, so each row takes "" for a field it lacks.
 */
public class c8 extends CommentsAdapter {
    public c8(Activity activity, String[] avatars, String[] names, String[] dates, String[] texts) {
        super(activity, comments(avatars, names, dates, texts));
    }

    private static String[] comments(String[] avatars, String[] names, String[] dates, String[] texts) {
        String[] comments = new String[texts.length];
        for (int i = 0; i < texts.length; i++) {
            try {
                comments[i] = new JSONObject()
                        .put("avatar", i < avatars.length ? avatars[i] : "")
                        .put("name", i < names.length ? names[i] : "")
                        .put("date", i < dates.length ? dates[i] : "")
                        .put("text", texts[i])
                        .toString();
            } catch (Exception e) {
                comments[i] = "{}";
            }
        }
        return comments;
    }
}
