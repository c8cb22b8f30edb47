/*
 * Checks that the service switches on ServicesSetting store their state, that a new screen shows
 * that state, and that activeServicesList names the services switched on, separated by a comma and
 * a space.
 */
package com.pellato.filmix.Views.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.TortugaPrefs;
import okhttp3.internal.kg0;
import okhttp3.internal.qg0;
import okhttp3.internal.yf0;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class ServicesSettingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachSwitchTurnsItsServiceOffAndOn() {
        ServicesSetting screen = Robolectric.buildActivity(ServicesSetting.class).setup().get();
        // The switches are the children of rezka_state's parent, so every child there must be a
        // CompoundButton or the cast fails.
        ViewGroup switches = (ViewGroup) screen.findViewById(R.id.rezka_state).getParent();
        for (int i = 0; i < switches.getChildCount(); i++) {
            CompoundButton service = (CompoundButton) switches.getChildAt(i);
            // Only checked switches are clicked, so after the loop every one is off whatever state
            // it started in.
            if (service.isChecked()) {
                service.performClick();
            }
        }
        assertFalse(kg0.a(context));
        assertFalse(yf0.a());
        assertFalse(qg0.a(context));
        // With every service off, the list is the empty string.
        assertTrue(ServicesSetting.activeServicesList(context).isEmpty());

        // A new screen reads the stored states back, so Rezka must show as off.
        ServicesSetting again = Robolectric.buildActivity(ServicesSetting.class).setup().get();
        View rezka = again.findViewById(R.id.rezka_state);
        assertFalse(((CompoundButton) rezka).isChecked());
        rezka.performClick();
        again.findViewById(R.id.tortuga_state).performClick();
        assertTrue(kg0.a(context));
        assertTrue(TortugaPrefs.isTortugaServiceEnabled(context));
        // Rezka and Tortuga are on, so the list is their two names in that order.
        assertEquals("Rezka, Tortuga", ServicesSetting.activeServicesList(context));
    }
}
