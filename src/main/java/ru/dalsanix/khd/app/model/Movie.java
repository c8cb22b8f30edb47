package ru.dalsanix.khd.app.model;

import android.media.Rating;

/**
 * A catalogue title as offered to the Android TV global search. The getters give the values of
 * the search columns that do not come from the parsed page.
 */
public class Movie {
    private final int id;
    private final String title;
    private final String description;
    private final String poster;
    private final String originalTitle;
    private final String sourceId;
    private final String url;
    private final boolean isSeries;
    private final int width;
    private final int height;
    private final String genres;
    private final String country;
    private final String quality;
    private final int year;
    private final double rating;
    private final int duration;
    private final int ageRating;

    public Movie(int id, String title, String description, String poster, String originalTitle, String sourceId, String url, boolean isSeries, int width, int height, String genres, String country, String quality, int year, double rating, int duration, int ageRating) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.poster = poster;
        this.originalTitle = originalTitle;
        this.sourceId = sourceId;
        this.url = url;
        this.isSeries = isSeries;
        this.width = width;
        this.height = height;
        this.genres = genres;
        this.country = country;
        this.quality = quality;
        this.year = year;
        this.rating = rating;
        this.duration = duration;
        this.ageRating = ageRating;
    }

    // MIME type of the streams the app plays.
    public String getContentType() {
        return "video/mp4";
    }

    // Catalogue titles are recorded, never live broadcasts.
    public boolean isLive() {
        return false;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getAudioChannelConfig() {
        return "2.0";
    }

    // The app charges nothing for a title.
    public String getPurchasePrice() {
        return "0";
    }

    public String getRentalPrice() {
        return "0";
    }

    // The rating is on a 0-10 scale and is reported as a percentage.
    public int getRatingStyle() {
        return Rating.RATING_PERCENTAGE;
    }

    public float getRatingScore() {
        return (float) (rating * 10);
    }
}
