/*
 * Exercises TorrentsApi as the film page reaches it: film runs Search with a film's extras and
 * returns the intent it starts, and open builds TorrentsApi from an intent and settles. Rows are
 * read back from the list adapter as JSON strings by rows, and services, titles, first and
 * megabytes derive values from them. The tests cover the set of answering trackers, what a tap
 * hands to a torrent app, the long-press menu, filters and sorts kept in preferences, a failing
 * tracker, a tracker behind a login, and a search without a title.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.internal.SkipThresholdPrefs;
import okhttp3.internal.TorrentSkipStore;
import okhttp3.internal.TorrentFiles;
import okhttp3.internal.fh0;
import okhttp3.internal.gh0;
import okhttp3.internal.TorrentSortPrefs;
import okhttp3.internal.OpenedTorrentsDb;
import okhttp3.internal.TolokaSignedInPrefs;
import okhttp3.internal.TolokaSessionPrefs;
import com.pellato.filmix.Views.Others.AccountSettings;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;
import ru.khd.lib.torrents.gui.Search;

@RunWith(RobolectricTestRunner.class)
public class TorrentsApiTest {

    /**
     * A TreeSet compares by content, so services can be checked against it whatever the row order;
     * it names 14 services, and the login-only one is not among them.
     */
    private static final Set<String> TRACKERS = new TreeSet<>(Arrays.asList("kinopad", "megapeer", "piratbit",
            "rarbg", "searchtor", "fast-torrent", "yts", "filmix", "rutracker", "kinozal", "rutor", "1337x.to",
            "underverse", "nnmclub"));

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /** The film page's way in: Search with the film's extras hands them on to TorrentsApi. */
    public static Intent film() {
        Intent intent = new Intent().putExtra("q", "Северный ветер").putExtra("orig", "North Wind")
                .putExtra("fid", "1001").putExtra("type", "movie");
        Search search = Robolectric.buildActivity(Search.class, intent).setup().get();
        // Search is expected to hand off at once and finish, leaving the intent it started as the
        // result.
        assertTrue(search.isFinishing());
        return shadowOf(search).getNextStartedActivity();
    }

    public static TorrentsApi open(Intent intent) throws Exception {
        TorrentsApi api = Robolectric.buildActivity(TorrentsApi.class, intent).setup().get();
        // Settling here is why callers can read every tracker's rows right after open returns.
        TestHost.settle();
        return api;
    }

    static List<JSONObject> rows(TorrentsApi api) throws Exception {
        ListView list = api.findViewById(R.id.torrents_api_list);
        List<JSONObject> rows = new ArrayList<>();
        // A null adapter yields an empty list, which is the case when the screen finishes before
        // searching.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(new JSONObject((String) list.getAdapter().getItem(i)));
        }
        return rows;
    }

    public static Set<String> services(TorrentsApi api) throws Exception {
        // A set, so several rows of one tracker count once.
        Set<String> services = new TreeSet<>();
        for (JSONObject row : rows(api)) {
            services.add(row.getString("service"));
        }
        return services;
    }

    public static boolean loading(TorrentsApi api) {
        return api.findViewById(R.id.tor_api_loading).getVisibility() == View.VISIBLE;
    }

    private static List<String> titles(TorrentsApi api) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JSONObject row : rows(api)) {
            titles.add(row.getString("title"));
        }
        return titles;
    }

    /** Size in MB as the trackers write it: "2,10ГБ", "1.37 GB", "700.00 MB". */
    private static double megabytes(JSONObject row) throws Exception {
        // A decimal comma becomes a point, all but digits and points are dropped, and GB or ГБ
        // multiplies by 1024: "2,10ГБ" gives 2.10 × 1024 = 2150.4, "700.00 MB" gives 700.
        String size = row.getString("size").replace(",", ".");
        double value = Double.parseDouble(size.replaceAll("[^0-9.]", ""));
        return size.contains("GB") || size.contains("ГБ") ? value * 1024 : value;
    }

    @Test
    public void aFilmsTorrentsComeFromEveryTrackerSortedBySeeds() throws Exception {
        Intent intent = film();
        assertEquals(TorrentsApi.class.getName(), intent.getComponent().getClassName());
        TorrentsApi api = open(intent);

        // The subtitle joins the q and orig extras with " / " and ends with a trailing separator.
        assertEquals("Северный ветер / North Wind / ", api.getActionBar().getSubtitle().toString());
        assertFalse("the bar hides when the last tracker answers", loading(api));
        assertEquals(TRACKERS, services(api));
        for (String title : titles(api)) {
            assertFalse("soundtracks are left out: " + title, title.contains("MP3"));
        }
        // The key negates seeds, so the ascending check in assertSorted means most seeds first.
        assertSorted(api, "seeds", row -> -row.getDouble("seeds"));
        ListView list = api.findViewById(R.id.torrents_api_list);
        View filmix = list.getAdapter().getView(first(api, "filmix"), null, list);
        String shown = ((TextView) filmix.findViewById(R.id.torrent_api_title)).getText().toString();
        // The shown text must be rendered from the row's HTML title, not left as markup.
        assertTrue("the title's HTML is rendered: " + shown, shown.startsWith("Северный ветер - North Wind ("));
    }

    @Test
    public void aTapHandsTheMagnetOrTheTorrentFileToATorrentApp() throws Exception {
        TorrentsApi api = open(film());
        // Each service is paired with the request code it must use: 127 with a magnet link, 128
        // with a torrent address and the bittorrent MIME type, and the remaining code with the
        // file TorrentFiles.c.
        String[][] cases = {
                {"rarbg", "127"}, {"rutracker", "127"}, {"filmix", "127"}, {"searchtor", "127"},
                {"piratbit", "127"}, {"kinopad", "127"}, {"yts", "128"}, {"megapeer", "128"}, {"fast-torrent", "129"}};
        for (String[] c : cases) {
            int position = first(api, c[0]);
            JSONObject row = rows(api).get(position);
            View view = tap(api, position);
            // The tap must make OpenedTorrentsDb.a true for the row's id and show the viewed icon
            // on the tapped view.
            assertTrue(c[0] + " is marked viewed", OpenedTorrentsDb.a(row.getString("id")));
            assertEquals(View.VISIBLE, view.findViewById(R.id.torrent_api_viewed_icon).getVisibility());

            ShadowActivity.IntentForResult handed = shadowOf(api).getNextStartedActivityForResult();
            assertEquals(c[0], Integer.parseInt(c[1]), handed.requestCode);
            assertEquals(Intent.ACTION_VIEW, handed.intent.getAction());
            String data = handed.intent.getDataString();
            switch (c[1]) {
                case "127":
                    assertTrue(c[0] + ": " + data, data.startsWith("magnet:?xt=urn:btih:"));
                    break;
                case "128":
                    // One 128 service hands its download field as is; the other hands its url with
                    // the torrent/ path rewritten to the download host.
                    assertEquals(c[0].equals("yts") ? row.getString("download")
                            : row.getString("url").replace("megapeer.ru/torrent/", "lmd.megapeer.ru/download/"), data);
                    assertEquals("application/x-bittorrent", handed.intent.getType());
                    break;
                default:
                    assertEquals(TorrentFiles.c.getAbsolutePath(), handed.intent.getData().getPath());
                    // Both the path and the content are checked: the file must begin like a
                    // bencoded dictionary with its announce key.
                    assertTrue(new String(Files.readAllBytes(TorrentFiles.c.toPath()), StandardCharsets.UTF_8)
                            .startsWith("d8:announce"));
            }
        }
    }

    /** Taps a row as the list does; waits for a page the tap loads. */
    static View tap(TorrentsApi api, int position) throws Exception {
        ListView list = api.findViewById(R.id.torrents_api_list);
        TorrentFiles.c.getParentFile().mkdirs(); // each test has its own storage
        View view = list.getAdapter().getView(position, null, list);
        // The view built above is passed along so the viewed icon can be checked on it afterwards.
        list.performItemClick(view, position, position);
        TestHost.settle();
        return view;
    }

    /**
     * Position of a service's first row in list order; the test fails when the service has none.
     */
    static int first(TorrentsApi api, String service) throws Exception {
        List<JSONObject> rows = rows(api);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getString("service").equals(service)) {
                return i;
            }
        }
        throw new AssertionError("no " + service + " row");
    }

    @Test
    public void aLongPressCopiesSharesOrOpensTheInfoPage() throws Exception {
        TorrentsApi api = open(film());
        // longPress always opens the menu for position 0, so row 0's fields are the expected
        // values for all three options.
        JSONObject row = rows(api).get(0);

        // Option 0 copies the download field to the clipboard; option 1 starts a chooser around
        // ACTION_SEND carrying it; option 2 opens the row's url.
        longPress(api, 0);
        ClipboardManager clipboard = (ClipboardManager) api.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(row.getString("download"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPress(api, 1);
        Intent chooser = shadowOf(api).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(row.getString("download"), share.getStringExtra(Intent.EXTRA_TEXT));

        longPress(api, 2);
        assertEquals(row.getString("url"), shadowOf(api).getNextStartedActivity().getDataString());
    }

    /**
     * Calls the long-click listener directly with a null view at position 0, then requires exactly
     * three options before clicking one.
     */
    private static void longPress(TorrentsApi api, int option) {
        ListView list = api.findViewById(R.id.torrents_api_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ListView options = TestHost.list(TestHost.latestDialog().getWindow().getDecorView());
        assertEquals(3, options.getAdapter().getCount());
        options.performItemClick(null, option, option);
    }

    @Test
    public void theFilterDialogSavesTheFiltersForTheNextSearch() throws Exception {
        TorrentsApi api = open(film());
        shadowOf(api).clickMenuItem(R.id.torrent_api_filters);
        Dialog dialog = TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.torrent_api_dialog_skip_if_contains)).setText("camrip,remux");
        ((EditText) dialog.findViewById(R.id.torrent_api_dialog_skip_if_less)).setText("1000");
        ((EditText) dialog.findViewById(R.id.torrent_api_dialog_skip_if_big)).setText("2500");
        ((Switch) dialog.findViewById(R.id.torrent_api_dialog_skip_if_seedoff)).setChecked(true);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Settling lets the save run before its toast and stored values are read.
        TestHost.settle();
        assertEquals(api.getString(R.string.torrent_filters_save_text), ShadowToast.getTextOfLatestToast());

        assertEquals("camrip,remux", gh0.a(api));
        assertEquals(1000.0, SkipThresholdPrefs.getSkipIfLess(api), 0);
        assertEquals(2500.0, fh0.a(api), 0);
        assertTrue(TorrentSkipStore.isTorrentSkipIfNoSeed(api));
        // With the word filter, both size limits and the no-seed switch all in force, exactly
        // these seven services keep rows.
        TorrentsApi next = open(film());
        assertEquals(new TreeSet<>(Arrays.asList("kinopad", "piratbit", "rarbg", "searchtor", "yts", "rutracker",
                "kinozal")), services(next));
    }

    @Test
    public void eachFilterLeavesOutItsTorrents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // Each filter is tried alone and reset right after, so it cannot thin out the next check;
        // the empty string turns the word filter off.
        gh0.b(context, "camrip,remux");
        for (String title : titles(open(film()))) {
            // The filter words are given in lower case, but titles containing CAMRip or BDRemux
            // must still be gone.
            assertFalse(title, title.contains("CAMRip") || title.contains("BDRemux"));
        }
        gh0.b(context, "");

        TorrentSkipStore.setTorrentSkipIfNoSeed(context, true);
        TorrentsApi seeded = open(film());
        for (JSONObject row : rows(seeded)) {
            // seeds is stored as a string and must parse to more than 0 for every kept row.
            assertTrue(row.toString(), Integer.parseInt(row.getString("seeds")) > 0);
        }
        assertEquals(TRACKERS.size() - 4, services(seeded).size()); // no counts on megapeer, fast-torrent, filmix; rutor has 0
        TorrentSkipStore.setTorrentSkipIfNoSeed(context, false);

        SkipThresholdPrefs.setSkipIfLess(context, 1000);
        for (JSONObject row : rows(open(film()))) {
            assertTrue(row.toString(), megabytes(row) >= 1000);
        }
        SkipThresholdPrefs.setSkipIfLess(context, 0);

        fh0.b(context, 2500);
        TorrentsApi small = open(film());
        for (JSONObject row : rows(small)) {
            assertTrue(row.toString(), megabytes(row) <= 2500);
        }
        // The checked row's "2,10ГБ" is 2150.4 MB, within 2500, so that row must stay and keep its
        // raw text.
        assertEquals("a decimal comma is read as a point", "2,10ГБ", rows(small).get(first(small, "kinopad")).getString("size"));
    }

    @Test
    public void theSortMenuReSortsTheList() throws Exception {
        TorrentsApi api = open(film());
        // Dates in rows are written day.month.year; parsing makes them comparable as times.
        SimpleDateFormat date = new SimpleDateFormat("dd.MM.yyyy");
        // Each entry pairs a menu item, the sort name it must save, and a key negated so that
        // descending order passes the ascending check.
        Object[][] sorts = {
                {R.id.tor_sorting_leech, "leechs", (Key) row -> -row.getDouble("leechs")},
                {R.id.tor_sorting_size, "size", (Key) row -> -megabytes(row)},
                {R.id.tor_sorting_date, "date", (Key) row -> (double) -date.parse(row.getString("date")).getTime()},
                {R.id.tor_sorting_seed, "seeds", (Key) row -> -row.getDouble("seeds")},
        };
        for (Object[] sort : sorts) {
            sortBy(api, (Integer) sort[0], (String) sort[1]);
            assertSorted(api, (String) sort[1], (Key) sort[2]);
        }
        sortBy(api, R.id.tor_sorting_abc, "name");
        // The name sort is expected in reverse order of the lower-cased titles, the service sort
        // in natural order.
        assertOrder(api, "title", Comparator.reverseOrder());
        sortBy(api, R.id.tor_sorting_service, "service");
        assertOrder(api, "service", Comparator.naturalOrder());
    }

    private static void sortBy(TorrentsApi api, int item, String key) throws Exception {
        shadowOf(api).clickMenuItem(item);
        TestHost.settle();
        // The name in the assertion must match what TorrentSortPrefs.a returns after the click.
        assertEquals("the sort is kept", key, TorrentSortPrefs.a(api));
    }

    private static void assertOrder(TorrentsApi api, String field, Comparator<String> order) throws Exception {
        List<String> shown = new ArrayList<>();
        for (JSONObject row : rows(api)) {
            // Lower-casing first means case never decides the order.
            shown.add(row.getString(field).toLowerCase());
        }
        List<String> sorted = new ArrayList<>(shown);
        sorted.sort(order);
        assertEquals(sorted, shown);
    }

    interface Key {
        /**
         * Declared to throw, so keys can call JSONObject getters and SimpleDateFormat.parse, which
         * throw checked exceptions.
         */
        double of(JSONObject row) throws Exception;
    }

    /** The rows that give the value are in order of the key; counts of "-1" (not given) are skipped. */
    private static void assertSorted(TorrentsApi api, String field, Key key) throws Exception {
        // Starting at the lowest double lets any first value pass; each later value must be at
        // least the one before.
        double last = -Double.MAX_VALUE;
        for (JSONObject row : rows(api)) {
            // The comparison is on the field's raw text, so a count written as "-1" is skipped
            // before its key is computed.
            if (row.getString(field).equals("-1")) {
                continue;
            }
            double value = key.of(row);
            assertTrue(field + ": " + row, value >= last);
            last = value;
        }
    }

    @Test
    public void aTrackerThatFailsLeavesTheOthersListed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With the custom domain enabled and set to that address, exactly one service must drop
        // out, and the loading bar must still hide once the rest answer.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit()
                .putBoolean("custom_fx_domain_enabled", true).putString("custom_fx_domain", "https://down.example").commit();
        TorrentsApi api = open(film());
        Set<String> others = new TreeSet<>(TRACKERS);
        others.remove("filmix");
        assertEquals(others, services(api));
        assertFalse(loading(api));
    }

    @Test
    public void tolokaIsSearchedOnlyWithItsLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AccountSettings accounts = Robolectric.buildActivity(AccountSettings.class).setup().get();
        // The account row is found by its label in R.array.online_accounts, so the test does not
        // depend on its position.
        int toloka = Arrays.asList(accounts.getResources().getStringArray(R.array.online_accounts)).indexOf("Toloka");
        ((ListView) accounts.findViewById(R.id.accounts_list)).performItemClick(null, toloka, toloka);
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.d_login)).setText("tolokafan");
        ((EditText) dialog.findViewById(R.id.d_pass)).setText("kvitka22");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        // Sign-in leaves a non-empty TolokaSessionPrefs.a, yet with TolokaSignedInPrefs.b set to
        // false that service has no rows; set to true, its rows appear.
        TolokaSignedInPrefs.b(context, false);
        assertFalse(TolokaSessionPrefs.a(context).isEmpty());
        assertFalse(services(open(film())).contains("toloka"));

        TolokaSignedInPrefs.b(context, true);
        TorrentsApi api = open(film());
        int position = first(api, "toloka");
        assertEquals("Северный ветер / North Wind (2007) BDRip 1080p", rows(api).get(position).getString("title"));
        tap(api, position);
        ShadowActivity.IntentForResult handed = shadowOf(api).getNextStartedActivityForResult();
        // Its tap uses request code 129 and hands over the file in TorrentFiles.d, checked like
        // the other torrent files.
        assertEquals(129, handed.requestCode);
        assertEquals(TorrentFiles.d.getAbsolutePath(), handed.intent.getData().getPath());
        assertTrue(new String(Files.readAllBytes(TorrentFiles.d.toPath()), StandardCharsets.UTF_8).startsWith("d8:announce"));
    }

    @Test
    public void withoutATitleNothingIsSearched() throws Exception {
        // Only the o extra is given, no q: the screen must finish without setting an adapter, and
        // Search with only orig must start nothing.
        TorrentsApi api = open(new Intent().putExtra("o", "North Wind"));
        assertTrue(api.isFinishing());
        assertNull(((ListView) api.findViewById(R.id.torrents_api_list)).getAdapter());

        Search search = Robolectric.buildActivity(Search.class, new Intent().putExtra("orig", "North Wind")).setup().get();
        assertTrue(search.isFinishing());
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
