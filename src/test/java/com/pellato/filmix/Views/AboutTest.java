/*
 * Robolectric tests of the About screen: the version and paid labels, the share chooser and
 * outside link, and accepting the terms from their dialog.
 */
package com.pellato.filmix.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.internal.s6;
import okhttp3.internal.ug0;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Resets the paid flag after each test, so that setPaidForTest(true) in one test cannot change
     * what the next one sees.
     */
    @After
    public void unpaid() {
        s6.setPaidForTest(false);
    }

    @Test
    public void showsTheVersionAndWhetherAdsShow() throws Exception {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The version label is formatted from R.string.version, so both sides must use the same
        // template.
        assertEquals(about.getString(R.string.version, "3.1.9"), text(about, R.id.app_version));
        // The installed version, which the update checks compare, is the one shown.
        assertEquals("3.1.9", about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName);
        assertEquals(about.getString(R.string.ads_versions), text(about, R.id.ads_version));

        // A new About is built after the flag changes, so its label is read again; the first
        // instance is left as it was.
        s6.setPaidForTest(true);
        about = Robolectric.buildActivity(About.class).setup().get();
        assertEquals(about.getString(R.string.premium), text(about, R.id.ads_version));
    }

    @Test
    public void sharesTheAppAndOpensTheLinkOutside() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        about.on_share_click(null);
        // on_share_click starts a chooser, and the ACTION_SEND intent it offers travels inside it
        // as EXTRA_INTENT.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(about.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));

        about.on_tg(null);
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only checks that the link has a host, not which one.
        assertNotNull(link.getData().getHost());
    }

    @Test
    public void acceptingTheTermsIsRemembered() throws Exception {
        About about = Robolectric.buildActivity(About.class).setup().get();
        about.on_term_of_use_click(null);
        // latestDialog takes the most recently shown dialog, which here is the terms dialog.
        AlertDialog terms = (AlertDialog) TestHost.latestDialog();
        assertTrue(TestHost.text(terms.getWindow().getDecorView()).contains(about.getString(R.string.main_app_start_title)));
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets pending work finish before ug0.a is checked.
        TestHost.settle();
        assertTrue(ug0.a(about));
    }

    private static String text(About about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }
}
