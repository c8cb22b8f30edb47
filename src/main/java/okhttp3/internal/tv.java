package okhttp3.internal;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One film of the org.pellato videos API. Serializable because it travels as the Intent extra
 * "movie". Missing fields give "" (year 0).
 */
public class tv implements Serializable {
    private final String title;
    private final String originalTitle;
    private final String category;
    private final String poster;
    private final int year;

    public tv(JSONObject json) {
        title = json.optString("title");
        originalTitle = json.optString("original_title");
        category = json.optString("category");
        poster = json.optString("poster");
        year = json.optInt("year");
    }

    public String a() {
        return category;
    }

    // Poster URL.
    public String b() {
        return poster;
    }

    public String p() {
        return title;
    }

    public String q() {
        return originalTitle;
    }

    public int u() {
        return year;
    }
}
