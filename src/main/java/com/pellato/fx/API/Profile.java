/*
 * Fills the Filmix film page. open takes the post id from the "u" extra, sets the keys and
 * addresses the parent uses, and requests the film. Both callbacks go to the UI thread. There show
 * copies the reply into the parent's fields and views, and any failure in the request or in show
 * ends in notFound. The menu adds a blacklist action, and going back returns to the Filmix
 * catalogue when the page was opened from the splash.
 */
package com.pellato.fx.API;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pellato.filmix.Views.ProfileFilmix;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.NextListDatabase;
import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.e00;
import okhttp3.internal.LocalFavoritesDb;
import okhttp3.internal.LocalHistoryDb;
import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.DisableImagesPrefs;
import okhttp3.internal.vk;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * The Filmix film page. Extras: "u" = the film's page address or its id, optionally "json" = the
 * item as the catalogue listed it, and "from" = "splash". ProfileFilmix holds the page's layout,
 * handlers and the saving of the last film; this loads the film from the Filmix app API and fills
 * them.
 */
public class Profile extends ProfileFilmix {

    @Override
    protected void open() {
        // "https://site/film/1001-north-wind.html" and "1001" both give the id 1001.
        postId = Uri.parse(pageUrl).getLastPathSegment().split("-")[0];
        // For example "f_1001", the key for the local favourites, watch list, history and
        // blacklist.
        itemKey = "f_" + postId;
        // Both stay null until show sets them from the reply, so they remain null if the film does
        // not load.
        commentsUrl = null;
        reviewsUrl = null;
        if (getIntent().hasExtra("json")) {
            // With the catalogue item, a title taken from it by the itemprop pattern shows while
            // loading; show later replaces it.
            setTitle(e00.a(getIntent().getStringExtra("json"), "itemprop=\"name\" content=\"(.*?)\""));
        }
        l60 request = new l60.a()
                .h(de.c(this) + "/android.php?newsid=" + postId + c3.e("&"))
                .a("Accept", "")
                .a("User-Agent", "")
                .b();
        nm.a(this).u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notFound();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                String body = null;
                try {
                    // A non-success status leaves body null, and new JSONObject(null) then throws
                    // into notFound, the same as a network failure.
                    if (response.p()) body = response.c().n();
                    else response.close();
                } catch (IOException ignored) {
                }
                final String film = body;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A required field missing in show also lands in notFound, possibly
                            // after some fields and views were already set.
                            show(new JSONObject(film));
                        } catch (Exception e) {
                            notFound();
                        }
                    }
                });
            }
        });
    }

    private void notFound() {
        Toast.makeText(this, R.string.filmix_profile_uri_error_404, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Required fields use get*, which throws when a field is absent; optional ones use opt*, which
     * gives "" instead.
     */
    private void show(JSONObject film) throws Exception {
        title = film.getString("title");
        englishTitle = title;
        originalTitle = film.optString("original_title");
        year = film.getString("year");
        subtitle = year;
        // A true "serial" marks a series as "S"; anything else is a film, "F".
        mediaType = film.getBoolean("serial") ? "S" : "F";
        // A JSON null kp_id means no Kinopoisk id, which also limits the sources added below.
        kinopoiskId = film.isNull("kp_id") ? null : film.getString("kp_id");
        moonwalkId = "";
        commentsUrl = film.getString("url");
        reviewsUrl = film.isNull("reviews_url") ? null : film.getString("reviews_url");
        // The local lists keep the poster, the genres and a "Год: <year><br/><story>" description
        // in these three fields.
        slug = film.getString("poster");
        posterUrl = join(film.getJSONArray("genres"));
        // For example, year 2020 and story "A tale" give "Год: 2020<br/>A tale".
        genre = "Год: " + year + "<br/>" + film.optString("short_story");
        actorNames = new ArrayList<>();
        personUrls = new ArrayList<>();
        JSONArray actors = film.getJSONArray("actors");
        for (int i = 0; i < actors.length(); i++) {
            actorNames.add(actors.getString(i));
            // The same name goes into both lists, so each person entry holds a name, not an
            // address.
            personUrls.add(actors.getString(i));
        }
        // Filmix and Zona are added for every film; the other four need a Kinopoisk id.
        sourceNames.add("Filmix");
        sourceNames.add("Zona");
        if (kinopoiskId != null) {
            sourceNames.add("HDGo");
            sourceNames.add("Kodik");
            sourceNames.add("VideoFrame");
            sourceNames.add("AVideo");
        }

        setTitle(title);
        D().C(year);
        ((TextView) findViewById(R.id.filmix_profile_title)).setText(title);
        ((TextView) findViewById(R.id.filmix_profile_info)).setText(getString(R.string.filmix_profile_info,
                originalTitle, year, join(film.getJSONArray("countries")), posterUrl, film.getString("rip"),
                film.getString("translation"), film.optString("kp_rating"), film.optString("imdb_rating"),
                film.getString("duration"), join(film.getJSONArray("directors")), TextUtils.join(", ", actorNames)));
        ((TextView) findViewById(R.id.filmix_profile_story)).setText(film.optString("short_story"));
        ImageView poster = findViewById(R.id.filmix_profile_poster);
        // The poster request is skipped when DisableImagesPrefs.a reports that images are off.
        if (!DisableImagesPrefs.a(this)) {
            vk.t(this).r(slug).h(R.drawable.null_poster).v0(poster);
        }

        // Signed in with synced lists, the hearts and eye show the account's lists; otherwise the
        // local ones.
        if (c3.b(this)) {
            // For example, a true "favorited" sets "minus" and the filled heart, and a false
            // "watch_later" sets "add" and the outline eye.
            favoriteState = film.getBoolean("favorited") ? "minus" : "plus";
            watchState = film.getBoolean("watch_later") ? "rm" : "add";
            heartButton.setImageResource(favoriteState.equals("minus") ? R.drawable.a_heart : R.drawable.a_heart_outline);
            eyeButton.setImageResource(watchState.equals("rm") ? R.drawable.eye_light : R.drawable.eye_outline);
            loadSubscriptions();
        } else {
            heartButton.setImageResource(LocalFavoritesDb.b(itemKey) ? R.drawable.a_heart : R.drawable.a_heart_outline);
            eyeButton.setImageResource(NextListDatabase.containsId(itemKey) ? R.drawable.eye_light : R.drawable.eye_outline);
        }
        // The check mark follows the local history whether the user is signed in or not.
        checkButton.setImageResource(LocalHistoryDb.b(itemKey) ? R.drawable.check_all : R.drawable.a_check);
    }

    /**
     * Joins the strings with ", ": ["Drama","Comedy"] gives "Drama, Comedy", and an empty array
     * gives "".
     */
    private static String join(JSONArray values) throws Exception {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < values.length(); i++) {
            list.add(values.getString(i));
        }
        return TextUtils.join(", ", list);
    }

    /** The menu's blacklist item puts the film on the blacklist, which the searches and lists skip. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filmix_menu_blacklist) {
            // Uses the itemKey and title set by open and show, then falls through to the parent so
            // its own menu items still work.
            KinoBlacklistDb.addToBlacklist(itemKey, title);
            Toast.makeText(this, getString(R.string.filmix_blacklist_added, title), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opened by SplashScreen as the start page ("from" = "splash"), the page goes back to the catalogue. */
    @Override
    public boolean J() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only the Filmix catalogue is opened here; a page not opened from the splash just
        // finishes.
        if ("splash".equals(getIntent().getStringExtra("from"))) {
            startActivity(new Intent(this, com.pellato.fx.FilmixMain.class));
        }
        finish();
    }
}
