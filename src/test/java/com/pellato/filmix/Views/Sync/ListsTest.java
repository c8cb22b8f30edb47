/*
 * Robolectric tests for the account list screens in this package (bookmarks, watch history,
 * subscriptions and notifications), run against the server TestHost starts before each test. Each
 * test signs in with ProfileTest.signIn, reaches a screen either through the splash via startPage
 * or directly through ProfileTest.open, and compares the adapter's rows with expected ids or
 * titles, some rebuilt from the catalogue data file. shown turns adapter items into one JSON field
 * per row, and ProfileTest uses it as well. Reopening a screen with a fresh activity is how these
 * tests check that a change was kept rather than only drawn.
 */
package com.pellato.filmix.Views.Sync;

import static com.pellato.fx.API.ProfileTest.open;
import static com.pellato.fx.API.ProfileTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.pellato.fx.API.Profile;
import com.pellato.fx.FilmixMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.internal.StartPagePrefs;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Runs before every test, so the server is up before any screen in the test is built.
     */
    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /** The screen that the splash opens for the saved start page. */
    static Activity startPage(String page) throws Exception {
        // Called before the splash is built, so the value is already stored when SplashScreen runs
        // its setup.
        StartPagePrefs.b(RuntimeEnvironment.getApplication(), page);
        // setup() takes the splash through its lifecycle, and the activity it starts is recorded
        // by the shadow instead of being launched.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        // The started intent names its target only by class name, so the class is loaded by
        // reflection and checked to be an Activity; a non-Activity target fails with
        // ClassCastException. The same intent is passed on, so the target gets the splash's
        // extras.
        return open(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened);
    }

    /** Signs out through the catalogue's account dialog. */
    static void signOut() throws Exception {
        // This is the same login menu item that signIn uses; while signed in it leads to the
        // dialog whose negative button this helper presses.
        FilmixMain main = open(FilmixMain.class, new Intent());
        main.onOptionsItemSelected(((ActionMenuView) main.findViewById(R.id.amvMenu)).getMenu().findItem(R.id.filmix_login));
        // Settled between the menu action and reading the dialog, and again after the click,
        // before the caller opens the next screen.
        TestHost.settle();
        ((AlertDialog) TestHost.latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
    }

    /**
     * Each adapter item's toString() must be JSON object text that holds the field, or getString
     * throws JSONException. A grid with no adapter yields an empty list instead of failing.
     */
    public static List<String> shown(GridView grid, String field) throws Exception {
        List<String> values = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            values.add(new JSONObject(adapter.getItem(i).toString()).getString(field));
        }
        return values;
    }

    @Test
    public void theBookmarksStartPageListsTheAccountsBookmarksPageByPage() throws Exception {
        signIn("demo", "demo1234");
        // The splash must route this saved label to the Favourites screen of this package.
        Activity favourites = startPage("Моих закладок");
        assertEquals(Favourites.class, favourites.getClass());
        // The expected order is rebuilt from the catalogue data file: the ids under
        // lists.101.favourites, taken in the file's item order and then sorted.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/filmix.json")), StandardCharsets.UTF_8));
        List<String> ids = new ArrayList<>();
        JSONArray saved = data.getJSONObject("lists").getJSONObject("101").getJSONArray("favourites");
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < data.getJSONArray("items").length(); i++) {
            JSONObject item = data.getJSONArray("items").getJSONObject(i);
            // Membership is a substring test on the array's JSON text, so it matches only ids
            // stored there as quoted strings; an id stored as a number would not match.
            if (saved.toString().contains("\"" + item.getInt("id") + "\"")) {
                items.add(item);
            }
        }
        // The date strings are compared as text, and the reversal puts the newest first; an item
        // without a date gets "" from optString and ends up last.
        items.sort(Comparator.comparing((JSONObject item) -> item.optString("date")).reversed());
        for (JSONObject item : items) {
            ids.add(String.valueOf(item.getInt("id")));
        }

        GridView grid = favourites.findViewById(R.id.favs_grid_view);
        // The first load shows exactly the first 12 expected ids.
        assertEquals(ids.subList(0, 12), shown(grid, "id"));
        // There are two scrolls to the last row: after the first one every expected id must be
        // shown, and the second must add nothing, so no further page exists.
        for (int i = 0; i < 2; i++) {
            grid.setSelection(grid.getAdapter().getCount() - 1);
            TestHost.settle();
            assertEquals(ids, shown(grid, "id"));
        }
        // Position 13 lies in the part loaded by scrolling, and ids.get(13) needs at least 14
        // expected ids. The row must open Profile with that id in the "u" extra.
        grid.performItemClick(null, 13, 13);
        Intent page = shadowOf(favourites).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertEquals(ids.get(13), page.getStringExtra("u"));
    }

    @Test
    public void signedOutTheListIsRefusedAndNoEarlierSessionIsSent() throws Exception {
        signIn("demo", "demo1234");
        // The same intent, with list index 0 in "i" and a title in "t", is opened both before and
        // after signing out.
        Intent bookmarks = new Intent().putExtra("i", 0).putExtra("t", "Мои закладки");
        // While signed in, the first load holds 12 rows.
        assertEquals(12, ((GridView) open(Favourites.class, bookmarks).findViewById(R.id.favs_grid_view)).getAdapter().getCount());
        signOut();
        // After sign-out the same intent makes the screen finish at once and show
        // favs_load_net_error formatted with the string "0".
        Favourites again = open(Favourites.class, bookmarks);
        assertTrue(again.isFinishing());
        assertEquals(String.format(again.getString(R.string.favs_load_net_error), "0"), ShadowToast.getTextOfLatestToast());

        // The other account screens react differently when signed out: history shows its empty
        // view, subscriptions finish with the reauth toast, and notifications show their empty
        // view.
        LastSeen history = open(LastSeen.class, new Intent());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_history_view).getVisibility());
        Subscriptions subscriptions = open(Subscriptions.class, new Intent());
        assertEquals(subscriptions.getString(R.string.auth_error_reauth), ShadowToast.getTextOfLatestToast());
        assertTrue(subscriptions.isFinishing());
        Notifications notifications = open(Notifications.class, new Intent());
        assertEquals(View.VISIBLE, notifications.findViewById(R.id.filmix_comment_empty).getVisibility());
    }

    @Test
    public void theHistoryStartPageListsTheWatchedFilmsLatestFirstAndRemovesOne() throws Exception {
        signIn("kinoman", "secret77");
        Activity history = startPage("Историю просмотров");
        assertEquals(LastSeen.class, history.getClass());
        GridView grid = history.findViewById(R.id.last_seen_drid_view);
        // For this account the history is expected latest first, in exactly this order.
        assertEquals(List.of("Отдел", "Сквозь шторм", "Код молчания", "Приключения Пиксика"), shown(grid, "title"));

        // A tap on row 1 opens that film's page with id 1005 in "u".
        grid.performItemClick(null, 1, 1);
        assertEquals("1005", shadowOf(history).getNextStartedActivity().getStringExtra("u"));
        // Long-pressing row 1 opens a dialog; its first option removes the entry, and the grid is
        // read again after settle.
        AdapterView.OnItemLongClickListener hold = grid.getOnItemLongClickListener();
        hold.onItemLongClick(grid, null, 1, 1);
        TestHost.list(TestHost.latestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        TestHost.settle();
        List<String> left = List.of("Отдел", "Код молчания", "Приключения Пиксика");
        assertEquals(left, shown(grid, "title"));
        // A newly opened screen shows the same three titles, so the removal was kept and not only
        // applied to the open adapter.
        assertEquals(left, shown(open(LastSeen.class, new Intent()).findViewById(R.id.last_seen_drid_view), "title"));
    }

    @Test
    public void clearingTheHistoryAsksFirstAndEmptiesIt() throws Exception {
        signIn("demo", "demo1234");
        LastSeen history = open(LastSeen.class, new Intent());
        // The demo account starts with three history rows.
        assertEquals(3, ((GridView) history.findViewById(R.id.last_seen_drid_view)).getAdapter().getCount());
        history.onOptionsItemSelected(new RoboMenuItem(R.id.menu_last_seen_removeall));
        // The menu item only asks for confirmation: the empty view stays GONE until the positive
        // button is pressed.
        AlertDialog confirm = (AlertDialog) TestHost.latestDialog();
        assertEquals(View.GONE, history.findViewById(R.id.empty_history_view).getVisibility());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertEquals("История просмотров очищена", ShadowToast.getTextOfLatestToast());
        // After confirming, both the open screen and a newly opened one show the empty view.
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_history_view).getVisibility());
        assertEquals(View.VISIBLE, open(LastSeen.class, new Intent()).findViewById(R.id.empty_history_view).getVisibility());
    }

    @Test
    public void subscriptionsListTheFilmsTheAccountFollows() throws Exception {
        signIn("kinoman", "secret77");
        Subscriptions subscriptions = open(Subscriptions.class, new Intent());
        GridView grid = subscriptions.findViewById(R.id.subs_grid_view);
        // TestHost.text collects the grid's text, which also serves as the assertion message, so a
        // failure prints what was shown.
        String shown = TestHost.text(grid);
        assertTrue(shown, shown.contains("Отдел"));
        assertTrue(shown, !shown.contains("Северный ветер"));
        grid.performItemClick(null, 0, 0);
        // Row 0 must open a page whose "u" holds a path containing /film/10, where the other lists
        // pass bare ids.
        assertTrue(shadowOf(subscriptions).getNextStartedActivity().getStringExtra("u").contains("/film/10"));
    }

    @Test
    public void theBellCountsTheUnreadNotificationsAndOpensTheirList() throws Exception {
        signIn("kinoman", "secret77");
        FilmixMain main = open(FilmixMain.class, new Intent());
        // assertEquals compares against the String "3", so the field must hold that string and not
        // an Integer.
        assertEquals("3", ReflectionHelpers.getField(main, "unreadCount"));
        main.onOptionsItemSelected(((ActionMenuView) main.findViewById(R.id.amvMenu)).getMenu().findItem(R.id.ic_notification));
        // The bell item starts Notifications, and the test opens that exact started intent.
        Notifications notifications = open(Notifications.class, shadowOf(main).getNextStartedActivity());
        android.widget.ListView rows = notifications.findViewById(R.id.filmix_comment_list);
        assertEquals(3, rows.getAdapter().getCount());
        // A row's text begins with the film title, a colon and the message.
        assertTrue(rows.getAdapter().getItem(0).toString().startsWith("Отдел: Вышла 6 серия"));
        rows.performItemClick(null, 2, 2);
        // Row 2 opens film 1028.
        assertEquals("1028", shadowOf(notifications).getNextStartedActivity().getStringExtra("u"));
    }
}
