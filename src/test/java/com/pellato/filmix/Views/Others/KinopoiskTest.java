/*
 * Opens the Kinopoisk film page against the test server and checks the text it renders, the extras
 * it passes to the torrent and source searches, and how the splash screen reopens it when the
 * start page is set to the last film. A film id the server cannot load must close the page with a
 * toast.
 */
package com.pellato.filmix.Views.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pellato.global.views.TorrentsApi;
import com.pellato.global.views.VidApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.internal.kj0;
import okhttp3.internal.StartPagePrefs;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/** The Kinopoisk film page. */
@RunWith(RobolectricTestRunner.class)
public class KinopoiskTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * settle runs after setup, so the film data has loaded before the caller inspects the page.
     */
    private Kinopoisk open(Intent intent) throws Exception {
        Kinopoisk page = Robolectric.buildActivity(Kinopoisk.class, intent).setup().get();
        TestHost.settle();
        return page;
    }

    @Test
    public void showsTheFilmLeadsToItsSourcesAndTorrentsAndReopensAtTheNextStart() throws Exception {
        Kinopoisk page = open(new Intent(context, Kinopoisk.class).putExtra("id", "7001"));
        String shown = TestHost.text(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Долгая дорога") && shown.contains("The Long Road") && shown.contains("Год: 2021")
                && shown.contains("Жанр: драма, приключения") && shown.contains("Время: 124 мин.")
                && shown.contains("Кинопоиск: 7.4, IMDb: 7.1") && shown.contains("вернуть отцовский дом"));
        // Opening film 7001 records kp_7001, which the later splash start uses to reopen this
        // film.
        assertEquals("kp_7001", kj0.a());

        page.findViewById(R.id.film_page_torrents).performClick();
        Intent torrents = shadowOf(page).getNextStartedActivity();
        assertEquals(TorrentsApi.class.getName(), torrents.getComponent().getClassName());
        // The torrent search gets the local title as q and the original as o; the source search
        // below swaps them, with the original as q and the local title as title.
        assertEquals("Долгая дорога", torrents.getStringExtra("q"));
        assertEquals("The Long Road", torrents.getStringExtra("o"));
        assertEquals("2021", torrents.getStringExtra("y"));

        // on_play_clicked is called with null for its View.
        page.on_play_clicked(null);
        Intent sources = shadowOf(page).getNextStartedActivity();
        assertEquals(VidApi.class.getName(), sources.getComponent().getClassName());
        assertEquals("The Long Road", sources.getStringExtra("q"));
        assertEquals("2021", sources.getStringExtra("y"));
        assertEquals("Долгая дорога", sources.getStringExtra("title"));
        assertEquals("7001", sources.getStringExtra("kpid"));

        // Setting the start page to the last film makes the splash forward to this page with
        // from=splash.
        StartPagePrefs.b(context, "Последний фильм");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Kinopoisk reopened = open(shadowOf(splash).getNextStartedActivity());
        assertEquals("splash", reopened.getIntent().getStringExtra("from"));
        assertTrue(TestHost.text(reopened.getWindow().getDecorView()).contains("Долгая дорога"));
        // Back from a page opened by the splash goes on to FilmixMain.
        reopened.onBackPressed();
        assertEquals(com.pellato.fx.FilmixMain.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFilmThatFailsToLoadClosesWithAToast() throws Exception {
        // Id 1 fails to load, so the page finishes while its loading view is still visible and the
        // 404 toast is shown.
        Kinopoisk page = open(new Intent(context, Kinopoisk.class).putExtra("id", "1"));
        assertTrue(page.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.film_page_loading).getVisibility());
        assertEquals(context.getString(R.string.filmix_profile_uri_error_404), ShadowToast.getTextOfLatestToast());
    }
}
