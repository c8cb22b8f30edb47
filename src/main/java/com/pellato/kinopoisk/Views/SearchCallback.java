/*
 * Each constructor sets exactly one of search and page, and both a and b test page first, so a
 * callback made for Search never reaches the KPSearch branch. Every view change is posted with
 * runOnUiThread on the owning activity, while the response body is read before posting.
 */
package com.pellato.kinopoisk.Views;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one suggestion request. It keeps the text that produced the request, so showSuggestions
 * gets that text even if the field has changed since.
 * For KPSearch (search set) it parses through ParseResultsTask; for Search (page set) it fills
 * filmIds and filmTitles on the activity and shows up to five suggestions.
 */
class SearchCallback implements q5 {
    final KPSearch search;
    final Search page;
    final CharSequence sequence;

    SearchCallback(KPSearch search, CharSequence sequence) {
        this.search = search;
        this.page = null;
        this.sequence = sequence;
    }

    SearchCallback(Search searchPage, CharSequence charSequence) {
        search = null;
        page = searchPage;
        sequence = charSequence;
    }

    /**
     * On failure only the progress bar is hidden; for Search the suggestion list stays hidden.
     */
    @Override
    public void a(o5 call, final IOException e) {
        if (page != null) {
            final Search search = page;
            search.runOnUiThread(new Runnable() {
                public void run() {
                    search.setLoading(false);
                }
            });
            return;
        }
        search.runOnUiThread(new HideLoadingOnFailure(this));
    }

    @Override
    public void b(o5 call, final r70 response) {
        if (page != null) {
            final Search search = page;
            String text = null;
            try {
                // The body is read on this thread. If reading fails, body stays null, the JSON
                // parse in run throws, and the catch logs it after setLoading(false) has already
                // run.
                text = response.c().n();
            } catch (Exception e) {
                Log.e("ECASASC", e.getMessage() + " / ");
            }
            final String body = text;
            search.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // The loading state is cleared before parsing, so it ends even when
                        // parsing throws.
                        search.setLoading(false);
                        JSONObject data = new JSONObject(body).getJSONObject("data");
                        // Without searchFilms, the previous filmIds, filmTitles and suggestions
                        // are kept.
                        if (data.has("searchFilms")) {
                            JSONArray films = data.getJSONArray("searchFilms");
                            // Both lists are replaced together and get one entry per film, so
                            // index i in each refers to the same film, up to index 4 where the
                            // loop breaks.
                            search.filmIds = new ArrayList<String>();
                            search.filmTitles = new ArrayList<>();
                            ArrayList suggestions = new ArrayList();
                            for (int i = 0; films.length() > i; i++) {
                                JSONObject film = films.getJSONObject(i);
                                // "nameRU" is optional, as in the title below; a film without a
                                // Russian name gets an empty entry here.
                                search.filmIds.add(film.getString("id"));
                                search.filmTitles.add(film.optString("nameRU"));
                                JSONObject suggest = new JSONObject();
                                String rating = "";
                                // Example: nameRU "A", nameEN "B" and year 2000 give "A / B /
                                // 2000"; without nameRU the title is "B / 2000".
                                String title = film.has("nameRU") ? film.getString("nameRU") : "";
                                if (film.has("nameEN")) {
                                    if (title.length() > 0) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(title);
                                        sb.append(" / ");
                                        sb.append(film.getString("nameEN"));
                                        title = sb.toString();
                                    } else {
                                        title = film.getString("nameEN");
                                    }
                                }
                                if (film.has("year")) {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append(title);
                                    sb2.append(" / ");
                                    sb2.append(film.getString("year"));
                                    title = sb2.toString();
                                }
                                suggest.put("title", title);
                                // rating starts empty, so category is either the description alone
                                // or the description followed by "・KP: " and the rating.
                                if (film.has("rating")) {
                                    StringBuilder sb3 = new StringBuilder();
                                    sb3.append(rating);
                                    sb3.append("・KP: ");
                                    sb3.append(film.getString("rating"));
                                    rating = sb3.toString();
                                }
                                StringBuilder sb4 = new StringBuilder();
                                // A film without "description" throws here and drops the whole
                                // suggestion list; the catch below logs it.
                                sb4.append(film.getString("description"));
                                sb4.append(rating);
                                String category = sb4.toString();
                                // "cat" is set only when that text is non-empty, so the row then
                                // has no category key.
                                if (category.length() > 0) {
                                    suggest.put("cat", category);
                                }
                                suggest.put("img", String.format("https://st.kp.yandex.net/images/film_iphone/iphone60_%s.jpg", film.getString("id")));
                                suggestions.add(suggest.toString());
                                if (i == 4) {
                                    break;
                                }
                            }

                            search.showSuggestions(sequence, (String[]) suggestions.toArray(new String[suggestions.size()]));
                        }
                    } catch (Exception e) {
                        Log.e("ECASASC", e.getMessage() + " / ");
                    }
                }
            });
            return;
        }

        // For KPSearch the body is read in ParseResultsTask's constructor, which still runs on
        // this thread.
        if (response.p()) {
            search.runOnUiThread(new ParseResultsTask(this, response));

        } else {
            response.close();
            search.runOnUiThread(new HideLoadingOnUnsuccessful(this));

        }
    }
}
