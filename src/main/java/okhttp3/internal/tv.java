/*
 * Holds one film parsed from a JSON object. The constructor is the only place the final fields are
 * set, so an instance cannot change after parsing and the getters just hand the fields back.
 * Instances come from vv.a and are passed whole between screens as a Serializable extra.
 */
package okhttp3.internal;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One film of the org.pellato videos API. Serializable because it travels as the Intent extra
 * "movie". Missing fields give "" (numbers 0).
 */
public class tv implements Serializable {
    private final String title;
    private final String originalTitle;
    private final String category;
    private final String poster;
    private final int year;
    private final String genre;
    private final String country;
    private final String director;
    private final String actors;
    private final String description;
    private final double rating;
    /** Seconds, as Api.formatDuration takes them. */
    private final long duration;
    /** "yyyy-MM-dd HH:mm:ss", as Api.formatRelativeDate takes it. */
    private final String added;
    /** A Kinopoisk widget or YouTube link, as Api.openTrailer takes it; "" when there is none. */
    private final String trailer;
    private final String kinopoiskId;

    /**
     * Every read uses an opt method, so a missing key never throws. Strings become "", year and
     * duration become 0, and rating becomes 0 through its explicit fallback.
     */
    public tv(JSONObject json) {
        title = json.optString("title");
        originalTitle = json.optString("original_title");
        category = json.optString("category");
        poster = json.optString("poster");
        // optInt also truncates a fractional number, so 2019.7 gives 2019.
        year = json.optInt("year");
        genre = json.optString("genre");
        country = json.optString("country");
        director = json.optString("director");
        actors = json.optString("actors");
        description = json.optString("description");
        // The 0 is passed because optDouble without a fallback gives NaN for a missing key, and
        // NaN would spread through any sum or comparison of ratings.
        rating = json.optDouble("rating", 0);
        // A missing duration reads as 0 seconds rather than as absent, so callers cannot tell the
        // two apart.
        duration = json.optLong("duration");
        added = json.optString("added");
        trailer = json.optString("trailer");
        // The JSON key is "kp_id", which differs from the field name.
        kinopoiskId = json.optString("kp_id");
    }

    /**
     * a, b, p, q and u are the short-named getters for category, poster, title, original title and
     * year.
     */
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

    public String getGenre() {
        return genre;
    }

    public String getCountry() {
        return country;
    }

    public String getDirector() {
        return director;
    }

    public String getActors() {
        return actors;
    }

    public String getDescription() {
        return description;
    }

    public double getRating() {
        return rating;
    }

    public long getDuration() {
        return duration;
    }

    public String getAdded() {
        return added;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getKinopoiskId() {
        return kinopoiskId;
    }
}
