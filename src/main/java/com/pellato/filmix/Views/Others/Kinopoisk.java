/*
 * Film page for a Kinopoisk id. onCreate checks the id, records it, and fetches the film
 * asynchronously. Both callbacks switch to the UI thread and pass the "data" object, or null, to
 * showFilm, which keeps it in film and fills the page through Profile.showFilm. The play and
 * torrents handlers read film, so they depend on showFilm having accepted a film. The back path
 * opens a catalogue only when the page came from the splash.
 */
package com.pellato.filmix.Views.Others;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.FilmixMain;
import com.pellato.global.views.TorrentsApi;
import com.pellato.hdrezka.views.Profile;
import com.pellato.hdrezka.views.RezkaMain;

import java.io.IOException;

import okhttp3.internal.d7;
import okhttp3.internal.ka0;
import okhttp3.internal.kj0;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.SourceSearchLauncher;
import okhttp3.internal.r70;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * The film page for a Kinopoisk id ("id"): loads the film from the Kinopoisk API (d7) and shows
 * its details; leads to its sources (VidApi) and its torrents (TorrentsApi). Opening it saves it as
 * the last film ("kp_" + id). Opened by the splash ("from" = "splash"), going back opens the
 * catalogue of the start mode.
 */
public class Kinopoisk extends AppCompatActivity {
    /**
     * The id extra; it also builds the saved "kp_" key and the poster address.
     */
    private String id;
    /**
     * Set once in onCreate and read by onBackPressed.
     */
    private boolean fromSplash;
    /**
     * The "data" object of the reply, set only after showFilm accepts it.
     */
    private JSONObject film;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_page);
        D().t(true);
        id = getIntent().getStringExtra("id");
        // A missing or empty id closes the screen before any saving or request.
        if (id == null || id.isEmpty()) {
            finish();
            return;
        }
        fromSplash = "splash".equals(getIntent().getStringExtra("from"));
        // Runs before the request, so the film is recorded even when it then fails to load.
        kj0.b("kp_" + id);
        d7.a(d7.c(id)).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFilm(null);
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                JSONObject data = null;
                try {
                    // Only a successful status is parsed; an error status or bad JSON leaves data
                    // null, and finally closes the response in every case.
                    data = response.p() ? new JSONObject(response.c().n()).getJSONObject("data") : null;
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                final JSONObject loaded = data;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFilm(loaded);
                    }
                });
            }
        });
    }

    /** Shows the film; one that did not load closes the screen with a toast. */
    private void showFilm(JSONObject loaded) {
        // A film without a Russian title counts as not loaded, the same as a failed request.
        if (loaded == null || loaded.optString("nameRU").isEmpty()) {
            Toast.makeText(this, R.string.filmix_profile_uri_error_404, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        film = loaded;
        JSONObject rating = film.optJSONObject("ratingData");
        // The six strings go in the order year, country, genre, length, Kinopoisk rating, IMDb
        // rating; without ratingData the last two are empty.
        Profile.showFilm(this, film.optString("nameRU"), film.optString("nameEN"), new String[]{film.optString("year"),
                        film.optString("country"), film.optString("genre"), film.optString("filmLength"),
                        rating == null ? "" : rating.optString("rating"), rating == null ? "" : rating.optString("ratingIMDb")},
                film.optString("description"),
                String.format("https://st.kp.yandex.net/images/film_iphone/iphone360_%s.jpg", id));
        // The torrents button appears only after a film loads, because its handler reads film.
        findViewById(R.id.film_page_torrents).setVisibility(View.VISIBLE);
    }

    /** The sources: the search over the video sites, by the English title when there is one. */
    public void on_play_clicked(View view) {
        String title = film.optString("nameRU");
        // With an empty English title the Russian one is searched, and the Russian title is always
        // passed as the display title.
        String query = film.optString("nameEN").isEmpty() ? title : film.optString("nameEN");
        SourceSearchLauncher.y(this, query, film.optString("year"), title, film.optString("type"), null, id, null);
    }

    public void on_torrents_clicked(View view) {
        Intent intent = new Intent(this, TorrentsApi.class);
        intent.putExtra("q", film.optString("nameRU"));
        intent.putExtra("o", film.optString("nameEN"));
        intent.putExtra("y", film.optString("year"));
        startActivity(intent);
    }

    @Override
    public boolean J() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (fromSplash) {
            // A ka0.a value of 2 opens RezkaMain; any other value opens FilmixMain.
            startActivity(new Intent(this, ka0.a(this) == 2 ? RezkaMain.class : FilmixMain.class));
        }
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        mu.e(this);
    }
}
