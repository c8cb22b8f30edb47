package okhttp3.internal;

/**
 * One title card of an HDRezka listing page (catalogue, search results, favourites), as cut out
 * by yo.
 */
public class xo {
    private final String url;
    private final String title;
    private final String poster;
    private final String category;
    private final String details;
    private final String episode;

    public xo(String url, String title, String poster, String category, String details, String episode) {
        this.url = url;
        this.title = title;
        this.poster = poster;
        this.category = category;
        this.details = details;
        this.episode = episode;
    }

    // Poster image URL.
    public String a() {
        return poster;
    }

    // Kind of title shown on the card, e.g. "Фильм" or "Сериал".
    public String b() {
        return category;
    }

    // Film page URL.
    public String d() {
        return url;
    }

    // Latest season and episode as "<season>s<episode>e" (e.g. "2s5e"), "" when the card has none.
    public String e() {
        return episode;
    }

    public String f() {
        return title;
    }

    // Line under the title: year, country and genre, e.g. "2019, США, Драма".
    public String g() {
        return details;
    }
}
