/*
 * Queries the app's search-suggestion provider as the system search host does: through the content
 * resolver, with a URI under the suggest-query path and the typed text as the selection argument.
 * Tests choose the search source with ka0.b or with the Global shared preferences, then read one
 * suggestion column from every row through column(). The first test also resolves the intent built
 * for a chosen row, checks that it reaches Searcher, and checks that Searcher opens Profile with
 * the row's id.
 */
package ru.dalsanix.khd.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import com.pellato.fx.API.Profile;
import com.pellato.fx.API.Searcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ka0;
import ru.dalsanix.khd.app.TestHost;

/** The system's global search, as the search host asks the provider and opens a chosen row. */
@RunWith(RobolectricTestRunner.class)
public class VideoContentProviderTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /** The host's query: the typed text goes in as the selection argument of searchable.xml. */
    private Cursor search(String text) {
        // The text goes in twice: URL-encoded as the last path segment and raw as the argument for
        // the " ?" selection; for example "the last" becomes "the%20last" in the path.
        return app.getContentResolver().query(Uri.parse("content://ru.dalsanix.khd.app.data.VideoContentProvider/"
                + SearchManager.SUGGEST_URI_PATH_QUERY + "/" + Uri.encode(text)), null, " ?", new String[]{text}, null);
    }

    /**
     * Reads the named column from every row after the cursor's current position, then closes the
     * cursor, so each call needs a fresh cursor; an empty cursor gives an empty list.
     */
    private static List<String> column(Cursor cursor, String name) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void theAppApiAnswersAQueryAndAChosenRowOpensItsPage() throws Exception {
        Cursor rows = search("the last");
        // For "the last" two rows are expected; only the first is checked for title, action
        // GLOBALSEARCH and id 1002.
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        assertEquals("Последний рейс", rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        assertEquals("GLOBALSEARCH", rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)));
        String id = rows.getString(rows.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
        assertEquals("1002", id);

        // The host builds the row's Intent from its action and the searchable's data plus the id.
        Intent chosen = new Intent("GLOBALSEARCH", Uri.parse("content://ru.dalsanix.khd.app.data.VideoContentProvider/video/" + Uri.encode(id)));
        // Resolving through the package manager checks that the app declares Searcher for this
        // action and content URI.
        ResolveInfo target = app.getPackageManager().resolveActivity(chosen, 0);
        assertEquals(Searcher.class.getName(), target.activityInfo.name);
        Searcher searcher = Robolectric.buildActivity(Searcher.class, chosen).setup().get();
        // Searcher must start Profile during setup and pass the row's id in the extra "u".
        Intent page = shadowOf(searcher).getNextStartedActivity();
        assertEquals(Profile.class.getName(), page.getComponent().getClassName());
        assertEquals("1002", page.getStringExtra("u"));
    }

    @Test
    public void theSiteModeReadsTheSuggestionsAndEachFilmsStory() {
        ka0.b(app, 3);
        // A Russian query and an English one both lead to the same single film: the title column
        // for one query and the id column for the other.
        assertEquals(List.of("Северный ветер"), column(search("ветер"), SearchManager.SUGGEST_COLUMN_TEXT_1));
        assertEquals(List.of("1001"), column(search("north"), SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
    }

    @Test
    public void theRezkaModeAnswersFromTheRezkaSite() {
        ka0.b(app, 2);
        assertEquals(List.of("Долгая дорога"), column(search("дорога"), SearchManager.SUGGEST_COLUMN_TEXT_1));
        // Here the id column holds a page address with a bracketed prefix rather than a numeric
        // id.
        assertEquals(List.of("[rezka]https://rezka.ag/films/drama/2001-dolgaya-doroga-2021.html"),
                column(search("дорога"), SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
    }

    @Test
    public void theFixedHostAnswersTheDetailsAsWellAsTheSearch() {
        // The app API's own address is one that does not answer; ac0 sends the search elsewhere.
        app.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("custom_fx_domain_enabled", true)
                .putString("custom_fx_domain", "https://mirror.example").putBoolean("filmix_vip_host", true).commit();
        // commit() writes the preferences at once, so this query already runs with them set, and
        // it must give exactly ids 1002 and 1016 in that order.
        assertEquals(List.of("1002", "1016"), column(search("the last"), SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
    }

    @Test
    public void withoutAQueryThereIsNoCursor() {
        // With no text segment after the suggest-query path, the provider must return null rather
        // than an empty cursor.
        assertNull(app.getContentResolver().query(Uri.parse("content://ru.dalsanix.khd.app.data.VideoContentProvider/"
                + SearchManager.SUGGEST_URI_PATH_QUERY), null, null, null, null));
    }
}
