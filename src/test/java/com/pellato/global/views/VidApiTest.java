/*
 * Tests the video source finder reached from a film page's play button. Each test opens a film
 * through ProfileTest, clicks play, builds the launched VidApi screen and reads its list rows as
 * JSON. Helpers turn the adapter's string items into JSONObject rows and pick rows by their
 * "source" field. To play a row, a helper taps it and chooses a quality in the dialog that
 * follows, which must start the Player. The tests cover the full source list, switched-off and
 * failing services, quality limits by account state, refresh, copying an address and the mp4 menu.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pellato.fx.FilmixMain;
import com.pellato.fx.API.Profile;
import com.pellato.fx.API.ProfileTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.ib0;
import okhttp3.internal.qg0;
import okhttp3.internal.th0;
import okhttp3.internal.uc0;
import ru.dalsanix.khd.app.Player;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class VidApiTest {

    /**
     * The source names that film 1001's finder must list once the catalogue start has run; only
     * membership is checked, so order does not matter.
     */
    private static final String[] SERVICES = {"Alloha", "Ustore", "Bazon", "Rezka", "Imovies", "Makrohd", "Zombie", "Videocdn",
            "Kinovhd", "Videoframe", "Zona", "Kinolive", "Filmix", "FilmixEx", "Kodik"};

    @Before
    public void server() throws Exception {
        // Called before each test, ahead of any page the test opens.
        TestHost.startServer();
    }

    /** The source finder as the film page's play button opens it. */
    private static VidApi finder(String film) throws Exception {
        Profile page = ProfileTest.page(film);
        // A null view is passed to the click handler, and the finder intent it starts is then read
        // back from the page's shadow.
        page.on_play_clicked(null);
        return ProfileTest.open(VidApi.class, shadowOf(page).getNextStartedActivity());
    }

    /**
     * Each adapter item is cast to a JSON string, so a non-string item or bad JSON throws and
     * fails the calling test.
     */
    private static List<JSONObject> rows(VidApi finder) throws Exception {
        ListView list = finder.findViewById(R.id.vidapi_list_view);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(new JSONObject((String) list.getAdapter().getItem(i)));
        }
        return rows;
    }

    private static List<String> sources(VidApi finder) throws Exception {
        List<String> sources = new ArrayList<>();
        for (JSONObject row : rows(finder)) {
            sources.add(row.getString("source"));
        }
        return sources;
    }

    /**
     * Returns the first row whose source matches. If no row matches, it throws an AssertionError
     * naming the source, so a missing service shows up as a test failure rather than a null.
     */
    private static JSONObject row(VidApi finder, String source) throws Exception {
        for (JSONObject row : rows(finder)) {
            if (row.getString("source").equals(source)) {
                return row;
            }
        }
        throw new AssertionError(source + " lists no row");
    }

    /** Taps the source's first row and chooses the quality; returns the address the Player got. */
    private static String play(VidApi finder, String source, String quality) throws Exception {
        // sources and the tap both follow the adapter's order, so the first index of the source is
        // the position of its first row.
        TestHost.tap(finder.findViewById(R.id.vidapi_list_view), sources(finder).indexOf(source));
        // Choosing the quality in the newest dialog is what starts the Player, so the next started
        // activity is read only after this.
        ProfileTest.choose(TestHost.latestDialog(), quality);
        Intent player = shadowOf(finder).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        return player.getStringExtra("u");
    }

    @Test
    public void afterTheCataloguesStartAFilmsPageListsRowsFromEveryServiceAndTheLoadingBarHides() throws Exception {
        // The catalogue's start takes the Zombie, Makrohd and Kinolive hosts from the domain file.
        ProfileTest.open(FilmixMain.class, new Intent());
        VidApi finder = finder("1001");
        List<String> sources = sources(finder);
        for (String service : SERVICES) {
            assertTrue(service + " in " + sources, sources.contains(service));
        }
        assertEquals("720p, 480p, 360p", row(finder, "Videocdn").getString("subtitle"));
        // A GONE loading bar shows that the search has ended before the rows are trusted.
        assertEquals(View.GONE, finder.findViewById(R.id.vidapi_loading).getVisibility());
        // One source's address is compared in full at 720p, while the next is checked only by its
        // ending.
        assertEquals("http://makrohd-new.example/hls/407007m1/720/index.m3u8", play(finder, "Makrohd", "720p"));
        assertTrue(play(finder, "Zombie", "720p").endsWith("/407007/720/index.m3u8"));
    }

    @Test
    public void aServiceSwitchedOffIsLeftOutAndOneThatFailsEndsItsSearch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With qg0.b and ib0.b called first, the finder opened next is expected to leave out two
        // sources while the others still list rows.
        qg0.b(context, false);
        ib0.b(context, "https://down.example");
        VidApi finder = finder("1001");
        List<String> sources = sources(finder);
        assertFalse(sources.contains("Zona"));
        assertFalse(sources.contains("Makrohd"));
        assertTrue(sources.toString(), sources.contains("Kodik") && sources.contains("Alloha") && sources.contains("FilmixEx"));
        // The bar still hides, so the source that left no row must not keep the search open.
        assertEquals(View.GONE, finder.findViewById(R.id.vidapi_loading).getVisibility());
    }

    @Test
    public void filmixQualitiesAbove480NeedSignInAndAbove720ProPlus() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VidApi finder = finder("1014");
        // With no account state set, both rows stop at 480p.
        assertEquals("480p, 360p", row(finder, "Filmix").getString("subtitle"));
        assertEquals("480p, 360p", row(finder, "FilmixEx").getString("subtitle"));

        // A new finder is opened after each change, so the subtitles checked come from a fresh
        // search.
        uc0.b(context, true);
        finder = finder("1014");
        assertEquals("720p, 480p, 360p", row(finder, "Filmix").getString("subtitle"));
        assertEquals("720p, 480p, 360p", row(finder, "FilmixEx").getString("subtitle"));

        // Pro status is set on top of the uc0.b call, and both rows then offer 1080p up to 2160p
        // as well.
        ProUserPrefs.setProUser(context, true);
        finder = finder("1014");
        assertEquals("2160p, 1440p, 1080p, 720p, 480p, 360p", row(finder, "Filmix").getString("subtitle"));
        assertEquals("2160p, 1440p, 1080p, 720p, 480p, 360p", row(finder, "FilmixEx").getString("subtitle"));
    }

    @Test
    public void aRefreshSearchesAgainForItsOwnFilmAfterAnotherFilmsFinderOpened() throws Exception {
        VidApi first = finder("1001");
        // The row id is read before and after a second finder opens for another film.
        assertEquals("alloha_407007", row(first, "Alloha").getString("id"));
        finder("1029");
        // Refreshing the first finder after film 1029's finder has opened must still search film
        // 1001, so the id stays the same.
        shadowOf(first).clickMenuItem(R.id.vidapi_update_results);
        // Settling comes before the rows are read, because the assertion needs the refreshed
        // results.
        TestHost.settle();
        assertEquals("alloha_407007", row(first, "Alloha").getString("id"));
    }

    @Test
    public void aLongPressCopiesTheChosenQualitysAddress() throws Exception {
        VidApi finder = finder("1001");
        int position = sources(finder).indexOf("Kodik");
        ListView list = finder.findViewById(R.id.vidapi_list_view);
        // The listener is called directly with a freshly built row view, with the position passed
        // as both position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
        // The first dialog offers the copy action and the second the quality; the copied text must
        // end with the 480p path.
        ProfileTest.choose(TestHost.latestDialog(), "Копировать ссылку");
        ProfileTest.choose(TestHost.latestDialog(), "480p");
        ClipboardManager clipboard = (ClipboardManager) finder.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/480.mp4:hls:manifest.m3u8"));
    }

    @Test
    public void theMenuSwitchesToMp4AndSearchesAgain() throws Exception {
        VidApi finder = finder("1001");
        // The file type is chosen first and refresh is clicked after it, so the new search runs
        // with mp4.
        shadowOf(finder).clickMenuItem(R.id.vidapi_file_mp4);
        shadowOf(finder).clickMenuItem(R.id.vidapi_update_results);
        TestHost.settle();
        assertEquals("mp4", th0.a(finder));
        assertTrue(sources(finder).contains("Filmix"));
        // A played address ending in an mp4 file shows that the new type reached the source
        // addresses.
        assertTrue(play(finder, "Kodik", "720p").endsWith("/720.mp4"));
    }
}
