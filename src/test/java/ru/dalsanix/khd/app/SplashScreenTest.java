/*
 * Tests which screen SplashScreen opens at launch. The choice depends on the integer written
 * through ka0.b, the page name written through StartPagePrefs.b, the value written through kj0.b
 * and the kids PIN settings. The array form of start returns the first started intent and hands
 * back the activity, so later checks can look at it. The plain form also asserts that the splash
 * closes. Values written in a test stay in place across its later start calls.
 */
package ru.dalsanix.khd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.internal.KidsControlPrefs;
import okhttp3.internal.ka0;
import okhttp3.internal.kj0;
import okhttp3.internal.StartPagePrefs;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the splash as a launcher does; returns the screen it opened, or null. */
    private Intent start(SplashScreen[] splash) {
        splash[0] = Robolectric.buildActivity(SplashScreen.class).setup().get();
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    private Intent start() {
        SplashScreen[] splash = new SplashScreen[1];
        Intent opened = start(splash);
        assertTrue("the splash closes", splash[0].isFinishing());
        return opened;
    }

    private static String screen(Intent intent) {
        // Returns null when nothing was started, so assertNull can check cases where no screen
        // opens.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aFirstStartOpensTheFilmixCatalogueAndCloses() {
        Intent opened = start();
        assertEquals(com.pellato.fx.FilmixMain.class.getName(), screen(opened));
        assertFalse(opened.getBooleanExtra("use_proxy", true));
    }

    @Test
    public void theSavedModeAndPageChooseTheScreen() {
        // Each row holds the integer for ka0.b, the page name and the expected screen. The same
        // page name "Главную страницу" opens MainApp for 1, RezkaMain for 2 and FilmixMain for 3.
        Object[][] cases = {
                {1, "Главную страницу", org.pellato.api.views.MainApp.class},
                {0, "Моих закладок", com.pellato.filmix.Views.Sync.Favourites.class},
                {3, "Историю просмотров", com.pellato.filmix.Views.Sync.LastSeen.class},
                {2, "Торренты", com.pellato.global.views.Torrents.class},
                {2, "Главную страницу", com.pellato.hdrezka.views.RezkaMain.class},
                {3, "Главную страницу", com.pellato.fx.FilmixMain.class},
        };
        for (Object[] c : cases) {
            ka0.b(context, (Integer) c[0]);
            StartPagePrefs.b(context, (String) c[1]);
            assertEquals(c[0] + " " + c[1], ((Class<?>) c[2]).getName(), screen(start()));
        }
        ka0.b(context, 0);
        StartPagePrefs.b(context, "Историю просмотров");
        Intent history = start();
        // With 0 and the history page, the started screen gets i=2, the viewed string as t, and
        // "left" as from.
        assertEquals(2, history.getIntExtra("i", -1));
        assertEquals(context.getString(R.string.viewed), history.getStringExtra("t"));
        assertEquals("left", history.getStringExtra("from"));

        StartPagePrefs.b(context, "Моих подписок");
        // A page or an integer (here 5) with no matching case starts nothing, but start() still
        // requires the splash to close.
        assertNull("a page with no case opens nothing", start());
        ka0.b(context, 5);
        StartPagePrefs.b(context, "Главную страницу");
        assertNull("an unknown mode opens nothing", start());
    }

    @Test
    public void theLastFilmIsRoutedByItsPrefix() {
        StartPagePrefs.b(context, "Последний фильм");
        // A "kp_" value opens Kinopoisk with the rest as id. So "kp_301" gives id "301", and the
        // from extra is "splash".
        kj0.b("kp_301");
        Intent kinopoisk = start();
        assertEquals(com.pellato.filmix.Views.Others.Kinopoisk.class.getName(), screen(kinopoisk));
        assertEquals("301", kinopoisk.getStringExtra("id"));
        assertEquals("splash", kinopoisk.getStringExtra("from"));

        // An "r_" value opens the rezka Profile with everything after those two characters as u.
        kj0.b("r_/films/drama/12-voices.html");
        Intent rezka = start();
        assertEquals(com.pellato.hdrezka.views.Profile.class.getName(), screen(rezka));
        assertEquals("/films/drama/12-voices.html", rezka.getStringExtra("u"));

        // Any other value opens the fx Profile with the whole value as u. That does not change
        // when the integer is set to 3.
        kj0.b("https://filmix.example/film/1001-north-wind.html");
        Intent filmix = start();
        assertEquals(com.pellato.fx.API.Profile.class.getName(), screen(filmix));
        assertEquals("https://filmix.example/film/1001-north-wind.html", filmix.getStringExtra("u"));
        ka0.b(context, 3);
        assertEquals(com.pellato.fx.API.Profile.class.getName(), screen(start()));

        // "r_a" is routed to the catalogue instead.
        kj0.b("r_a");
        assertEquals("a value too short to route opens the catalogue",
                com.pellato.fx.FilmixMain.class.getName(), screen(start()));
    }

    @Test
    public void inKidsModeTheRightPinOpensTheStartPageAndAWrongOneIsRefused() {
        // commit() writes the PIN settings synchronously, so the splash sees them when it is
        // created.
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit()
                .putBoolean("kids_pin_on_start", true).putString("kids_pin", "2468").commit();
        KidsControlPrefs.setKidsAge6(true);
        SplashScreen[] splash = new SplashScreen[1];
        assertNull("nothing opens before the PIN", start(splash));
        Dialog dialog = TestHost.latestDialog();
        EditText pin = dialog.findViewById(R.id.kids_control_pinview);

        pin.setText("1357");
        // A wrong PIN submitted with DONE shows the wrong-PIN toast, starts nothing and leaves the
        // dialog open.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(context.getString(R.string.wrong_pin_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        // The right PIN is accepted on the text change alone, with no editor action. The dialog
        // then closes, FilmixMain opens and the splash finishes.
        pin.setText("2468");
        assertEquals(com.pellato.fx.FilmixMain.class.getName(), screen(shadowOf(splash[0]).getNextStartedActivity()));
        assertFalse(dialog.isShowing());
        assertTrue(splash[0].isFinishing());
    }

    @Test
    public void cancellingThePinClosesTheApp() throws Exception {
        context.getSharedPreferences("Global", Context.MODE_PRIVATE).edit()
                .putBoolean("kids_pin_on_start", true).putString("kids_pin", "2468").commit();
        KidsControlPrefs.setKidsAge6(true);
        SplashScreen[] splash = new SplashScreen[1];
        start(splash);
        // Cancelling the PIN dialog closes the splash without opening any screen.
        TestHost.latestDialog().cancel();
        TestHost.settle();
        assertTrue(splash[0].isFinishing());
        assertNull(shadowOf(splash[0]).getNextStartedActivity());
    }
}
