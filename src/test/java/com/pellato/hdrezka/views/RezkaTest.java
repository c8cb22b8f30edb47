/*
 * Drives the catalogue, item page, search and bookmark screens end to end under Robolectric. Most
 * tests start SplashScreen in start mode 2 through startInRezkaMode, then follow each started
 * intent with open, which builds the next activity from that intent and settles it before any
 * assertion. Expected titles are read from stubs/standin/rezka.json by titles. The shown helper
 * reads back what a grid's adapter holds, so the two lists can be compared. Tests that need a
 * failing request change the standin.server system property and restore it in a finally block.
 */
package com.pellato.hdrezka.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellato.filmix.Views.Others.RezkaAccountTest;
import com.pellato.global.views.VidApi;

import org.json.JSONArray;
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
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.StartSectionPrefs;
import okhttp3.internal.e90;
import okhttp3.internal.ka0;
import okhttp3.internal.kj0;
import okhttp3.internal.StartPagePrefs;
import okhttp3.internal.xo;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class RezkaTest {

    /**
     * Robolectric's application context, used to write preference values before the test builds
     * the screens that use them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // Runs before every test, so each screen built below can load from it.
        TestHost.startServer();
    }

    @Test
    public void theCatalogueListsTheNewestItemsAndPagesToTheEnd() throws Exception {
        RezkaMain main = (RezkaMain) startInRezkaMode();
        GridView grid = main.findViewById(R.id.grid_items_view);
        List<String> newest = titles(null);
        // Pages hold 12 items. Selecting position 11, the last one shown, loads the next 12 (24 in
        // all), and selecting 23 loads the rest of the list. Selecting 29, past the final page,
        // must leave the list unchanged.
        assertEquals(newest.subList(0, 12), shown(grid.getAdapter()));
        grid.setSelection(11);
        TestHost.settle();
        assertEquals(newest.subList(0, 24), shown(grid.getAdapter()));
        grid.setSelection(23);
        TestHost.settle();
        assertEquals(newest, shown(grid.getAdapter()));
        grid.setSelection(29);
        TestHost.settle();
        assertEquals("a page past the last adds nothing", newest, shown(grid.getAdapter()));
        // The error page must stay hidden through all of the paging.
        assertEquals(View.GONE, main.findViewById(R.id.error_page).getVisibility());
    }

    @Test
    public void theStartTabSettingPicksTheFirstCategoryAndTheBarPicksAnother() throws Exception {
        // Stored before the splash runs, so RezkaMain opens on the grid of section "series"
        // instead of the newest items of every section.
        StartSectionPrefs.b(context, "nav_serials");
        RezkaMain main = (RezkaMain) startInRezkaMode();
        GridView grid = main.findViewById(R.id.grid_items_view);
        assertEquals(titles("series"), shown(grid.getAdapter()));
        // Navigation position 5 must switch the grid to the items of section "animation".
        main.getActionBar().setSelectedNavigationItem(5); // anime
        TestHost.settle();
        assertEquals(titles("animation"), shown(grid.getAdapter()));
    }

    @Test
    public void aListingThatFailsShowsTheErrorPageAndRetryLoadsIt() throws Exception {
        // Saved so the finally block can put the property back. The retry further down then
        // reaches the working server again.
        String server = System.getProperty("standin.server");
        RezkaMain main;
        try {
            // Requests to this address are expected to fail, so the first listing ends on the
            // error page.
            System.setProperty("standin.server", "http://localhost:9");
            main = (RezkaMain) startInRezkaMode();
            assertEquals(View.VISIBLE, main.findViewById(R.id.error_page).getVisibility());
        } finally {
            System.setProperty("standin.server", server);
        }
        // The property is already restored at this point. The update button therefore reloads the
        // first page of 12 and hides the error page.
        main.findViewById(R.id.main_update_btn).performClick();
        TestHost.settle();
        assertEquals(View.GONE, main.findViewById(R.id.error_page).getVisibility());
        assertEquals(titles(null).subList(0, 12), shown(((GridView) main.findViewById(R.id.grid_items_view)).getAdapter()));
    }

    @Test
    public void anItemOpensItsPageWithItsCommentsAndSourcesAndReopensAtTheNextStart() throws Exception {
        RezkaMain main = (RezkaMain) startInRezkaMode();
        GridView grid = main.findViewById(R.id.grid_items_view);
        // Keeps d() of the first item. The check after the page loads expects kj0.a() to equal it
        // with an r_ prefix.
        String link = ((xo) grid.getAdapter().getItem(0)).d();
        grid.performItemClick(null, 0, 0);
        Profile profile = (Profile) open(main);
        String page = TestHost.text(profile.getWindow().getDecorView());
        assertTrue(page, page.contains("Долгая дорога") && page.contains("The Long Road") && page.contains("Год: 2021")
                && page.contains("Жанр: Драмы, Приключения") && page.contains("Кинопоиск: 7.4, IMDb: 7.1")
                && page.contains("вернуть отцовский дом"));
        assertEquals("r_" + link, kj0.a());

        // A null view is passed to these click handlers. The play handler must start VidApi with
        // the English title in q, the year in y and the Russian title in title.
        profile.on_play_clicked(null);
        Intent sources = shadowOf(profile).getNextStartedActivity();
        assertEquals(VidApi.class.getName(), sources.getComponent().getClassName());
        assertEquals("The Long Road", sources.getStringExtra("q"));
        assertEquals("2021", sources.getStringExtra("y"));
        assertEquals("Долгая дорога", sources.getStringExtra("title"));

        // Comments is built from the intent the profile starts. Its list must hold two entries,
        // each adapter item being a JSON string.
        profile.on_comments_clicked(null);
        Comments comments = (Comments) open(profile);
        ListView list = comments.findViewById(R.id.filmix_api_comment_list);
        assertEquals(2, list.getAdapter().getCount());
        String first = new JSONObject((String) list.getAdapter().getItem(0)).toString();
        assertTrue(first, first.contains("Кирилл") && first.contains("Сильное кино"));

        // With this start-page choice, the next splash launch must reopen the item opened above as
        // a Profile whose from extra is "splash". Back from that screen must then start RezkaMain.
        StartPagePrefs.b(context, "Последний фильм");
        Profile reopened = (Profile) startInRezkaMode();
        assertEquals("splash", reopened.getIntent().getStringExtra("from"));
        assertTrue(TestHost.text(reopened.getWindow().getDecorView()).contains("Долгая дорога"));
        reopened.onBackPressed();
        assertEquals(RezkaMain.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageThatFailsToLoadClosesWithAToast() throws Exception {
        // Built directly with a link to a page that fails to load. After settling, the screen must
        // finish itself and show the 404 error toast.
        Profile profile = Robolectric.buildActivity(Profile.class,
                new Intent(context, Profile.class).putExtra("u", "/films/drama/9999-none-2020.html")).setup().get();
        TestHost.settle();
        assertTrue(profile.isFinishing());
        assertEquals(context.getString(R.string.filmix_profile_uri_error_404), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchSuggestsFindsAndPages() throws Exception {
        RezkaMain main = (RezkaMain) startInRezkaMode();
        // The search menu item starts Search, which open builds and settles.
        shadowOf(main).clickMenuItem(R.id.rezka_search);
        Search search = (Search) open(main);
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        // Typing alone, without the search action, must fill the suggestion list. Its first row
        // shows titles, year and rating, and clicking it starts Profile.
        field.setText("сад");
        TestHost.settle();
        ListView suggestions = search.findViewById(R.id.search_listView);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        String row = (String) suggestions.getAdapter().getItem(0);
        assertTrue(row, row.contains("Летний сад (Summer Garden, 2018)") && row.contains("Рейтинг КП: 6.9"));
        suggestions.performItemClick(null, 0, 0);
        assertEquals(Profile.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // The one-letter query runs through the IME search action and is expected in the history
        // checked by e90.a. It returns 12 results, then 21 after position 11 is selected, so the
        // second page holds 9. Clicking position 20, the last, starts a screen whose u extra
        // equals that item's d().
        field.setText("о");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
        assertTrue("the query is kept in the history", e90.a(context, "о"));
        GridView results = search.findViewById(R.id.rezka_searcher_grid_view);
        assertEquals(12, results.getAdapter().getCount());
        results.setSelection(11);
        TestHost.settle();
        assertEquals(21, results.getAdapter().getCount());
        results.performItemClick(null, 20, 20);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(((xo) results.getAdapter().getItem(20)).d(), opened.getStringExtra("u"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() throws Exception {
        // Built directly instead of through the catalogue. A query with no match must leave the
        // grid empty and show the not-found toast.
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        field.setText("нет такого фильма");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
        assertEquals(0, ((GridView) search.findViewById(R.id.rezka_searcher_grid_view)).getAdapter().getCount());
        assertEquals(context.getString(R.string.search_result_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBookmarksOfTheSignedInAccountListByCategoryAndPage() throws Exception {
        // The sign-in happens before the splash runs, so the bookmarks screen lists this account's
        // categories.
        RezkaAccountTest.signIn("demo", "demo1234");
        RezkaMain main = (RezkaMain) startInRezkaMode();
        shadowOf(main).clickMenuItem(R.id.rezka_favs);
        Favorites favorites = (Favorites) open(main);
        ListView categories = favorites.findViewById(R.id.rezka_favs_list_view);
        // The first of the two categories reports 14 items. This matches the grid after paging: 12
        // on the first page, then 14 once position 11 is selected.
        assertEquals(2, categories.getAdapter().getCount());
        String first = (String) categories.getAdapter().getItem(0);
        assertTrue(first, first.contains("Избранное") && first.contains("В разделе: 14"));

        categories.performItemClick(null, 0, 0);
        TestHost.settle();
        GridView grid = favorites.findViewById(R.id.rezka_favs_grid_items_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("Долгая дорога", ((xo) grid.getAdapter().getItem(0)).f());
        assertEquals(12, grid.getAdapter().getCount());
        grid.setSelection(11);
        TestHost.settle();
        assertEquals(14, grid.getAdapter().getCount());
    }

    /** Starts the splash in start mode 2 and opens the screen it starts. */
    private Activity startInRezkaMode() throws Exception {
        // Written before the splash is built. The returned screen is whatever the splash started,
        // so callers cast it to the class they expect.
        ka0.b(context, 2);
        return open(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    /** Opens the screen that the given one started last, and lets it load. */
    private static Activity open(Activity from) throws Exception {
        // Robolectric removes the intent it returns from the queue of started activities, so each
        // call takes the next start. The class named in the component is built with that same
        // intent, so its extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestHost.settle();
        return screen;
    }

    /** Titles of the stand-in's items of one section (null: all), newest first. */
    private static List<String> titles(String section) throws Exception {
        // The path is relative, so the file is read from the working directory on every call.
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/rezka.json")),
                StandardCharsets.UTF_8)).getJSONArray("items");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            // A null section keeps every item; otherwise the section string must match exactly.
            if (section == null || items.getJSONObject(i).getString("section").equals(section)) {
                found.add(items.getJSONObject(i));
            }
        }
        // Sorts by the added strings in descending lexicographic order, newest first. An item
        // without added gets an empty string from optString and so sorts last.
        found.sort((a, b) -> b.optString("added").compareTo(a.optString("added")));
        List<String> titles = new ArrayList<>();
        for (JSONObject item : found) {
            titles.add(item.getString("title"));
        }
        return titles;
    }

    private static List<String> shown(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // A null adapter yields an empty list instead of an exception. A grid without an adapter
        // then simply fails an equality check against a non-empty expected list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(((xo) adapter.getItem(i)).f());
        }
        return titles;
    }
}
