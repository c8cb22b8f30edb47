/*
 * Tests for the search screen: suggestions while typing, paged results, search history, the menu's
 * person and id searches, forwarding of view and global-search intents, voice input and the
 * outdated-version dialog. Expected titles come from matching, which filters the catalogue data
 * file, and are compared with shown, which reads titles back from the result grid. search and
 * shown are also called from ProfileTest, and choose from ProfileTest is used here, so the helpers
 * take plain Activity and GridView arguments.
 */
package com.pellato.fx.API;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.filmix.Views.Persons;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.e00;
import okhttp3.internal.vh0;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class SearcherTest {

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /** The stand-in catalogue's titles whose title, original title or year hold the text, in its order. */
    public static List<String> matching(String text) throws Exception {
        // The file is read on every call, and titles come back in the file's item order.
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/filmix.json")),
                StandardCharsets.UTF_8)).getJSONArray("items");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Title, original title and year are joined with spaces and lowercased, but the text
            // itself is not lowercased, so only lowercase queries can match. For example, "20"
            // matches every item whose year or either title contains 20.
            if ((item.getString("title") + " " + item.getString("original") + " " + item.getInt("year")).toLowerCase().contains(text)) {
                titles.add(item.getString("title"));
            }
        }
        return titles;
    }

    /**
     * Follows the same steps as ProfileTest.open but is typed to Searcher; inside this class the
     * unqualified open always means this one.
     */
    private static Searcher open(Intent intent) throws Exception {
        Searcher searcher = Robolectric.buildActivity(Searcher.class, intent).setup().get();
        TestHost.settle();
        return searcher;
    }

    public static AutoCompleteTextView box(Activity searcher) {
        return searcher.findViewById(R.id.autoCompleteTextView);
    }

    public static void search(Activity searcher, String text) throws Exception {
        // The text is set first and the search IME action delivered after it; settle follows
        // before the caller reads the grid.
        box(searcher).setText(text);
        box(searcher).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.settle();
    }

    /**
     * With the results of "20" shown (33 titles, pages of 12), scrolls to the end three times: the
     * next pages come, and past the last one nothing changes.
     */
    public static void pages(GridView grid, java.util.concurrent.Callable<List<String>> shown) throws Exception {
        List<String> all = matching("20");
        assertEquals(all.subList(0, 12), shown.call());
        // Each scroll selects the last loaded row. The expected totals are 24, then the full
        // count, then the full count again.
        for (int count : new int[]{24, all.size(), all.size()}) {
            grid.setSelection(grid.getAdapter().getCount() - 1);
            TestHost.settle();
            assertEquals(all.subList(0, count), shown.call());
        }
    }

    static List<String> shown(GridView grid) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each item's toString() and a pattern for the name attribute are passed to e00.a,
            // whose result is taken as the title. With no adapter the list is empty.
            titles.add(e00.a(adapter.getItem(i).toString(), "itemprop=\"name\" content=\"(.*?)\""));
        }
        return titles;
    }

    @Test
    public void typingSuggestsTitlesAndAChosenOneOpensItsPage() throws Exception {
        Searcher searcher = open(new Intent());
        // Only setText is called, with no search action, so the suggestion rows come from typing
        // alone.
        box(searcher).setText("ветер");
        TestHost.settle();
        ListView suggestions = searcher.findViewById(R.id.search_listView);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // Exactly one suggestion row, formatted as title / original / year.
        assertEquals(1, suggestions.getAdapter().getCount());
        assertTrue(TestHost.text(suggestions).contains("Северный ветер / North Wind / 2007"));

        suggestions.performItemClick(null, 0, 0);
        Intent page = shadowOf(searcher).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        // The suggestion opens Profile with the bare id.
        assertEquals("1001", page.getStringExtra("u"));
    }

    @Test
    public void aSearchListsTheMatchesPageByPageAndANewQueryStartsAtItsFirstPage() throws Exception {
        Searcher searcher = open(new Intent());
        GridView grid = searcher.findViewById(R.id.grid_searcher_filmix_view);
        search(searcher, "20");
        // The grid reading is passed as a lambda so that pages can read the grid again after each
        // scroll.
        pages(grid, () -> shown(grid));
        grid.performItemClick(null, 13, 13);
        // Row 13, which comes from the second page, must open a four-digit id starting with 10.
        assertTrue(shadowOf(searcher).getNextStartedActivity().getStringExtra("u").matches("10\\d\\d"));

        search(searcher, "ветер");
        // A new query replaces the earlier pages and shows its own full match list from the start.
        assertEquals(matching("ветер"), shown(grid));
        search(searcher, "");
        // An empty query leaves no rows. getCount is called directly here, so the adapter must
        // exist.
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void anotherSearchScreenLeavesTheResultsOfTheFirstOpenable() throws Exception {
        Searcher first = open(new Intent());
        search(first, "ветер");
        // A second Searcher is built and dropped, and the first screen's results must still open
        // the right page.
        open(new Intent());
        ((GridView) first.findViewById(R.id.grid_searcher_filmix_view)).performItemClick(null, 0, 0);
        Intent page = shadowOf(first).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertEquals("1001", page.getStringExtra("u"));
    }

    @Test
    public void aHistoryRowRunsItsOwnQueryAgain() throws Exception {
        Searcher first = open(new Intent());
        // Three queries run in order, and a new screen lists them newest first.
        for (String query : new String[]{"ветер", "шторм", "маяк"}) {
            search(first, query);
        }
        Searcher again = open(new Intent());
        ListView rows = again.findViewById(R.id.search_listView);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals("маяк\nшторм\nветер\n", TestHost.text(rows));
        // Row 1 holds the middle query; tapping it puts the query in the box and runs it.
        rows.performItemClick(null, 1, 1);
        TestHost.settle();
        assertEquals("шторм", box(again).getText().toString());
        assertEquals(matching("шторм"), shown(again.findViewById(R.id.grid_searcher_filmix_view)));
    }

    @Test
    public void theMenuOpensPersonSearchAndAKinopoiskIdAsked() throws Exception {
        Searcher searcher = open(new Intent());
        // on_search_menu_licked opens a dialog of search modes, and each mode is chosen by its row
        // text.
        searcher.on_search_menu_licked(null);
        ProfileTest.choose(TestHost.latestDialog(), "Поиск по актёрам, режиссёрам");
        assertEquals(Persons.class.getName(), shadowOf(searcher).getNextStartedActivity().getComponent().getClassName());

        searcher.on_search_menu_licked(null);
        ProfileTest.choose(TestHost.latestDialog(), "Поиск по КиноПоиск ID");
        AlertDialog ask = (AlertDialog) TestHost.latestDialog();
        // The entered id has spaces around it, yet the started screen's id extra must be the
        // digits alone.
        findEdit(ask.getWindow().getDecorView()).setText(" 407007 ");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        Intent kinopoisk = shadowOf(searcher).getNextStartedActivity();
        assertEquals(Kinopoisk.class.getName(), kinopoisk.getComponent().getClassName());
        assertEquals("407007", kinopoisk.getStringExtra("id"));
    }

    /**
     * Searches depth-first in child order and returns the first EditText, which may be the view
     * itself. Returns null when the tree has none.
     */
    public static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void linksAreForwardedToTheirPages() throws Exception {
        // A view intent for a film link starts Profile with the last path segment as "u" and
        // finishes the searcher.
        Searcher filmix = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://filmix.example/film/1001-north-wind.html")));
        Intent page = shadowOf(filmix).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertEquals("1001-north-wind.html", page.getStringExtra("u"));
        assertTrue(filmix.isFinishing());

        // A Rezka row of the global search: its id, "[rezka]" and the link, after the searchable's data.
        Searcher rezka = open(new Intent("GLOBALSEARCH", Uri.parse("content://ru.dalsanix.khd.app.data.VideoContentProvider/video/"
                + Uri.encode("[rezka]https://rezka.ag/films/drama/12-voices.html"))));
        // The bracketed prefix in the data selects the hdrezka Profile, which receives the link
        // without that prefix.
        Intent rezkaPage = shadowOf(rezka).getNextStartedActivity();
        assertEquals(com.pellato.hdrezka.views.Profile.class.getName(), rezkaPage.getComponent().getClassName());
        assertEquals("https://rezka.ag/films/drama/12-voices.html", rezkaPage.getStringExtra("u"));
    }

    /** Installs a speech recognizer, asks it through the screen's mic and answers "шторм". */
    public static void speak(Activity searcher, Runnable mic) throws Exception {
        // A ResolveInfo for the recognize-speech intent is registered with the shadow package
        // manager, so lookups for that intent resolve to an activity.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new android.content.pm.ActivityInfo();
        recognizer.activityInfo.packageName = "speech.example";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        mic.run();
        // The recognizer is started for a result, and its intent must ask for ru-RU.
        Intent asked = shadowOf(searcher).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals("ru-RU", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> said = new ArrayList<>();
        said.add("шторм");
        // The result comes back as RESULT_OK with one phrase and is then settled before the caller
        // reads the grid.
        shadowOf(searcher).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, said));
        TestHost.settle();
    }

    @Test
    public void theMicAsksTheRecognizerAndSearchesWhatWasSaid() throws Exception {
        Searcher searcher = open(new Intent());
        // The mic action here is on_clear_clicked; after the spoken text arrives, the grid must
        // match that query.
        speak(searcher, () -> searcher.on_clear_clicked(null));
        assertEquals(matching("шторм"), shown(searcher.findViewById(R.id.grid_searcher_filmix_view)));
    }

    @Test
    public void anOutdatedVersionIsSentToTheUpdater() throws Exception {
        // vh0.b is called with 319 before the screen opens. The screen must then show a dialog
        // with the update text, and its positive button must start UpdaterView and finish the
        // searcher.
        vh0.b(RuntimeEnvironment.getApplication(), 319);
        Searcher searcher = open(new Intent());
        AlertDialog gate = (AlertDialog) TestHost.latestDialog();
        assertTrue(TestHost.text(gate.getWindow().getDecorView()).contains("Необходимо обновить"));
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertEquals(UpdaterView.class.getName(), shadowOf(searcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(searcher.isFinishing());
    }
}
