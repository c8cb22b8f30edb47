/*
 * Robolectric tests for the MainApp video grid, reached through the splash screen as a launcher
 * would reach it. The grid shows the first 20 videos of VideosData and loads the rest when the
 * last shown item is selected. A chosen genre filters the grid and sets a subtitle, and reset
 * brings back all videos. Tapping a video opens Profile, and the search dialog starts Search. Menu
 * actions go through a RoboMenu the screen fills itself, and dialog lists are reached through
 * TestHost.
 */
package org.pellato.api.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

import okhttp3.internal.ka0;
import okhttp3.internal.tv;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    private MainApp main;

    /** Starts the app as a launcher does with start mode 1 saved, and opens the screen the splash starts. */
    @Before
    public void startInModeOne() throws Exception {
        TestHost.startServer();
        ka0.b(RuntimeEnvironment.getApplication(), 1);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash's own intent is reused to build MainApp, so any extras the splash adds reach
        // the screen.
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainApp.class.getName(), opened.getComponent().getClassName());
        main = Robolectric.buildActivity(MainApp.class, opened).setup().get();
        TestHost.settle();
    }

    @Test
    public void listsTheNewestVideosAndLoadsTheNextPageAtTheEnd() throws Exception {
        GridView grid = main.findViewById(R.id.main_app_grid);
        List<String> all = VideosData.titles(VideosData.videos(v -> true));
        // The first page holds 20 videos, so this needs at least 20 in VideosData; expected order
        // is the data's order.
        assertEquals(all.subList(0, 20), VideosData.shown(grid.getAdapter()));

        // Selecting position 19, the last item of the first page, loads the next page, after which
        // every video is shown.
        grid.setSelection(19);
        TestHost.settle();
        assertEquals(all, VideosData.shown(grid.getAdapter()));
    }

    @Test
    public void aGenreListsItsVideosAndResetListsAllAgain() throws Exception {
        choose(R.id.main_app_genres, "Драма");
        GridView grid = main.findViewById(R.id.main_app_grid);
        List<String> dramas = VideosData.titles(VideosData.videos(v -> v.optString("genre").contains("Драма")));
        // The genre must match more than one video but fewer than 20. The filtered list then fits
        // on one page and differs from the unfiltered first page.
        assertTrue(dramas.size() > 1 && dramas.size() < 20);
        assertEquals(dramas, VideosData.shown(grid.getAdapter()));
        assertEquals(main.getString(R.string.genres) + ": Драма", main.getActionBar().getSubtitle());

        click(R.id.main_app_reset);
        TestHost.settle();
        // After reset the grid again shows the first 20 of all videos.
        assertEquals(VideosData.titles(VideosData.videos(v -> true)).subList(0, 20), VideosData.shown(grid.getAdapter()));
    }

    @Test
    public void aTapOpensTheVideosPageAndTheMenuOpensSearch() throws Exception {
        GridView grid = main.findViewById(R.id.main_app_grid);
        grid.performItemClick(null, 2, 2);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        // The tapped item and the "movie" extra are compared by their p() values.
        assertEquals(((tv) grid.getAdapter().getItem(2)).p(), ((tv) page.getSerializableExtra("movie")).p());

        click(R.id.main_app_search);
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        // The query field is found by walking the dialog's views.
        input(dialog.getWindow().getDecorView()).setText("ветер");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Search.class.getName(), search.getComponent().getClassName());
        assertEquals("ветер", search.getStringExtra("query"));
        // Search gets the typed text as "query" and "&q=" as "type".
        assertEquals("&q=", search.getStringExtra("type"));
    }

    /**
     * Depth-first search that returns the first EditText found, or null if there is none. The loop
     * condition ends at once for a view that is not a ViewGroup.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Builds a fresh RoboMenu, lets the screen fill it, then selects the item with the given id as
     * a tap would. findItem returns null if the screen adds no item with that id.
     */
    private void click(int itemId) {
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(itemId));
    }

    /**
     * Opens a menu item's dialog and clicks the entry whose string form equals value. If no entry
     * matches it throws AssertionError, so a missing value fails with its name.
     */
    private void choose(int itemId, String value) throws Exception {
        click(itemId);
        ListView values = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        for (int i = 0; i < values.getAdapter().getCount(); i++) {
            if (value.equals(String.valueOf(values.getAdapter().getItem(i)))) {
                values.performItemClick(null, i, i);
                TestHost.settle();
                return;
            }
        }
        throw new AssertionError(value + " not listed");
    }
}
