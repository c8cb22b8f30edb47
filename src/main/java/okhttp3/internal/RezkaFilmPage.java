package okhttp3.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads an HDRezka film page. Text getters give "" when the page lacks the field.
 */
public class RezkaFilmPage {
    private final String html;
    private final JSONObject player;

    public RezkaFilmPage(String html) {
        this.html = html == null ? "" : html;
        this.player = findPlayer(this.html);
    }

    /**
     * The player data the page carries as a JSON object with a "playlist" key (also "newsid" and
     * "has_translation"); null when the page has none. Streams the site hides in an encoded form
     * are not decoded here.
     */
    private static JSONObject findPlayer(String html) {
        int key = html.indexOf("\"playlist\"");
        for (int start = html.lastIndexOf('{', key); key >= 0 && start >= 0; start = html.lastIndexOf('{', start - 1)) {
            try {
                Object value = new JSONTokener(html.substring(start)).nextValue();
                if (value instanceof JSONObject && ((JSONObject) value).has("playlist")) {
                    return (JSONObject) value;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    // Every first capture group, joined with ", ".
    private String all(String regex) {
        StringBuilder joined = new StringBuilder();
        Matcher matcher = Pattern.compile(regex).matcher(html);
        while (matcher.find()) {
            if (joined.length() > 0) {
                joined.append(", ");
            }
            joined.append(matcher.group(1).trim());
        }
        return joined.toString();
    }

    // Description.
    public String a() {
        return e00.a(html, "b-post__description_text\">([^<]*)<").trim();
    }

    // Genres, e.g. "Драма, Комедия".
    public String b() {
        return all("itemprop=\"genre\">([^<]*)<");
    }

    // Poster URL.
    public String c() {
        return e00.a(html, "<meta property=\"og:image\" content=\"([^\"]+)\"");
    }

    public JSONObject d() {
        return player;
    }

    // Countries, e.g. "США, Канада".
    public String e() {
        return all("/country/[^\"]*\"[^>]*>([^<]*)</a>");
    }

    // Duration, e.g. "128 мин.".
    public String h() {
        return e00.a(html, "itemprop=\"duration\"[^>]*>([^<]*)<").trim();
    }

    // Post id.
    public String n() {
        String id = e00.a(html, "id=\"post_id\"[^>]*value=\"([^\"]+)\"");
        return id.length() > 0 ? id : e00.a(html, "data-id=\"([^\"]+)\"");
    }

    // Page URL.
    public String q() {
        return e00.a(html, "<meta property=\"og:url\" content=\"([^\"]+)\"");
    }

    // IMDb rating.
    public String s() {
        return e00.a(html, "b-post__info_rates imdb\".*?<span class=\"bold\">([^<]*)<");
    }

    // Kinopoisk rating.
    public String u() {
        return e00.a(html, "b-post__info_rates kp\".*?<span class=\"bold\">([^<]*)<");
    }

    public String y() {
        return e00.a(html, "itemprop=\"name\">([^<]*)</h1>").trim();
    }

    public String z() {
        return e00.a(html, "itemprop=\"alternativeHeadline\">([^<]*)<").trim();
    }

    // Release year.
    public String C() {
        return e00.a(html, "/year/(\\d+)/");
    }
}
