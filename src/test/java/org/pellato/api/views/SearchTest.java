/*
 * Robolectric tests of the Search activity. Each test drives the search box, the mode menu, the
 * suggestion list or the result views, then compares what the adapters hold against lists that
 * VideosData builds from the catalogue JSON file. The setup method starts the TestHost server
 * before it builds the activity, so requests made during setup have a server to reach. It also
 * keeps the box and grid views that every test shares. After each action the tests call
 * TestHost.settle before any assertion reads an adapter.
 */
package org.pellato.api.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import okhttp3.internal.tv;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private Search search;
    private AutoCompleteTextView box;
    private GridView grid;

    @Before
    public void open() throws Exception {
        TestHost.startServer();
        search = Robolectric.buildActivity(Search.class).setup().get();
        box = search.findViewById(R.id.main_app_edit_box);
        grid = search.findViewById(R.id.main_app_search_grid_view);
        TestHost.settle();
    }

    @Test
    public void eachSearchByModeFindsItsVideos() throws Exception {
        // Each row holds the menu position, the query, the JSON field the expected list filters
        // on, and the hint string that position must set. For example, position 1 searches "clara
        // voss" and expects each catalogue video whose actors field contains that text, ignoring
        // case.
        Object[][] modes = {
                {0, "ветер", "title", R.string.search_hint},
                {1, "clara voss", "actors", R.string.search_hint_actor},
                {2, "Helen Ward", "director", R.string.search_hint_director},
        };
        for (Object[] mode : modes) {
            // The mode is chosen by opening the menu and tapping the row in the latest dialog's
            // list. The hint check proves the choice took effect before the search runs.
            search.on_menu_clicked(null);
            ListView choices = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
            choices.performItemClick(null, (Integer) mode[0], (Integer) mode[0]);
            assertEquals(search.getString((Integer) mode[3]), box.getHint().toString());
            find((String) mode[1]);
            // Expected titles are sorted newest first by VideosData.videos, so the grid's order is
            // checked as well as its contents.
            List<String> expected = VideosData.titles(VideosData.videos(
                    v -> v.optString((String) mode[2]).toLowerCase().contains(((String) mode[1]).toLowerCase())));
            // The message joins the field and the query, so a failing row can be told apart from
            // the others.
            assertEquals(mode[2] + " " + mode[1], expected, VideosData.shown(grid.getAdapter()));
        }
    }

    @Test
    public void theGridLoadsTheNextTwentyAtItsEnd() throws Exception {
        // A match here tests title and original_title joined together. The grid must first hold
        // exactly the first 20 matches.
        find("а");
        List<String> all = VideosData.titles(VideosData.videos(
                v -> (v.optString("title") + v.optString("original_title")).toLowerCase().contains("а")));
        assertEquals(all.subList(0, 20), VideosData.shown(grid.getAdapter()));

        // Selecting position 19, the last row loaded, triggers the next load. The grid must then
        // hold every match.
        grid.setSelection(19);
        TestHost.settle();
        assertEquals(all, VideosData.shown(grid.getAdapter()));
    }

    @Test
    public void typingSuggestsAndAHistoryRowSearchesAgain() throws Exception {
        // Only text is typed, with no search action, so only suggestions appear. For "Север" there
        // must be exactly one row, and that row is a JSON string.
        box.setText("Север");
        TestHost.settle();
        ListView suggestions = search.findViewById(R.id.main_app_search_suggestions);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertEquals(1, suggestions.getAdapter().getCount());
        assertEquals("Северный ветер / North Wind / 2019",
                new JSONObject((String) suggestions.getAdapter().getItem(0)).getString("title"));
        suggestions.performItemClick(null, 0, 0);
        TestHost.settle();
        // Tapping a server suggestion must start no activity. The grid adapter is still null
        // because no search has run yet in this test.
        assertNull("a server suggestion opens nothing", shadowOf(search).getNextStartedActivity());
        assertNull("and searches nothing", grid.getAdapter());

        // These two searches become history. Emptying the box then shows two rows, with "мост" at
        // row 0 and "ветер" at row 1, so tapping row 1 runs "ветер" again and shows one film.
        find("ветер");
        find("мост");
        box.setText("");
        assertEquals(2, suggestions.getAdapter().getCount());
        suggestions.performItemClick(null, 1, 1);
        TestHost.settle();
        assertEquals(Arrays.asList("Северный ветер"), VideosData.shown(grid.getAdapter()));
    }

    @Test
    public void aTappedResultInTheListOrTheGridOpensItsVideosPage() throws Exception {
        find("последний");
        ListView list = search.findViewById(R.id.main_app_search_list_view);
        // One query fills both the list and the grid. The same tap at position 1 on each must
        // start Profile, with that row's item in the "movie" extra.
        for (android.widget.AbsListView results : new android.widget.AbsListView[]{list, grid}) {
            results.performItemClick(null, 1, 1);
            Intent page = shadowOf(search).getNextStartedActivity();
            assertEquals(Profile.class.getName(), page.getComponent().getClassName());
            assertEquals(VideosData.shown(results.getAdapter()).get(1), ((tv) page.getSerializableExtra("movie")).p());
        }
    }

    /** Types the text and presses the keyboard's search key. */
    private void find(String text) throws Exception {
        box.setText(text);
        // The search runs on the editor action, not on a text change, which is why typing alone
        // leaves the grid empty.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
    }
}
