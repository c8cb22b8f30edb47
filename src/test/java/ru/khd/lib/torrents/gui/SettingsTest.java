/*
 * Checks that the torrent settings screen's switches decide which trackers TorrentsApi searches.
 * The test opens TorrentsApi through TorrentsApiTest's helpers, follows its settings menu item to
 * Settings, flips switches, then opens TorrentsApi again and reads which services it searched. The
 * switch states must outlast the activity: a new Settings and a new TorrentsApi both see them.
 */
package ru.khd.lib.torrents.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.pellato.global.views.TorrentsApi;
import com.pellato.global.views.TorrentsApiTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theSwitchesChooseTheTrackersSearched() throws Exception {
        TestHost.startServer();
        TorrentsApi api = TorrentsApiTest.open(TorrentsApiTest.film());
        // The settings menu item must finish TorrentsApi and start Settings; that same intent is
        // then used to build Settings.
        shadowOf(api).clickMenuItem(R.id.torrent_api_settings);
        assertTrue(api.isFinishing());
        Intent opened = shadowOf(api).getNextStartedActivity();
        assertEquals(Settings.class.getName(), opened.getComponent().getClassName());

        Settings settings = Robolectric.buildActivity(Settings.class, opened).setup().get();
        toggle(settings, "YTS").performClick();
        toggle(settings, "Jackett: Rutracker").performClick();
        Set<String> searched = TorrentsApiTest.services(TorrentsApiTest.open(TorrentsApiTest.film()));
        assertFalse(searched.contains("yts"));
        assertFalse(searched.contains("rutracker"));
        // With these two switches turned off, 12 services are expected to be searched.
        assertEquals(12, searched.size());
        // A freshly built Settings still shows YTS off, so the choice is stored rather than held
        // by the first activity.
        assertFalse(toggle(Robolectric.buildActivity(Settings.class).setup().get(), "YTS").isChecked());

        // Only YTS left: the bar hides once it and Jackett (with nothing for the title) have answered.
        LinearLayout list = settings.findViewById(R.id.torrent_settings_list);
        // Every switch is cleared with setChecked, not a click, before YTS alone is turned back
        // on.
        for (int i = 0; i < list.getChildCount(); i++) {
            ((Switch) list.getChildAt(i)).setChecked(false);
        }
        toggle(settings, "YTS").setChecked(true);
        // Three new TorrentsApi screens are opened in turn for the same title, and each must
        // search only yts and no longer be loading when its checks run.
        for (int i = 0; i < 3; i++) {
            TorrentsApi lighthouse = TorrentsApiTest.open(new Intent().putExtra("q", "Тайна старого маяка")
                    .putExtra("o", "The Old Lighthouse").putExtra("y", "2019").putExtra("fx", "1006"));
            assertEquals(new TreeSet<>(Arrays.asList("yts")), TorrentsApiTest.services(lighthouse));
            assertFalse(TorrentsApiTest.loading(lighthouse));
        }
    }

    /**
     * Finds a switch by its visible label; it also checks that the list holds exactly 15 children,
     * and every child must be a Switch or the cast throws.
     */
    private static Switch toggle(Settings settings, String label) {
        LinearLayout list = settings.findViewById(R.id.torrent_settings_list);
        assertEquals(15, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            Switch toggle = (Switch) list.getChildAt(i);
            if (toggle.getText().toString().equals(label)) {
                return toggle;
            }
        }
        // A label that matches no switch fails the test here instead of returning null.
        throw new AssertionError("no switch " + label);
    }
}
