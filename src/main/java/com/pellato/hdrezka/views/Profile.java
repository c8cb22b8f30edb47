package com.pellato.hdrezka.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.FilmixMain;
import com.pellato.global.frameworks.App;

import java.io.IOException;

import okhttp3.internal.CookiePreferences;
import okhttp3.internal.de;
import okhttp3.internal.ka0;
import okhttp3.internal.kj0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.SourceSearchLauncher;
import okhttp3.internal.r70;
import okhttp3.internal.DisableImagesPrefs;
import okhttp3.internal.RezkaFilmPage;
import okhttp3.internal.vk;
import okhttp3.internal.vq0;

import ru.dalsanix.khd.aps.R;

/**
 * A Rezka film page: loads the page of "u" (a link, or a path on the Rezka site) through the
 * app's parser RezkaFilmPage and shows its details; leads to its sources and its comments. Opening it saves
 * it as the last film ("r_" + u). Opened by the splash ("from" = "splash"), going back opens the
 * catalogue of the start mode.
 */
public class Profile extends AppCompatActivity {
    private String link;
    private boolean fromSplash;
    private RezkaFilmPage page;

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
        String u = getIntent().getStringExtra("u");
        if (u == null || u.isEmpty()) {
            finish();
            return;
        }
        fromSplash = "splash".equals(getIntent().getStringExtra("from"));
        link = u.startsWith("http") ? u : de.f(this) + (u.startsWith("/") ? "" : "/") + u;
        kj0.b("r_" + u);
        loadPage();
    }

    private void loadPage() {
        nm.f().u(new l60.a()
                .h(link)
                .a("X-App-Hdrezka-App", "1")
                .a("User-Agent", vq0.a())
                .a("Cookie", CookiePreferences.getRezkaCookie(App.getAppContext()))
                .b()
        ).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPage(null);
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                String html = null;
                try {
                    html = response.p() ? response.c().n() : null;
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                final RezkaFilmPage loaded = html == null ? null : new RezkaFilmPage(html);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPage(loaded);
                    }
                });
            }
        });
    }

    /** Shows the page; one that did not load, or holds no film, closes the screen with a toast. */
    private void showPage(RezkaFilmPage loaded) {
        if (loaded == null || loaded.y().isEmpty()) {
            Toast.makeText(this, R.string.filmix_profile_uri_error_404, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        page = loaded;
        showFilm(this, page.y(), page.z(), new String[]{page.C(), page.e(), page.b(), page.h(), page.u(), page.s()},
                page.a(), page.c());
        findViewById(R.id.film_page_comments).setVisibility(View.VISIBLE);
    }

    /**
     * Fills R.layout.activity_film_page with a film, here and on the Kinopoisk film page; details
     * are the year, countries, genres, length and the Kinopoisk and IMDb ratings.
     */
    public static void showFilm(AppCompatActivity activity, String title, String original, String[] details,
                                String description, String poster) {
        activity.setTitle(title);
        activity.D().C(original);
        ((TextView) activity.findViewById(R.id.film_page_title)).setText(title);
        ((TextView) activity.findViewById(R.id.film_page_original)).setText(original);
        ((TextView) activity.findViewById(R.id.film_page_info)).setText(String.format(
                "Год: %s\nСтрана: %s\nЖанр: %s\nВремя: %s\nКинопоиск: %s, IMDb: %s", (Object[]) details));
        ((TextView) activity.findViewById(R.id.film_page_description)).setText(description);
        ImageView view = activity.findViewById(R.id.film_page_poster);
        if (DisableImagesPrefs.a(activity)) {
            view.setVisibility(View.GONE);
        } else {
            vk.t(activity).r(poster).h(R.drawable.null_poster).v0(view);
        }
        activity.findViewById(R.id.film_page_loading).setVisibility(View.GONE);
        activity.findViewById(R.id.film_page_content).setVisibility(View.VISIBLE);
    }

    /** The sources: the search over the video sites, by the original title when there is one. */
    public void on_play_clicked(View view) {
        String query = page.z().isEmpty() ? page.y() : page.z();
        SourceSearchLauncher.y(this, query, page.C(), page.y(), "", link, null, null);
    }

    public void on_comments_clicked(View view) {
        Intent intent = new Intent(this, Comments.class);
        intent.putExtra("u", Integer.parseInt(page.n()));
        intent.putExtra("t", page.y());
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
