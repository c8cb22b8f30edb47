/*
 * Covers the Content settings screen: each test changes a control, then checks the stored value or
 * how the next start looks. The start helper builds SplashScreen and returns the intent it fires
 * without building that screen. The catalogue helper builds FilmixMain from such an intent and
 * settles it. Choices that relaunch the app run inside Relaunch.of. The server is started and the
 * screen built and settled before every test.
 */
package com.pellato.hdrezka.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.pellato.fx.FilmixMain;
import com.pellato.global.views.BlackList;
import com.pellato.hdrezka.views.DeviceSpinners;
import com.pellato.hdrezka.views.Relaunch;
import com.pellato.hdrezka.views.RezkaMain;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.internal.he0;
import okhttp3.internal.ka0;
import okhttp3.internal.NotificationsPrefs;
import okhttp3.internal.BetaSearchPrefs;
import okhttp3.internal.RememberTranslationPrefs;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.DisableQualityLabelPrefs;
import okhttp3.internal.DisableImagesPrefs;
import okhttp3.internal.te0;
import okhttp3.internal.HideCamripPrefs;
import okhttp3.internal.va0;
import com.pellato.filmix.Views.Sync.LastSeen;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Rule
    public final DeviceSpinners spinners = new DeviceSpinners();

    private final Context context = RuntimeEnvironment.getApplication();
    private Content content;

    @Before
    public void open() throws Exception {
        TestHost.startServer();
        content = Robolectric.buildActivity(Content.class).setup().get();
        TestHost.settle();
    }

    /**
     * Spinner selection callbacks are posted rather than called at once, so the main looper is
     * idled before the choice can be checked.
     */
    private void choose(int spinner, int position) {
        ((Spinner) content.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Starts the app as a launcher does and returns the screen the splash opens. */
    private static Intent start() {
        // Builds a new splash on each call, so every call reflects the settings stored at that
        // moment.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    private FilmixMain catalogue(Intent intent) throws Exception {
        FilmixMain main = Robolectric.buildActivity(FilmixMain.class, intent).setup().get();
        TestHost.settle();
        return main;
    }

    @Test
    public void theStartPageAndStartTabShowAtTheNextStart() throws Exception {
        // Top bar position 1 must make the next catalogue select the nav_films tab.
        choose(R.id.new_topbar_items_settings, 1);
        FilmixMain main = catalogue(start());
        assertEquals(context.getString(R.string.nav_films),
                ((Spinner) main.findViewById(R.id.topbar_items)).getSelectedItem());

        // Start action 2 must make the splash open LastSeen and pass 2 in the i extra.
        choose(R.id.on_start_actions, 2);
        Intent history = start();
        assertEquals(LastSeen.class.getName(), screen(history));
        assertEquals(2, history.getIntExtra("i", -1));
    }

    @Test
    public void eachSwitchFlipsTheSettingItsReadersRead() {
        // switches[i] pairs with settings.get(i), so both lists must keep the same order and
        // length.
        int[] switches = {R.id.disable_quality, R.id.disable_rating_switch, R.id.beta_search_btn,
                R.id.new_camrip_button, R.id.disable_images_btn, R.id.content_for_18,
                R.id.search_history_setter, R.id.notifications_toggle, R.id.remember_trans_season};
        List<BooleanSupplier> settings = Arrays.asList(() -> DisableQualityLabelPrefs.a(context), () -> te0.a(context),
                () -> BetaSearchPrefs.a(context), () -> HideCamripPrefs.a(context), () -> DisableImagesPrefs.a(context), () -> va0.a(context),
                () -> KeepSearchHistoryPrefs.a(context), () -> NotificationsPrefs.a(context), () -> RememberTranslationPrefs.a(context));
        for (int i = 0; i < switches.length; i++) {
            // No starting value is assumed; one click only has to flip whatever is stored.
            boolean before = settings.get(i).getAsBoolean();
            content.findViewById(switches[i]).performClick();
            assertNotEquals(before, settings.get(i).getAsBoolean());
        }
    }

    @Test
    public void gridColumnsAndListTypeShowInTheCatalogue() throws Exception {
        ((EditText) content.findViewById(R.id.settings_portrait_grid_columns)).setText("3");
        // The 3 typed into the portrait columns field must already be stored when the next
        // catalogue starts, giving a 3-column grid.
        GridView grid = catalogue(start()).findViewById(R.id.grid_items_view);
        assertEquals(3, grid.getNumColumns());

        // List type 0 must make the catalogue hide the grid and show new_main_items_list.
        choose(R.id.new_list_items_type_setting, 0);
        FilmixMain main = catalogue(start());
        assertEquals(View.GONE, main.findViewById(R.id.grid_items_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.new_main_items_list).getVisibility());
    }

    @Test
    public void choosingTheCatalogueRelaunchesTheAppWithIt() {
        // Catalogue position 1 must store 2, read back by ka0.a, and relaunch. The next start then
        // opens RezkaMain.
        Intent relaunch = Relaunch.of(content, () -> choose(R.id.rezka_catalog_settings, 1));
        assertEquals(SplashScreen.class.getName(), screen(relaunch));
        assertEquals(2, ka0.a(context));
        assertEquals(RezkaMain.class.getName(), screen(start()));
    }

    @Test
    public void theLeftMenuTabsAreSavedAndTheAppRelaunches() throws Exception {
        // The row that opens the tab dialog is the parent of left_menu_items, not that view
        // itself.
        View row = (View) content.findViewById(R.id.left_menu_items).getParent();
        row.performClick();
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ListView tabs = TestHost.list(dialog.getWindow().getDecorView());
        for (int i = 0; i < tabs.getCount(); i++) {
            // Every tab except positions 1 and 2 is clicked. After saving, he0.a must hold
            // ",films,serials", and the catalogue bar must list exactly nav_films then
            // nav_serials.
            if (i != 1 && i != 2) {
                tabs.performItemClick(null, i, i);
            }
        }
        // Saving relaunches the app, so the button press and the idle both run inside Relaunch.of.
        Intent relaunch = Relaunch.of(content, () -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals(SplashScreen.class.getName(), screen(relaunch));
        assertEquals(",films,serials", he0.a(context));
        Spinner tabsShown = catalogue(start()).findViewById(R.id.topbar_items);
        assertEquals(Arrays.asList(context.getString(R.string.nav_films), context.getString(R.string.nav_serials)),
                Arrays.asList(tabsShown.getItemAtPosition(0), tabsShown.getItemAtPosition(1)));
        assertEquals(2, tabsShown.getCount());
    }

    @Test
    public void theBlackListOpensFromTheScreen() {
        View leftMenu = (View) content.findViewById(R.id.left_menu_items).getParent();
        ViewGroup column = (ViewGroup) leftMenu.getParent();
        // Relies on layout order: the sibling directly after the left-menu row in its column must
        // open BlackList.
        column.getChildAt(column.indexOfChild(leftMenu) + 1).performClick();
        assertEquals(BlackList.class.getName(), screen(shadowOf(content).getNextStartedActivity()));
    }
}
