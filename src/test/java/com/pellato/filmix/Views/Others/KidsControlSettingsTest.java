/*
 * Checks that kids mode, set on its settings screen with a PIN, makes the next SplashScreen start
 * wait for that PIN before opening FilmixMain, and that switching the mode off lets the splash
 * move on at once. Every step uses new activities, so the mode and the PIN must be kept between
 * screens.
 */
package com.pellato.filmix.Views.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pellato.fx.FilmixMain;
import com.pellato.global.KidsControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class KidsControlSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new splash activity, which the test treats as a fresh app start.
     */
    private static SplashScreen start() {
        return Robolectric.buildActivity(SplashScreen.class).setup().get();
    }

    @Test
    public void kidsModeWithItsPinIsAskedAtTheNextStart() {
        KidsControlSettings screen = Robolectric.buildActivity(KidsControlSettings.class).setup().get();
        ((EditText) screen.findViewById(R.id.kids_pin)).setText("4321");
        // The PIN is typed first, then kids_mode switches the mode on and kids_age6 picks an age.
        screen.findViewById(R.id.kids_mode).performClick();
        screen.findViewById(R.id.kids_age6).performClick();

        SplashScreen splash = start();
        assertNull("nothing opens before the PIN", shadowOf(splash).getNextStartedActivity());
        Dialog dialog = TestHost.latestDialog();
        EditText pin = dialog.findViewById(R.id.kids_control_pinview);
        pin.setText("1111");
        // A wrong PIN confirmed with the Done action shows the wrong-PIN toast and opens nothing.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(context.getString(R.string.wrong_pin_code), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The right PIN is only typed, never confirmed, yet FilmixMain starts, so the check runs
        // as the text changes.
        pin.setText("4321");
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(FilmixMain.class.getName(), opened.getComponent().getClassName());

        KidsControlSettings again = Robolectric.buildActivity(KidsControlSettings.class).setup().get();
        // A new settings screen still shows the saved PIN.
        assertEquals("4321", ((EditText) again.findViewById(R.id.kids_pin)).getText().toString());
        // Clicking kids_mode again switches the mode off.
        again.findViewById(R.id.kids_mode).performClick();
        assertNotNull("kids mode off: the start page opens at once", shadowOf(start()).getNextStartedActivity());
    }

    @Test
    public void kidsControlShowsThePinField() {
        KidsControl screen = Robolectric.buildActivity(KidsControl.class).setup().get();
        assertNotNull(screen.findViewById(R.id.kids_control_pinview));
    }
}
