/*
 * Drives the app's self-update through three entry points: the updater screen opened directly, the
 * About screen's update check, and the main screen's forced-update gate. Each test starts the
 * local server first and calls TestHost.settle after every action, so requests and AsyncTasks
 * finish before anything is asserted. The first test compares the screen with
 * stubs/standin/update.json, taps the download control, then checks the saved file, its size label
 * and the install intent. The other two check which dialog is shown and which activity is started
 * next.
 */
package ru.dalsanix.khd.app.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.pellato.filmix.Views.About;
import com.pellato.fx.FilmixMain;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipInputStream;

import okhttp3.internal.vh0;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/** The app's self-update: found by the update check or the forced gate, downloaded, installed. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterViewTest {

    /**
     * The same application is used to grant permissions and to change its installed package info
     * in the update-check test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        // TestHost starts the server only on the first call, so running this before every test
        // does not start it again.
        TestHost.startServer();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theUpdateIsShownDownloadedAndHandedToTheInstaller() throws Exception {
        // The download is saved under external storage, so the write permission is granted before
        // the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdaterView updater = Robolectric.buildActivity(UpdaterView.class).setup().get();
        TestHost.settle();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/update.json")), StandardCharsets.UTF_8));
        assertEquals(data.getString("version"), text(updater, R.id.version_name));
        assertEquals(data.getString("whats_new"), text(updater, R.id.whats_new));
        // Before the download the size label only has to end in " Б"; after it, the label must
        // equal the file's byte count plus " Б".
        assertTrue(text(updater, R.id.version_size), text(updater, R.id.version_size).endsWith(" Б"));

        // The download control has no id here, so it is found by its tag "0" anywhere in the
        // window's view tree.
        updater.findViewById(R.id.version_name).getRootView().findViewWithTag("0").performClick();
        TestHost.settle();
        File apk = new File(Environment.getExternalStorageDirectory(), "PellaTo/Update/app-release.apk");
        // For example, a file of 2048 bytes must leave the label reading "2048 Б".
        assertEquals(text(updater, R.id.version_size), apk.length() + " Б");

        Intent install = shadowOf(updater).getNextStartedActivity();
        // Other started intents are skipped until the first ACTION_VIEW; if there is none, install
        // ends up null and the next assertion throws a NullPointerException.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(updater).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("ru.dalsanix.khd.aps.provider", install.getData().getAuthority());
        assertTrue(updater.isFinishing());
        // The content URI's path must be the saved file's absolute path, and the updater must
        // already be finishing.
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(apk.toPath()))) {
            // The saved bytes must open as a zip whose first entry is the JAR manifest, as in an
            // APK.
            assertEquals("META-INF/MANIFEST.MF", zip.getNextEntry().getName());
        }
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOnly() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        About about = Robolectric.buildActivity(About.class).setup().get();
        about.on_update_click(null);
        TestHost.settle();
        AlertDialog offer = (AlertDialog) TestHost.latestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        // Tapping the offer's positive button must start UpdaterView.
        assertEquals(UpdaterView.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // With the installed version raised to 3.2.0, a second check from a new About screen must
        // show no dialog at all.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "3.2.0";
        about = Robolectric.buildActivity(About.class).setup().get();
        // The count of dialogs shown so far is taken first, so that only dialogs added by this
        // check are counted.
        int shown = ShadowDialog.getShownDialogs().size();
        about.on_update_click(null);
        TestHost.settle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theForcedUpdateGateLeadsToTheUpdateScreen() throws Exception {
        // This runs before FilmixMain is built, because the gate is searched for among the dialogs
        // shown during setup.
        vh0.b(app, 319);
        FilmixMain main = Robolectric.buildActivity(FilmixMain.class).setup().get();
        TestHost.settle();
        AlertDialog gate = null;
        // The last shown AlertDialog with this title wins; if none matches, gate stays null and
        // the click below throws.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "Необходимо обновить".equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                gate = (AlertDialog) dialog;
            }
        }
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        Intent next;
        // Started intents with no component or another target class are skipped until UpdaterView
        // turns up or the queue is empty.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(UpdaterView.class.getName())));
        assertEquals(UpdaterView.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
