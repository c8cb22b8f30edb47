/*
 * Drives the main catalogue screen under Robolectric and checks what it shows against lists
 * recomputed from the JSON data file in the stubs directory. Before each test, open starts the
 * server through TestHost and builds a fully set-up activity. Actions then go through the toolbar
 * menu with click, the drawer with select, or dialogs taken from TestHost.latestDialog, and each
 * is followed by TestHost.settle before anything is asserted. Expected titles come from titles,
 * which filters and sorts the data file, and are compared in order with shownTitles, which cuts
 * each title out of an adapter item's HTML.
 */
package com.pellato.fx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.ActionMenuView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.FxDomainStore;
import okhttp3.internal.jb0;
import okhttp3.internal.ph0;
import okhttp3.internal.uc0;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/**
 * Native graphics mode is what gives drawsRed real pixels to read, since Robolectric's legacy mode
 * does not rasterize drawing into a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilmixMainTest {

    private FilmixMain main;

    @Before
    public void open() throws Exception {
        // The server must be up before setup, because the first test expects the first page in the
        // grid with no action of its own.
        TestHost.startServer();
        main = Robolectric.buildActivity(FilmixMain.class).setup().get();
        TestHost.settle();
    }

    @Test
    public void listsTheNewestItemsOfTheSiteAndLoadsTheNextPageOnScroll() throws Exception {
        GridView grid = main.findViewById(R.id.grid_items_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals(titles(-1, -1, "date").subList(0, 12), shownTitles(grid.getAdapter()));

        // A page holds 12 items. Selecting the last shown position (11) brings the end of the grid
        // into view, and after settling the adapter must hold the next 12 appended in date order,
        // 24 in all.
        grid.setSelection(11);
        TestHost.settle();
        assertEquals(titles(-1, -1, "date").subList(0, 24), shownTitles(grid.getAdapter()));
    }

    @Test
    public void categoryGenreFilterAndSortChangeTheList() throws Exception {
        Spinner categories = main.findViewById(R.id.topbar_items);
        // Spinner position 2 must show the whole of the data's section 7, newest first.
        categories.setSelection(2); // serials
        TestHost.settle();
        GridView grid = main.findViewById(R.id.grid_items_view);
        assertEquals(titles(7, -1, "date"), shownTitles(grid.getAdapter()));

        categories.setSelection(1); // films
        TestHost.settle();
        click(R.id.filmix_filters);
        Dialog filters = TestHost.latestDialog();
        // Inside the filters dialog, the view tagged "1" opens a second dialog holding the genre
        // list; the genre is then looked up by label, not by a fixed position.
        filters.getWindow().getDecorView().findViewWithTag("1").performClick();
        Dialog genres = TestHost.latestDialog();
        ListView genreList = TestHost.list(genres.getWindow().getDecorView());
        int documentary = position(genreList.getAdapter(), "Документальный");
        genreList.performItemClick(null, documentary, documentary);
        ((AlertDialog) genres).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((AlertDialog) filters).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        // The genre dialog is confirmed first, then the filters dialog; the expected list is
        // section 0 with genre 16, newest first.
        List<String> documentaries = titles(0, 16, "date");
        // Without this guard an empty filter result would equal an empty list and pass unnoticed.
        assertFalse(documentaries.isEmpty());
        assertEquals(documentaries, shownTitles(grid.getAdapter()));

        click(R.id.menu_sorting_abc);
        TestHost.settle();
        assertEquals(titles(0, 16, "title"), shownTitles(grid.getAdapter()));
    }

    @Test
    public void whenTheSiteDoesNotAnswerTheErrorPageShowsAndRetryReloads() throws Exception {
        // The server address property is saved here and restored in finally, so the retry below
        // and later tests reach the server again even if the assertion fails.
        String server = System.getProperty("standin.server");
        try {
            // With the property pointing at an address that does not answer, loading the popular
            // list must end on the error page.
            System.setProperty("standin.server", "http://localhost:9");
            ((Spinner) main.findViewById(R.id.topbar_items)).setSelection(9); // popular
            TestHost.settle();
            assertEquals(View.VISIBLE, main.findViewById(R.id.error_page).getVisibility());
        } finally {
            System.setProperty("standin.server", server);
        }
        // The retry runs only after the address is restored; it must hide the error page and show
        // the first 12 titles by net rating, across all sections.
        main.findViewById(R.id.main_update_btn).performClick();
        TestHost.settle();
        assertEquals(View.GONE, main.findViewById(R.id.error_page).getVisibility());
        assertEquals(titles(-1, -1, "rating").subList(0, 12),
                shownTitles(((GridView) main.findViewById(R.id.grid_items_view)).getAdapter()));
    }

    @Test
    public void listTypeSwitchesBetweenGridAndList() {
        click(R.id.filmix_list_type);
        assertEquals("Список", jb0.a(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_main_items_list).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.grid_items_view).getVisibility());
        assertEquals(12, ((ListView) main.findViewById(R.id.new_main_items_list)).getAdapter().getCount());
    }

    @Test
    public void signsInShowsTheUnreadBadgeAndSignsOut() throws Exception {
        // These credentials are the ones the server accepts, and signing in must also turn on the
        // notification item, whose count layer must draw a red pixel.
        signIn("kinoman", "secret77");
        assertTrue(uc0.a(main));
        assertEquals("kinoman", ph0.a(main));
        Menu menu = toolbar();
        assertEquals("kinoman", menu.findItem(R.id.filmix_login).getTitle().toString());
        assertTrue(menu.findItem(R.id.ic_notification).isVisible());
        Drawable badge = ((LayerDrawable) menu.findItem(R.id.ic_notification).getIcon())
                .findDrawableByLayerId(R.id.ic_group_count);
        assertTrue("a red unread badge is drawn", drawsRed(badge));

        // While signed in, the login item opens the account dialog instead of the sign-in prompt,
        // and its negative button signs out, which restores the menu_auth title.
        click(R.id.filmix_login);
        TestHost.settle();
        AlertDialog account = (AlertDialog) TestHost.latestDialog();
        assertTrue(TestHost.text(account.getWindow().getDecorView()).contains("PRO+"));
        account.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
        assertFalse(uc0.a(main));
        assertEquals(main.getString(R.string.menu_auth), toolbar().findItem(R.id.filmix_login).getTitle().toString());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        signIn("kinoman", "wrong-password");
        assertFalse(uc0.a(main));
        assertEquals(main.getString(R.string.menu_auth), toolbar().findItem(R.id.filmix_login).getTitle().toString());
        assertTrue(TestHost.text(main.getWindow().getDecorView()).contains(main.getString(R.string.auth_error)));

        // With FxDomainStore set to another domain, even the accepted password must leave the user
        // signed out and the prompt closed.
        FxDomainStore.setFxDomain(main, "https://down.example");
        signIn("kinoman", "secret77");
        assertFalse("an error status closes the sign-in prompt", TestHost.latestDialog().isShowing());
        assertFalse(uc0.a(main));
    }

    @Test
    public void theDrawerOpensTheScreensItNames() {
        main.findViewById(R.id.iv_toolbar_home).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        select(R.id.favs);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(com.pellato.fx.API.Favourites.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("i", -1));
        assertEquals(main.getString(R.string.f_my_favs), started.getStringExtra("t"));
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        select(R.id.nav_serials);
        assertEquals(2, ((Spinner) main.findViewById(R.id.topbar_items)).getSelectedItemPosition());
    }

    /**
     * Searches the drawer's adapter by item id rather than by position, so the test keeps working
     * if rows are added or reordered; fails the test when no row has that id.
     */
    private void select(int navItemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getAdapter().getCount(); i++) {
            if (nav.getAdapter().getItemId(i) == navItemId) {
                nav.performItemClick(null, i, navItemId);
                return;
            }
        }
        throw new AssertionError("not in the drawer");
    }

    /**
     * Opens the prompt through the login item, so the caller must be signed out: signed in, that
     * item opens the account dialog instead.
     */
    private void signIn(String login, String password) throws Exception {
        click(R.id.filmix_login);
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.d_login)).setText(login);
        ((EditText) dialog.findViewById(R.id.d_pass)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
    }

    /**
     * The toolbar items live in the ActionMenuView with id amvMenu, so they are looked up there
     * rather than in the activity's options menu.
     */
    private Menu toolbar() {
        return ((ActionMenuView) main.findViewById(R.id.amvMenu)).getMenu();
    }

    private void click(int itemId) {
        main.onOptionsItemSelected(toolbar().findItem(itemId));
    }

    /**
     * Renders the drawable into a 48 by 48 ARGB bitmap and returns true at the first pixel with
     * red above 200 and green below 100. For example, opaque red (255, 0, 0) passes, white fails
     * on its green of 255, and blue is never checked, so magenta would pass too.
     */
    private static boolean drawsRed(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) > 200 && Color.green(pixel) < 100) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the text with String.valueOf of each item, so the adapter's items must print as
     * their shown labels; an absent label fails the test with its name.
     */
    private static int position(ListAdapter adapter, String text) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text.equals(String.valueOf(adapter.getItem(i)))) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** Titles of the shown article blocks, in order. */
    private static List<String> shownTitles(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            String html = String.valueOf(adapter.getItem(i));
            // The title is the text between the end of the btn-tooltip class marker and the next
            // '<'; for an item such as <a class="btn-tooltip">Title</a> this yields Title.
            int start = html.indexOf("class=\"btn-tooltip\">") + "class=\"btn-tooltip\">".length();
            titles.add(html.substring(start, html.indexOf('<', start)));
        }
        return titles;
    }

    /**
     * Titles of the stand-in site's data in the given section (-1 any) with the given genre (-1
     * any): by date newest first, by rating (likes less dislikes) highest first, or by title.
     */
    private static List<String> titles(int section, int genre, String sort) throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/filmix.json")),
                StandardCharsets.UTF_8)).getJSONArray("items");
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if ((section < 0 || item.getInt("section") == section)
                    && (genre < 0 || item.getJSONArray("genres").toString().matches(".*\\b" + genre + "\\b.*"))) {
                found.add(item);
            }
        }
        if (sort.equals("title")) {
            found.sort((a, b) -> a.optString("title").compareTo(b.optString("title")));
        } else if (sort.equals("rating")) {
            // Net rating descending: 10 likes with 2 dislikes (8) comes before 5 likes with none
            // (5).
            found.sort((a, b) -> (b.optInt("likes") - b.optInt("dislikes")) - (a.optInt("likes") - a.optInt("dislikes")));
        } else {
            // Dates are compared as strings, newest first, which matches time order only while
            // they are written year first with fixed widths.
            found.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        }
        List<String> titles = new ArrayList<>();
        for (JSONObject item : found) {
            titles.add(item.getString("title"));
        }
        return titles;
    }
}
