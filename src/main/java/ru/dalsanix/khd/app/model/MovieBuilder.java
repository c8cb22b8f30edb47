/*
 * Builds a Movie step by step: each setter stores one field and returns this, so calls can be
 * chained before build. Fields that are never set keep Java defaults: null strings, zero numbers
 * and false.
 */
package ru.dalsanix.khd.app.model;

public class MovieBuilder {
    private int id;
    private String title;
    private String originalTitle;
    private String description;
    private String poster;
    private String url;
    private String genres;
    private String quality;
    private String country;
    private int year;
    private double rating;
    private int duration;
    /**
     * No setter assigns isSeries, so every built Movie gets false.
     */
    private boolean isSeries = false;
    private int ageRating;
    private int width;
    private int height;
    private String sourceId;

    /**
     * The Movie constructor takes its arguments by position in an order that differs from the
     * field order, e.g. description comes third and originalTitle fifth. Changing that constructor
     * means checking this argument list too.
     */
    public Movie build() {
        return new Movie(id, title, description, poster, originalTitle, sourceId, url, isSeries, width, height, genres, country, quality, year, rating, duration, ageRating);
    }

    public MovieBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public MovieBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MovieBuilder setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
        return this;
    }

    public MovieBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public MovieBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public MovieBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public MovieBuilder setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public MovieBuilder setPoster(String poster) {
        this.poster = poster;
        return this;
    }

    public MovieBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public MovieBuilder setGenres(String genres) {
        this.genres = genres;
        return this;
    }

    public MovieBuilder setQuality(String quality) {
        this.quality = quality;
        return this;
    }

    public MovieBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public MovieBuilder setYear(int year) {
        this.year = year;
        return this;
    }

    public MovieBuilder setRating(double rating) {
        this.rating = rating;
        return this;
    }

    public MovieBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public MovieBuilder setAgeRating(int ageRating) {
        this.ageRating = ageRating;
        return this;
    }
}
