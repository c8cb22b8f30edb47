/*
 * Robolectric tests for the film page (Profile) and the screens it starts: the source finder, the
 * player, downloads, the local and account lists, notifications and the blacklist. The class also
 * holds helpers used by the other test classes: open builds any activity and settles, page opens
 * Profile for an id in extra "u", signIn goes through the catalogue's login dialog, and choose
 * taps a dialog row by its text. Tests drive the page through its click handlers with a null view.
 * They then either read the next started intent from the shadow or reopen the page to see what was
 * kept.
 */
package com.pellato.fx.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.pellato.filmix.Services.AVideo;
import com.pellato.filmix.Views.Sync.Favourites;
import com.pellato.filmix.Views.Sync.LastSeen;
import com.pellato.filmix.Views.Sync.ListsTest;
import com.pellato.fx.FilmixMain;
import com.pellato.global.views.BlackList;
import com.pellato.global.views.VidApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.internal.NotificationSubscriptionsDb;
import okhttp3.internal.kj0;
import okhttp3.internal.NotificationsPrefs;
import okhttp3.internal.uc0;
import okhttp3.internal.PreferredSourcePrefs;
import ru.dalsanix.khd.app.Player;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * Builds the activity with the given intent, runs setup() and settles before returning, so
     * callers get the screen only after that settle step. The other test classes use it too.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        TestHost.settle();
        return activity;
    }

    /**
     * The explicit component makes the intent target Profile directly; callers pass bare ids such
     * as "1001".
     */
    public static Profile page(String u) throws Exception {
        return open(Profile.class, new Intent(RuntimeEnvironment.getApplication(), Profile.class).putExtra("u", u));
    }

    /** Signs in to the stand-in Filmix site through the catalogue's sign-in dialog. */
    public static void signIn(String login, String password) throws Exception {
        // The fields are filled before the positive button is pressed, then the state is settled.
        // The final assertion fails the calling test unless uc0.a(main) returns true afterwards.
        FilmixMain main = open(FilmixMain.class, new Intent());
        main.onOptionsItemSelected(((androidx.appcompat.widget.ActionMenuView) main.findViewById(R.id.amvMenu))
                .getMenu().findItem(R.id.filmix_login));
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.d_login)).setText(login);
        ((EditText) dialog.findViewById(R.id.d_pass)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertTrue(uc0.a(main));
    }

    static String text(Activity screen) {
        return TestHost.text(screen.getWindow().getDecorView());
    }

    /**
     * Taps the first row whose toString() equals the item exactly. The click passes a row view
     * built by getView, so handlers that read the view get one. If no row matches, an
     * AssertionError naming the item fails the test.
     */
    public static void choose(Dialog dialog, String item) {
        ListView list = TestHost.list(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    @Test
    public void aFilmTappedInTheCatalogueShowsItsDetailsAndBecomesTheLastFilm() throws Exception {
        FilmixMain main = open(FilmixMain.class, new Intent());
        ((GridView) main.findViewById(R.id.grid_items_view)).performItemClick(null, 0, 0);
        // Row 0 of the catalogue grid starts Profile, and that exact intent is opened.
        Intent tapped = shadowOf(main).getNextStartedActivity();
        String link = tapped.getStringExtra("u");
        Profile page = open(Profile.class, tapped);

        // The id is the text after the last '/' up to the first '-', so "1001-north-wind.html"
        // gives "1001". With no '/', lastIndexOf returns -1, and the whole string is split.
        String id = link.substring(link.lastIndexOf('/') + 1).split("-")[0];
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/filmix.json")), StandardCharsets.UTF_8));
        // The story under details.<id> in the catalogue data must appear somewhere in the page's
        // text.
        String story = data.getJSONObject("details").getJSONObject(id).getString("story");
        String shown = text(page);
        assertTrue(shown, shown.contains(story));
        // The activity title and the title view must agree.
        assertEquals(page.getTitle().toString(), ((android.widget.TextView) page.findViewById(R.id.filmix_profile_title)).getText().toString());
        // Afterwards kj0.a() must return the tapped link itself.
        assertEquals(link, kj0.a());
    }

    @Test
    public void playGoesThroughTheSourceFinderToThePlayer() throws Exception {
        Profile page = page("1001");
        // Play with a null view starts VidApi, carrying the original title in q, the year in y,
        // the local title and the id in kpid.
        page.on_play_clicked(null);
        Intent finder = shadowOf(page).getNextStartedActivity();
        assertEquals(VidApi.class.getName(), finder.getComponent().getClassName());
        assertEquals("North Wind", finder.getStringExtra("q"));
        assertEquals("2007", finder.getStringExtra("y"));
        assertEquals("Северный ветер", finder.getStringExtra("title"));
        assertEquals("407007", finder.getStringExtra("kpid"));

        VidApi sources = open(VidApi.class, finder);
        ListView rows = sources.findViewById(R.id.vidapi_list_view);
        int filmix = 0;
        // Rows are JSON strings; the loop stops at the first row whose source field is "Filmix".
        while (!new JSONObject((String) rows.getAdapter().getItem(filmix)).getString("source").equals("Filmix")) {
            filmix++;
        }
        // Tapping that row offers qualities in a dialog, and picking 360p starts the Player with
        // that quality's file for film 1001.
        TestHost.tap(rows, filmix);
        choose(TestHost.latestDialog(), "360p");
        Intent player = shadowOf(sources).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("u"), player.getStringExtra("u").endsWith("/s/1001/north-wind_360.mp4"));
    }

    @Test
    public void theTrailerPlaysTheFilmsKinopoiskTrailer() throws Exception {
        Profile page = page("1001");
        page.on_trailer_click(null);
        // Settle runs before the started intent is read, so the player intent is looked for only
        // after that step.
        TestHost.settle();
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("u"), player.getStringExtra("u").endsWith("/kt05001/720.mp4"));
    }

    @Test
    public void downloadOffersTheFilmsSourcesAndAVideoHandsTheChosenFileOn() throws Exception {
        Profile page = page("1001");
        page.on_download_clicked(null);
        // The download dialog offers the AVideo row by that text, and choosing it starts AVideo
        // with the kp extra.
        choose(TestHost.latestDialog(), "AVideo");
        Intent avideo = shadowOf(page).getNextStartedActivity();
        assertEquals(AVideo.class.getName(), avideo.getComponent().getClassName());
        assertEquals("407007", avideo.getStringExtra("kp"));

        AVideo files = open(AVideo.class, avideo);
        ListView list = files.findViewById(R.id.hdgo_2_list_view);
        // AVideo lists three entries with 720p second, and tapping that entry queues a request
        // with the download manager.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("720p", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        TestHost.settle();
        DownloadManager downloads = (DownloadManager) files.getSystemService(Context.DOWNLOAD_SERVICE);
        // getRequestCount() - 1 picks the newest request, whose URI must be the 720p file for id
        // 407007.
        assertEquals("https://cdn.avideo.example/407007/720p.mp4",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());
    }

    /**
     * Returns the resource id that the ImageView's current drawable was created from, so it can be
     * compared with R.drawable ids.
     */
    private static int icon(Activity screen, int id) {
        return shadowOf(((android.widget.ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void signedOutTheHeartEyeAndCheckKeepTheFilmInTheLocalLists() throws Exception {
        Profile page = page("1003");
        // Signed out, page 1003 starts with the outlined heart.
        assertEquals(R.drawable.a_heart_outline, icon(page, R.id.filmix_heart_btn));
        page.on_heart_clicked(null);
        page.on_eye_clicked(null);
        page.on_check_clicked(null);

        // A new Profile for the same id shows filled heart, eye and check icons, so the three taps
        // outlived the first page instance.
        Profile again = page("1003");
        assertEquals(R.drawable.a_heart, icon(again, R.id.filmix_heart_btn));
        assertEquals(R.drawable.eye_light, icon(again, R.id.filmix_eye_btn));
        assertEquals(R.drawable.check_all, icon(again, R.id.filmix_check_btn));
    }

    @Test
    public void signedInAFavouriteSubscribesToTheChosenTranslationOnTheSite() throws Exception {
        signIn("kinoman", "secret77");
        Profile page = page("1003");
        assertEquals(R.drawable.a_heart_outline, icon(page, R.id.filmix_heart_btn));
        // Signed in, the heart opens a dialog for choosing a translation.
        page.on_heart_clicked(null);
        AlertDialog subscriptions = (AlertDialog) TestHost.latestDialog();
        ListView translations = TestHost.list(subscriptions.getWindow().getDecorView());
        assertEquals("Дублированный", translations.getAdapter().getItem(0));
        // Row 0 is clicked with a real row view and then the positive button sends the choice,
        // followed by settle.
        translations.performItemClick(translations.getAdapter().getView(0, null, translations), 0, 0);
        subscriptions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();

        Profile again = page("1003");
        assertEquals(R.drawable.a_heart, icon(again, R.id.filmix_heart_btn));
        // Tapping the heart again on the reopened page shows the dialog with row 0 already
        // checked.
        again.on_heart_clicked(null);
        ListView ticked = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        assertTrue(ticked.isItemChecked(0));
    }

    @Test
    public void downloadGoesToTheSourceTheSettingsSavedAndTheNotifyItemRecordsTheFilm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each source name is first checked to be in new_video_sources and then passed to
        // PreferredSourcePrefs.b. With either value, download must start VidApi with kpid 407007.
        for (String source : new String[]{"Filmix", "Videoframe"}) {
            assertTrue(java.util.Arrays.asList(context.getResources().getStringArray(R.array.new_video_sources)).contains(source));
            PreferredSourcePrefs.b(context, source);
            Profile page = page("1001");
            page.on_download_clicked(null);
            Intent finder = shadowOf(page).getNextStartedActivity();
            assertEquals(VidApi.class.getName(), finder.getComponent().getClassName());
            assertEquals("407007", finder.getStringExtra("kpid"));
        }

        // With NotificationsPrefs.b(context, true) set, NotificationSubscriptionsDb.a("1001") must
        // be true before the notification menu item is clicked on page 1001 and false after.
        NotificationsPrefs.b(context, true);
        assertTrue(NotificationSubscriptionsDb.a("1001"));
        shadowOf(page("1001")).clickMenuItem(R.id.filmix_menu_notification);
        assertFalse(NotificationSubscriptionsDb.a("1001"));
    }

    @Test
    public void theMenuBlacklistsTheFilmWhichSearchAndListsSkipUntilItIsRemoved() throws Exception {
        signIn("demo", "demo1234");
        // Both films are blacklisted from their page menus, and each toast carries that page's
        // title.
        for (String film : new String[]{"1001", "1019"}) {
            Profile page = page(film);
            shadowOf(page).clickMenuItem(R.id.filmix_menu_blacklist);
            assertEquals(page.getString(R.string.filmix_blacklist_added, page.getTitle()), ShadowToast.getTextOfLatestToast());
        }
        BlackList blacklist = open(BlackList.class, new Intent());
        ListView rows = blacklist.findViewById(R.id.bl_list_view);
        // The film added last is listed first, and each title is followed by its source line.
        assertEquals("Под водой\nFilmix\nСеверный ветер\nFilmix\n", TestHost.text(rows));

        Searcher searcher = open(Searcher.class, new Intent());
        Intent bookmarks = new Intent().putExtra("i", 0).putExtra("t", "Мои закладки");
        // In the first pass, with both films blacklisted, the search results, the bookmarks list
        // and the history omit them. Between passes both rows are removed in the blacklist screen,
        // and the second pass expects all three places to show them again.
        for (boolean listed : new boolean[]{false, true}) {
            SearcherTest.search(searcher, "ветер");
            assertEquals(listed, SearcherTest.shown(searcher.findViewById(R.id.grid_searcher_filmix_view)).contains("Северный ветер"));
            // Film 1001 is checked by id in bookmarks, and the other film is checked by title in
            // history.
            assertEquals(listed, ListsTest.shown(open(Favourites.class, bookmarks).findViewById(R.id.favs_grid_view), "id").contains("1001"));
            assertEquals(listed, ListsTest.shown(open(LastSeen.class, new Intent()).findViewById(R.id.last_seen_drid_view), "title").contains("Под водой"));
            // Removed in the blacklist screen, both come back.
            for (int i = 0; i < 2; i++) {
                // Row 0 is tapped twice, confirming with the positive button each time, which is
                // expected to remove both entries.
                rows.performItemClick(null, 0, 0);
                ((AlertDialog) TestHost.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                TestHost.settle();
            }
        }
    }

    @Test
    public void aFilmTheSiteLacksClosesThePage() throws Exception {
        // An id the site lacks makes the page finish at once with the 404 toast.
        Profile page = page("99999");
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.filmix_profile_uri_error_404), ShadowToast.getTextOfLatestToast());
    }
}
