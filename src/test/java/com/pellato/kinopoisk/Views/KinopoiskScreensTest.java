/*
 * Tests the Kinopoisk screens: KPMain with its rows of updates, KPList with paging and list mode,
 * KPSearch, and Search, whose results open the hdrezka Profile screen. The titles helper reads
 * expected titles from stubs/standin/kinopoisk.json, filters them by serial flag and category, and
 * sorts them newest first. These are compared either with rowTitles, which is the text of a row
 * split by line, or with shown, which is the title_ru of each adapter item. The open helper builds
 * the screen named by the last started intent and settles it. Failing requests come from changing
 * the standin.server property and restoring it in a finally block.
 */
package com.pellato.kinopoisk.Views;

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

import com.pellato.filmix.Views.Others.Kinopoisk;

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
import java.util.Arrays;
import java.util.List;

import okhttp3.internal.jb0;
import okhttp3.internal.xo;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class KinopoiskScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    @Test
    public void theUpdatesFillSixRowsAndMorePagesTheListToItsEnd() throws Exception {
        KPMain main = Robolectric.buildActivity(KPMain.class).setup().get();
        TestHost.settle();
        // movies holds every non-serial film, and the first row must show its 10 newest.
        List<String> movies = titles(false, "");
        List<String> russian = titles(false, "Russian");
        // The Russian row leaves out films already in the first row, so a Russian film among the
        // 10 newest appears only there.
        russian.removeAll(movies.subList(0, 10));
        assertEquals(movies.subList(0, 10), rowTitles(main, R.id.kp_movies_list));
        assertEquals(russian, rowTitles(main, R.id.kp_rus_movies_list));
        // All six category cards must be visible, and the loading view gone, once the requests
        // settle.
        for (int card : new int[]{R.id.kp_movies_card, R.id.kp_rus_movies_card, R.id.kp_serials_card,
                R.id.kp_rus_serials_card, R.id.kp_anime_card, R.id.kp_anime_serial_card}) {
            assertEquals(View.VISIBLE, main.findViewById(card).getVisibility());
        }
        assertEquals(View.GONE, main.findViewById(R.id.kp_loading).getVisibility());

        // The view tagged "0" opens the full list of the first row's category.
        main.getWindow().getDecorView().findViewWithTag("0").performClick();
        KPList list = (KPList) open(main);
        GridView grid = list.findViewById(R.id.kp_list_grid);
        // Pages hold 10: selecting position 9 loads the rest, so the list then equals every movie.
        // Selecting 15 afterwards, past the last page, must add nothing. Position 15 is clicked
        // below, so at least 16 films are expected.
        assertEquals(movies.subList(0, 10), shown(grid.getAdapter()));
        grid.setSelection(9);
        TestHost.settle();
        assertEquals(movies, shown(grid.getAdapter()));
        grid.setSelection(15);
        TestHost.settle();
        assertEquals("a page past the last adds nothing", movies, shown(grid.getAdapter()));

        grid.performItemClick(null, 15, 15);
        Intent film = shadowOf(list).getNextStartedActivity();
        assertEquals(Kinopoisk.class.getName(), film.getComponent().getClassName());
        // The id extra must be the kinopoisk_id of the clicked item, read by parsing that item's
        // string as JSON.
        assertEquals(new JSONObject(grid.getAdapter().getItem(15).toString()).getString("kinopoisk_id"), film.getStringExtra("id"));
    }

    @Test
    public void aScreenMadeAgainWhileTheFirstLoadsFillsEachRowWithItsOwnCategory() throws Exception {
        // Only created, never resumed or settled, so its first request is still pending while the
        // second screen loads. The second screen's rows must still hold their own categories.
        Robolectric.buildActivity(KPMain.class).create(); // its first request is still out
        KPMain main = Robolectric.buildActivity(KPMain.class).setup().get();
        TestHost.settle();
        List<String> movies = titles(false, "");
        List<String> russian = titles(false, "Russian");
        russian.removeAll(movies.subList(0, 10));
        assertEquals(movies.subList(0, 10), rowTitles(main, R.id.kp_movies_list));
        assertEquals(russian, rowTitles(main, R.id.kp_rus_movies_list));
    }

    @Test
    public void theListModeShowsTheListInsteadOfTheGrid() throws Exception {
        // Stored before KPList is built, so the screen starts in list mode. With id 2 its rows
        // must be the 10 newest serials.
        jb0.b(context, "Список");
        KPList list = Robolectric.buildActivity(KPList.class, new Intent(context, KPList.class).putExtra("id", 2)).setup().get();
        TestHost.settle();
        assertEquals(View.GONE, list.findViewById(R.id.kp_list_grid).getVisibility());
        ListView rows = list.findViewById(R.id.kp_list_list);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(titles(true, "").subList(0, 10), shown(rows.getAdapter()));
    }

    @Test
    public void theTitleSearchSuggestsFindsAndOpensTheFilm() throws Exception {
        KPMain main = Robolectric.buildActivity(KPMain.class).setup().get();
        // The search menu item starts KPSearch.
        shadowOf(main).clickMenuItem(R.id.kp_search);
        KPSearch search = (KPSearch) open(main);
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        field.setText("сад");
        TestHost.settle();
        ListView suggestions = search.findViewById(R.id.search_listView);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // A suggestion row joins the two titles and the year with " / ", and clicking it must pass
        // "7011" in the id extra.
        assertEquals("Летний сад / Summer Garden / 2018", new JSONObject(suggestions.getAdapter().getItem(0).toString()).getString("title"));
        suggestions.performItemClick(null, 0, 0);
        assertEquals("7011", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        // Two letters run through the IME action fill the result grid. Only these three titles are
        // required among the results, not their order or count.
        field.setText("ст");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
        GridView grid = search.findViewById(R.id.grid_searcher_filmix_view);
        List<String> found = shown(grid.getAdapter());
        assertTrue(found.toString(), found.containsAll(Arrays.asList("Последняя станция", "Стальной страж", "Стальное сердце")));
        grid.performItemClick(null, 0, 0);
        assertEquals(new JSONObject(grid.getAdapter().getItem(0).toString()).getString("kinopoisk_id"),
                shadowOf(search).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void anEmptyTitleSearchFindsNothingAndSaysSo() throws Exception {
        // The field is left empty before the search action, which must end with the not-found
        // toast.
        KPSearch search = Robolectric.buildActivity(KPSearch.class).setup().get();
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
        assertEquals(context.getString(R.string.filmix_search_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKinopoiskSearchSuggestsFromKinopoiskAndFindsOnRezka() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
        field.setText("дорог");
        TestHost.settle();
        ListView suggestions = search.findViewById(R.id.search_listView);
        // Suggestions here carry the joined titles and year in title, and country, genres and KP
        // rating in cat. Clicking the first must pass "7001" in the id extra.
        JSONObject row = new JSONObject(suggestions.getAdapter().getItem(0).toString());
        assertEquals("Долгая дорога / The Long Road / 2021", row.getString("title"));
        assertEquals("США, драма, приключения・KP: 7.4", row.getString("cat"));
        suggestions.performItemClick(null, 0, 0);
        assertEquals("7001", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        // The same text is set again before the IME action runs the full search. The grid's first
        // item must open the hdrezka Profile with its d() in the u extra.
        field.setText("дорог");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
        GridView grid = search.findViewById(R.id.rezka_searcher_grid_view);
        assertEquals("Долгая дорога", ((xo) grid.getAdapter().getItem(0)).f());
        grid.performItemClick(null, 0, 0);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(com.pellato.hdrezka.views.Profile.class.getName(), page.getComponent().getClassName());
        assertEquals(((xo) grid.getAdapter().getItem(0)).d(), page.getStringExtra("u"));
    }

    @Test
    public void aSearchWhoseReplyFailsSaysSo() throws Exception {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        // Saved so the finally block can restore it for later tests. The toast is checked after
        // the restore, because the request has already failed during settle.
        String server = System.getProperty("standin.server");
        try {
            System.setProperty("standin.server", "http://localhost:9");
            AutoCompleteTextView field = search.findViewById(R.id.autoCompleteTextView);
            field.setText("дорог");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestHost.settle();
        } finally {
            System.setProperty("standin.server", server);
        }
        // Asserted as a literal string rather than through a resource id.
        assertEquals("Не удалось отправить запрос, ошибка интернета", ShadowToast.getTextOfLatestToast());
    }

    private static Activity open(Activity from) throws Exception {
        // Removes the latest start from the queue and builds its class with that intent, so extras
        // reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity screen = (Activity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestHost.settle();
        return screen;
    }

    /** Titles of the stand-in's films or serials of one category ("" any), newest first. */
    private static List<String> titles(boolean serials, String category) throws Exception {
        JSONArray films = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/kinopoisk.json")),
                StandardCharsets.UTF_8)).getJSONArray("films");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < films.length(); i++) {
            JSONObject film = films.getJSONObject(i);
            // A film must match the serial flag exactly, and an empty category accepts any
            // category.
            if (film.getBoolean("serial") == serials && (category.isEmpty() || category.equals(film.getString("category")))) {
                found.add(film);
            }
        }
        // Descending lexicographic order of the added strings, with films lacking added sorting
        // last.
        found.sort((a, b) -> b.optString("added").compareTo(a.optString("added")));
        List<String> titles = new ArrayList<>();
        for (JSONObject film : found) {
            titles.add(film.getString("nameRU"));
        }
        return titles;
    }

    private static List<String> rowTitles(Activity screen, int row) {
        // The text TestHost.text gathers for the row is split on newlines, one entry per line, so
        // each title must sit on its own line.
        return Arrays.asList(TestHost.text(screen.findViewById(row)).split("\n"));
    }

    private static List<String> shown(ListAdapter adapter) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item is turned into a string and parsed as JSON, and its title_ru is
            // what gets compared with titles.
            titles.add(new JSONObject(adapter.getItem(i).toString()).getString("title_ru"));
        }
        return titles;
    }
}
