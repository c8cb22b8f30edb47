/*
 * Robolectric tests of the Zona, HDGO and UAKino source screens, run against the TestHost server.
 * The source helper opens a film page through ProfileTest, taps download, picks the named source
 * from the dialog and returns the intent that started. The tests pass that intent, or one they
 * build themselves, to ProfileTest.open. They then tap through seasons and episodes and check
 * either the "u" URL sent to Player, read by played, or the newest DownloadManager request.
 */
package ru.dalsanix.khd.app.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.pellato.fx.API.Profile;
import com.pellato.fx.API.ProfileTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.dalsanix.khd.app.Player;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /** The film page's download, with the source asked for. */
    private static Intent source(String film, String name) throws Exception {
        Profile page = ProfileTest.page(film);
        page.on_download_clicked(null);
        ProfileTest.choose(TestHost.latestDialog(), name);
        return shadowOf(page).getNextStartedActivity();
    }

    private static String played(android.app.Activity screen) {
        // This takes the next started intent from the queue, so it must be called once for each
        // start the test expects.
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        return player.getStringExtra("u");
    }

    @Test
    public void zonaFindsTheSeriesListsItsSeasonsAndEpisodesAndKeepsTheSeasonAndWatchedMarks() throws Exception {
        // In Zona, row 1 is season 2, and tapping it replaces the rows with that season's two
        // episodes.
        Intent intent = source("1029", "Zona");
        Zona zona = ProfileTest.open(Zona.class, intent);
        ListView list = zona.findViewById(R.id.zona_list_view);
        assertEquals("2 - Сезон", list.getAdapter().getItem(1));
        TestHost.tap(list, 1);
        assertEquals(2, list.getAdapter().getCount());
        TestHost.tap(list, 0);
        // The video's address comes from a request of the series page, which a WebView loads; under
        // Robolectric it loads nothing, so the screen stops at its loading dialog.
        assertTrue(TestHost.latestDialog().isShowing());

        // Reopening with the same intent must go straight to the episode chooser. Its first row
        // must carry the eye mark and season 2, so the earlier visit's season and watched episode
        // are kept.
        Zona again = ProfileTest.open(Zona.class, intent);
        ListView episodes = again.findViewById(R.id.zona_list_view);
        assertEquals(again.getString(R.string.mw_choose_episode), again.getTitle().toString());
        // Episode rows are JSON strings with title and subtitle fields.
        JSONObject first = new JSONObject((String) episodes.getAdapter().getItem(0));
        assertTrue(first.getString("title"), first.getString("title").startsWith(again.getString(R.string.eye)));
        assertTrue(first.getString("subtitle"), first.getString("subtitle").endsWith("2 - Сезон"));
    }

    @Test
    public void hdgoFromAFilmsPageHandsTheChosenQualitysRedirectedFileToTheDownload() throws Exception {
        Intent intent = source("1001", "HDGo");
        // The film page passes an HDGo page address with 407007 in its path. Choosing 720p must
        // queue a download of the file at 407007/720.mp4, read from the newest request (count
        // minus one).
        assertEquals("https://hdgo.cx/kp/407007/", intent.getStringExtra("hdgo"));
        HDGO hdgo = ProfileTest.open(HDGO.class, intent);
        ProfileTest.choose(TestHost.latestDialog(), "720p");
        TestHost.settle();
        DownloadManager downloads = (DownloadManager) hdgo.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://cdn.hdgo.cx/407007/720.mp4",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());
    }

    @Test
    public void hdgoListsASeriesSeasonsAndEpisodesAndPlaysTheChosenQuality() throws Exception {
        // Passing the "hdgo" and "t" extras directly skips the film page.
        HDGO hdgo = ProfileTest.open(HDGO.class, new Intent(context, HDGO.class)
                .putExtra("hdgo", "https://hdgo.cx/kp/407203/").putExtra("t", "The Station"));
        ListView list = hdgo.findViewById(R.id.hdgo_2_list_view);
        assertEquals("Сезон 2", list.getAdapter().getItem(1));
        TestHost.tap(list, 1);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 after season 2 is episode 2, so choosing 480p plays 407203-2-2/480.mp4, built from
        // the id, the season, the episode and the quality.
        TestHost.tap(list, 1);
        ProfileTest.choose(TestHost.latestDialog(), "480p");
        TestHost.settle();
        assertEquals("https://cdn.hdgo.cx/407203-2-2/480.mp4", played(hdgo));
    }

    @Test
    public void uakinoPlaysAFilmAndASeriesEpisodeChosenFromItsSeason() throws Exception {
        // UAKino reads one "json" extra. With isSerial false and an id, it plays the 720 file at
        // once without listing anything.
        UAKino film = ProfileTest.open(UAKino.class, new Intent(context, UAKino.class)
                .putExtra("json", new JSONObject().put("isSerial", false).put("id", "407007").put("t", "Північний вітер").toString()));
        assertEquals("http://cdn.yadoma.tv/407007/720.mp4", played(film));

        UAKino series = ProfileTest.open(UAKino.class, new Intent(context, UAKino.class)
                .putExtra("json", new JSONObject().put("isSerial", true).put("u", "407203-the-station").put("t", "Станція").toString()));
        ListView list = series.findViewById(R.id.uakino_list_view);
        assertEquals("Сезон 2", list.getAdapter().getItem(1));
        // Tapping season 1 (row 0) lists three rows, and row 1 is the episode string followed by
        // "2". Tapping that row plays 407203-1-2.
        TestHost.tap(list, 0);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(series.getString(R.string.episode) + "2", list.getAdapter().getItem(1));
        TestHost.tap(list, 1);
        assertEquals("http://cdn.yadoma.tv/407203-1-2/720.mp4", played(series));
    }
}
