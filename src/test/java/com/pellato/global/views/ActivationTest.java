/*
 * Checks that the ads_off drawer item leads to the Activation screen, that following its support
 * link starts WebActivity without changing s6.a, and that after s6.setPaidForTest(true) a new main
 * screen hides the item.
 */
package com.pellato.global.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.pellato.fx.FilmixMain;
import com.pellato.global.widgets.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.internal.s6;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    /**
     * Runs after every test, pass or fail, so a true set inside a test never reaches the next one.
     */
    @After
    public void unpaid() {
        s6.setPaidForTest(false);
    }

    @Test
    public void theDrawerOffersItOnlyWithAdsAndItStaysUnpaid() throws Exception {
        TestHost.startServer();
        FilmixMain main = Robolectric.buildActivity(FilmixMain.class).setup().get();
        TestHost.settle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.ads_off).isVisible());
        // The item is passed straight to onNavigationItemSelected, with no drawer interaction.
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.ads_off));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Activation.class.getName(), opened.getComponent().getClassName());

        // Built from the started intent so the screen receives whatever extras the drawer put on
        // it.
        Activation activation = Robolectric.buildActivity(Activation.class, opened).setup().get();
        assertEquals(activation.getString(R.string.ads_versions),
                ((TextView) activation.findViewById(R.id.activation_state)).getText().toString());
        activation.on_support_click(null);
        Intent support = shadowOf(activation).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), support.getComponent().getClassName());
        assertFalse("visiting pays nothing", s6.a(activation));

        s6.setPaidForTest(true);
        // A new activity is built because the item's visibility is checked on a screen created
        // after the change.
        main = Robolectric.buildActivity(FilmixMain.class).setup().get();
        TestHost.settle();
        assertFalse(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.ads_off).isVisible());
    }
}
