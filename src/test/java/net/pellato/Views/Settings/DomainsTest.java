/*
 * Robolectric tests for the domain settings screen, settings_4. Each test gets a fresh screen from
 * open(), which starts the test host first. The tests cover four cases: edited fields are saved
 * when the user leaves with Back; a stored hdrzk address is shown with a warning text and left
 * unchanged; each mirror button fills in one mirror; and the update-all button fills every domain
 * at once. Most asserts read the saved setting as well as the field, so a value must reach both.
 */
package net.pellato.Views.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pellato.fx.FilmixMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import okhttp3.internal.FxDomainStore;
import okhttp3.internal.RezkaDomainPrefs;
import okhttp3.internal.de;
import okhttp3.internal.KinopubDomainPrefs;
import okhttp3.internal.RutrackerDomainPrefs;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class DomainsTest {

    /**
     * The application context is what the preference stores read and write, so values the screen
     * saves can be checked here without the activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private settings_4 domains;

    @Before
    public void open() throws Exception {
        TestHost.startServer();
        // setup() takes the activity through create, start and resume, so its fields are already
        // filled from the saved settings when a test begins.
        domains = Robolectric.buildActivity(settings_4.class).setup().get();
        TestHost.settle();
    }

    /**
     * Reads a field's current text. The cast also works for the EditText fields, since EditText
     * extends TextView.
     */
    private String field(int id) {
        return ((TextView) domains.findViewById(id)).getText().toString();
    }

    @Test
    public void anEditedDomainIsWhereTheAppSendsItsRequests() throws Exception {
        ((EditText) domains.findViewById(R.id.filmix_domain)).setText("https://filmix-mirror.example");
        ((EditText) domains.findViewById(R.id.zona_domain)).setText("https://zona-mirror.example");
        // Leaving with Back is the step that saves the fields.
        domains.onBackPressed();
        assertEquals("https://zona-mirror.example", de.h(context));

        // A separate FilmixMain screen is built after saving, so the edited filmix address has to
        // be picked up on that screen's own start. Clicking the first grid item and reading the
        // "u" extra of the started intent shows which host the film link was built on.
        FilmixMain main = Robolectric.buildActivity(FilmixMain.class).setup().get();
        TestHost.settle();
        ((GridView) main.findViewById(R.id.grid_items_view)).performItemClick(null, 0, 0);
        String link = shadowOf(main).getNextStartedActivity().getStringExtra("u");
        // The link itself is the failure message, so a wrong host is printed.
        assertTrue(link, link.startsWith("https://filmix-mirror.example/film/"));
    }

    @Test
    public void aStoredHdrzkDomainIsShownAsAWarningAndKept() {
        RezkaDomainPrefs.b(context, "https://hdrzk.org");
        settings_4 again = Robolectric.buildActivity(settings_4.class).setup().get();
        assertTrue(((TextView) again.findViewById(R.id.rezka_domain)).getText().toString().contains("не трогать"));
        again.onBackPressed();
        assertEquals("https://hdrzk.org", RezkaDomainPrefs.a(context));
    }

    @Test
    public void theMirrorButtonsPickTheFirstMirrorThatAnswers() throws Exception {
        View filmix = domains.findViewById(R.id.fx_btn);
        View rezka = domains.findViewById(R.id.rezka_btn);
        // Both mirror buttons must be visible as soon as the screen opens.
        assertEquals(View.VISIBLE, filmix.getVisibility());
        assertEquals(View.VISIBLE, rezka.getVisibility());

        filmix.performClick();
        TestHost.settle();
        assertEquals("https://filmix-mirror.example", field(R.id.filmix_domain));
        assertEquals("https://filmix-mirror.example", FxDomainStore.getFxDomain(context));

        rezka.performClick();
        TestHost.settle();
        assertEquals("https://rezka-mirror.example", field(R.id.rezka_domain));
        assertEquals("https://rezka-mirror.example", RezkaDomainPrefs.a(context));
    }

    @Test
    public void updatingAllDomainsTakesThemFromTheDomainFile() throws Exception {
        // The update-all button is found by its visible text from R.string.update_all_domains.
        // get(0) takes the first match and throws if nothing with that text is shown.
        ArrayList<View> buttons = new ArrayList<>();
        domains.getWindow().getDecorView().findViewsWithText(buttons,
                context.getString(R.string.update_all_domains), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        TestHost.settle();
        assertEquals("https://filmix-new.example", field(R.id.filmix_domain));
        assertEquals("https://filmix-new.example", FxDomainStore.getFxDomain(context));
        // The kinopub and rezka values are checked only in their stores. Rutracker is checked in
        // both its store and its field.
        assertEquals("https://kinopub-new.example", KinopubDomainPrefs.a(context));
        assertEquals("https://rezka-new.example", de.f(context));
        assertEquals("https://rutracker-new.example", RutrackerDomainPrefs.a(context));
        assertEquals("https://rutracker-new.example", field(R.id.rutracker_domain));
    }
}
