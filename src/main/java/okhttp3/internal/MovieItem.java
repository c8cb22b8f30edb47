/*
 * Immutable value holder: the constructor sets all four final fields and the getters return them
 * unchanged.
 */
package okhttp3.internal;

/**
 * One film cell of MovieGridAdapter: title, poster address and the two ratings (0 when unknown).
 */
public class MovieItem {
    private final String title;
    private final String poster;
    /**
     * A double, so callers must treat 0 as the "no rating" case rather than null.
     */
    private final double kpRating;
    /**
     * Same 0-for-unknown rule as kpRating.
     */
    private final double imdbRating;

    public MovieItem(String title, String poster, double kpRating, double imdbRating) {
        this.title = title;
        this.poster = poster;
        this.kpRating = kpRating;
        this.imdbRating = imdbRating;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public double getKpRating() {
        return kpRating;
    }

    public double getImdbRating() {
        return imdbRating;
    }
}
