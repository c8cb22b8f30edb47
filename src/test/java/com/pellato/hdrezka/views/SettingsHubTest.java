/*
 * Checks the settings hub: each list entry opens its screen, and the export, import and reset menu
 * actions act on the Global preferences. Import and reset end by relaunching the app through
 * System.exit. Their confirmations therefore run inside Relaunch.of, which returns the
 * SplashScreen intent started before the exit. A fresh hub is built before each test.
 */
package com.pellato.hdrezka.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.pellato.filmix.Views.Others.AccountSettings;
import com.pellato.filmix.Views.Others.KidsControlSettings;
import com.pellato.hdrezka.views.settings.Content;
import com.pellato.hdrezka.views.settings.Videos;

import net.pellato.Views.Settings.settings_1;
import net.pellato.Views.Settings.settings_4;
import net.pellato.Views.Settings.settings_5;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.internal.KidsModePrefs;
import okhttp3.internal.lh0;
import okhttp3.internal.SyncIntervalPrefs;
import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    @Rule
    public final DeviceSpinners spinners = new DeviceSpinners();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The Global preferences file. The backup tests write and check keys in it directly.
     */
    private final SharedPreferences global = context.getSharedPreferences("Global", Context.MODE_PRIVATE);
    private Settings hub;

    @Before
    public void open() {
        hub = Robolectric.buildActivity(Settings.class).setup().get();
    }

    /**
     * Presses the positive button of the newest dialog, then runs everything posted to the main
     * looper. The work the button starts has therefore finished before the caller asserts.
     */
    private static void confirm() {
        ((AlertDialog) TestHost.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachEntryOpensItsScreenInTheOrderOfTheList() throws Exception {
        // Must follow the order of R.array.settings_list, since entry i is expected to open
        // screens[i].
        Class<?>[] screens = {settings_1.class, Content.class, Videos.class, settings_4.class,
                AccountSettings.class, settings_5.class, KidsControlSettings.class};
        ListView list = hub.findViewById(R.id.new_settings_list);
        String[] names = context.getResources().getStringArray(R.array.settings_list);
        assertEquals(screens.length, list.getCount());
        // Started after the count check and before any screen is built and settled.
        TestHost.startServer();
        for (int i = 0; i < screens.length; i++) {
            assertEquals(names[i], list.getItemAtPosition(i));
            list.performItemClick(null, i, i);
            Intent opened = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each screen is built from the exact intent the hub sent, and it must not finish
            // itself once settled.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            TestHost.settle();
            assertFalse(names[i], screen.isFinishing());
        }
    }

    @Test
    public void theBackupRestoresTheGlobalSettingsAfterConfirming() {
        // Round trip example: lh0 holds Dark, the interval 60 and kids mode true when exported.
        // These are then changed to Black, 15 and false, and the import must bring back Dark, 60
        // and true.
        lh0.b(context, "Dark");
        SyncIntervalPrefs.b(context, 60);
        KidsModePrefs.b(context, true);
        // filmix_hash is set before the export, yet it must be absent after the import.
        global.edit().putString("filmix_hash", "h1").commit();
        shadowOf(hub).clickMenuItem(R.id.export_settings);
        assertEquals(context.getString(R.string.backup_file_created), ShadowToast.getTextOfLatestToast());

        lh0.b(context, "Black");
        SyncIntervalPrefs.b(context, 15);
        KidsModePrefs.b(context, false);
        // A key added after the export must be gone after the import, so the import replaces the
        // Global file's contents instead of merging into them.
        global.edit().putString("added_later", "x").commit();
        shadowOf(hub).clickMenuItem(R.id.import_settings);
        // The import confirmation relaunches the app, so it runs inside Relaunch.of.
        Intent relaunch = Relaunch.of(hub, SettingsHubTest::confirm);
        assertEquals(SplashScreen.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("Dark", lh0.a(context));
        assertEquals(60, SyncIntervalPrefs.a(context));
        assertTrue(KidsModePrefs.a(context));
        assertFalse(global.contains("added_later"));
        assertFalse("the account hash is not in the backup", global.contains("filmix_hash"));
    }

    @Test
    public void aMissingOrBadBackupFileLeavesTheSettingsAsTheyWere() throws Exception {
        lh0.b(context, "Dark");
        // Nothing has been exported in this test yet, so the import must report that no backup
        // file was found.
        shadowOf(hub).clickMenuItem(R.id.import_settings);
        confirm();
        assertEquals(context.getString(R.string.backup_files_not_found_error), ShadowToast.getTextOfLatestToast());

        // a backup cut short
        shadowOf(hub).clickMenuItem(R.id.export_settings);
        // This is the file the export just wrote. Cutting it to half its bytes must make the
        // import leave lh0 at Dark, start no screen and keep the hub open. confirm is called
        // directly here because no relaunch is expected.
        File backup = new File(Environment.getExternalStorageDirectory(), "PellaTo/Backup/PellaTo_Backup.khd");
        byte[] whole = Files.readAllBytes(backup.toPath());
        Files.write(backup.toPath(), Arrays.copyOf(whole, whole.length / 2));
        shadowOf(hub).clickMenuItem(R.id.import_settings);
        confirm();
        assertEquals("Dark", lh0.a(context));
        assertNull("no relaunch", shadowOf(hub).getNextStartedActivity());
        assertFalse(hub.isFinishing());
    }

    @Test
    public void resetClearsTheGlobalSettingsAfterConfirming() {
        lh0.b(context, "Dark");
        shadowOf(hub).clickMenuItem(R.id.reset_settings);
        // Reset also relaunches. Afterwards lh0.a must read White instead of the stored Dark.
        Intent relaunch = Relaunch.of(hub, SettingsHubTest::confirm);
        assertEquals(SplashScreen.class.getName(), relaunch.getComponent().getClassName());
        assertEquals("White", lh0.a(context));
    }
}
