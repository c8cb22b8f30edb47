/*
 * Tests the Searcher screen against the test server: suggestions while typing, paged results in
 * the grid, the history list, the menu entry for a Kinopoisk id, opening from a link, and voice
 * input. Helpers from the API package's SearcherTest type, search and page through results, while
 * this file reads grid titles through the adapter's JSON items. Every test builds its own Searcher
 * and settles it; the search history carries over from one screen to the next.
 */
package com.pellato.filmix.Views;

import static com.pellato.fx.API.SearcherTest.box;
import static com.pellato.fx.API.SearcherTest.matching;
import static com.pellato.fx.API.SearcherTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.fx.API.Profile;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/** The search screen on the Filmix app API (no caller in the app; an Intent opens it). */
@RunWith(RobolectricTestRunner.class)
public class SearcherTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /**
     * setup and then settle, so anything the screen loads on start is done before the test looks.
     */
    private static Searcher open(Intent intent) throws Exception {
        Searcher searcher = Robolectric.buildActivity(Searcher.class, intent).setup().get();
        TestHost.settle();
        return searcher;
    }

    /**
     * Titles come from each grid item printed as JSON; a grid with no adapter yet gives an empty
     * list rather than an error.
     */
    private static List<String> shown(Searcher searcher) throws Exception {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = ((GridView) searcher.findViewById(R.id.grid_searcher_filmix_view)).getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(new JSONObject(adapter.getItem(i).toString()).getString("title"));
        }
        return titles;
    }

    @Test
    public void typingSuggestsTitlesWithTheirActorsAndAChosenOneOpensItsPage() throws Exception {
        Searcher searcher = open(new Intent());
        // Typing alone, with no search action, fills the suggestion list; each entry shows title /
        // original / year and then its actors on the next line.
        box(searcher).setText("ветер");
        TestHost.settle();
        ListView suggestions = searcher.findViewById(R.id.search_listView);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals("Северный ветер / North Wind / 2007\nАнна Смирнова, Мария Лопес\n", TestHost.text(suggestions));
        suggestions.performItemClick(null, 0, 0);
        Intent page = shadowOf(searcher).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        // The chosen suggestion opens Profile with its id as u.
        assertEquals("1001", page.getStringExtra("u"));
    }

    @Test
    public void aSearchPagesOnScrollAndANewOrEmptyQueryStartsAgain() throws Exception {
        Searcher searcher = open(new Intent());
        GridView grid = searcher.findViewById(R.id.grid_searcher_filmix_view);
        // pages scrolls the grid through each page of results for 20 and checks every step with
        // shown.
        search(searcher, "20");
        com.pellato.fx.API.SearcherTest.pages(grid, () -> shown(searcher));
        // Scrolling past the last page must leave no toast at all.
        assertEquals("past the last page nothing is said", null, ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 13, 13);
        // The item at position 13 must open a Profile whose id is 10 followed by two digits.
        assertTrue(shadowOf(searcher).getNextStartedActivity().getStringExtra("u").matches("10\\d\\d"));

        search(searcher, "ветер");
        // A new query replaces the earlier results rather than adding to them.
        assertEquals(matching("ветер"), shown(searcher));
        search(searcher, "");
        // An empty query does not keep the old results; it shows the not-found toast.
        assertEquals(searcher.getString(R.string.filmix_search_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHistoryRowRunsItsOwnQueryAgain() throws Exception {
        Searcher first = open(new Intent());
        // Three searches on one screen fill the history that a new screen lists newest first.
        for (String query : new String[]{"ветер", "шторм", "маяк"}) {
            search(first, query);
        }
        Searcher again = open(new Intent());
        ListView rows = again.findViewById(R.id.search_listView);
        assertEquals("маяк\nшторм\nветер\n", TestHost.text(rows));
        // Row 2 holds the oldest query, ветер, and clicking it runs that search again.
        rows.performItemClick(null, 2, 2);
        TestHost.settle();
        assertEquals(matching("ветер"), shown(again));
    }

    @Test
    public void aKinopoiskIdFromTheMenuOpensItsPage() throws Exception {
        Searcher searcher = open(new Intent());
        // The menu opens as a dialog with a list; entry 1 asks for a Kinopoisk id.
        searcher.on_search_menu_licked(null);
        ListView menu = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        menu.performItemClick(null, 1, 1);
        AlertDialog ask = (AlertDialog) TestHost.latestDialog();
        com.pellato.fx.API.SearcherTest.findEdit(ask.getWindow().getDecorView()).setText("407007");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        // Confirming the id starts Kinopoisk with it as the id extra.
        Intent kinopoisk = shadowOf(searcher).getNextStartedActivity();
        assertEquals(Kinopoisk.class.getName(), kinopoisk.getComponent().getClassName());
        assertEquals("407007", kinopoisk.getStringExtra("id"));
    }

    @Test
    public void aLinkIsForwardedToItsPage() throws Exception {
        // A film link given as ACTION_VIEW data is forwarded to Profile with the link's last path
        // segment as u, and the search screen finishes.
        Searcher searcher = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://filmix.example/film/1005-through-the-storm.html")));
        Intent page = shadowOf(searcher).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertEquals("1005-through-the-storm.html", page.getStringExtra("u"));
        assertTrue(searcher.isFinishing());
    }

    @Test
    public void theMicAsksTheRecognizerAndSearchesWhatWasSaid() throws Exception {
        Searcher searcher = open(new Intent());
        // The passed action, on_clear_clicked, is what starts voice input here; the results must
        // equal those of a typed search for шторм.
        com.pellato.fx.API.SearcherTest.speak(searcher, () -> searcher.on_clear_clicked(null));
        assertEquals(matching("шторм"), shown(searcher));
    }
}
