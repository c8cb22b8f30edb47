/*
 * Robolectric tests of the account screens against the server that TestHost starts before each
 * test. Each test first signs in through AccountSettings, as the user does. The tests check the
 * profile fields, the sync switch and signing out, a failed profile load, and the device lists in
 * both the first API and v2 modes. v2 mode is a stored flag, so it must be set before signing in.
 */
package com.pellato.filmix.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pellato.filmix.Views.Others.AccountSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.cc0;
import okhttp3.internal.ph0;
import okhttp3.internal.qh0;
import okhttp3.internal.uc0;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each one signs in against the same server.
        TestHost.startServer();
    }

    @Test
    public void showsTheProfileKeepsTheSwitchesAndSignsOut() throws Exception {
        signIn("kinoman", "secret77");
        Account account = open(Account.class);
        assertEquals("Кирилл Киноман", text(account, R.id.user_name));
        assertEquals("kinoman", text(account, R.id.user_login));
        assertEquals("2027-06-30", text(account, R.id.user_pro_date));
        // The action bar subtitle joins the name and the login in parentheses.
        assertEquals("Кирилл Киноман (kinoman)", account.D().j().toString());
        assertTrue(ProUserPrefs.isProUser(account));

        ((SwitchCompat) account.findViewById(R.id.filmix_sync_history)).setChecked(true);
        assertTrue(cc0.a(account));

        account.on_logout_click(null);
        ((AlertDialog) TestHost.latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
        assertFalse(uc0.a(account));
        assertFalse(ProUserPrefs.isProUser(account));
        assertTrue(account.isFinishing());
    }

    @Test
    public void inV2ModeTheProfileComesFromTheV2Api() throws Exception {
        // Set before signIn so that signing in, and every screen after it, takes the v2 path.
        apiV2();
        signIn("demo", "demo1234");
        Account account = open(Account.class);
        assertEquals("Демо Зритель", text(account, R.id.user_name));
        // In v2 mode the pro date view is hidden, and the user is not pro.
        assertEquals(View.GONE, account.findViewById(R.id.user_pro_date).getVisibility());
        assertFalse(ProUserPrefs.isProUser(account));
    }

    @Test
    public void aFailedProfileLoadSignsTheUserOut() throws Exception {
        signIn("demo", "demo1234");
        // Overwrites the stored hash and password with values the server will not accept, so
        // opening Account fails to load the profile.
        UserHashPrefs.setUserHash(RuntimeEnvironment.getApplication(), "dle_hash=expired");
        qh0.b(RuntimeEnvironment.getApplication(), "dle_password=changed");
        Account account = open(Account.class);
        AlertDialog error = (AlertDialog) TestHost.latestDialog();
        assertTrue(TestHost.text(error.getWindow().getDecorView()).contains(account.getString(R.string.auth_err)));
        // Pressing OK on the error signs out, and ph0.a then reads "deleted".
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertFalse(uc0.a(account));
        assertEquals("deleted", ph0.a(account));
        assertTrue(account.isFinishing());
    }

    @Test
    public void theAccountPageListsTheDevicesAndOneIsRemoved() throws Exception {
        signIn("kinoman", "secret77");
        Account account = open(Account.class);
        // Only checks which screen the tap starts. Robolectric does not launch it, so the test
        // opens AuthAdvanced itself afterwards.
        account.findViewById(R.id.account_devices).performClick();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(com.pellato.filmix.Views.API.AuthAdvanced.class.getName(), started.getComponent().getClassName());

        Activity devices = open(com.pellato.filmix.Views.API.AuthAdvanced.class);
        List<String> before = models(devices);
        // At least two devices are needed to tell the removed first one from the rest.
        assertTrue(before.size() > 1);
        tapFirstAndConfirm(devices);
        assertTrue(devices.isFinishing());
        // Reopening reloads the list from the server: removing the first device leaves the others
        // in the same order.
        assertEquals(before.subList(1, before.size()), models(open(com.pellato.filmix.Views.API.AuthAdvanced.class)));
    }

    @Test
    public void inV2ModeTheDevicesComeFromTheSiteAndTheLocalLogoutSignsOut() throws Exception {
        apiV2();
        signIn("demo", "demo1234");
        open(Account.class).findViewById(R.id.account_devices).performClick();
        Activity devices = open(com.pellato.filmix.Views.v2.AuthAdvanced.class);
        List<String> before = models(devices);
        tapFirstAndConfirm(devices);
        assertEquals(before.subList(1, before.size()), models(open(com.pellato.filmix.Views.v2.AuthAdvanced.class)));

        // A third instance, after the removal, for the local sign-out button.
        Activity again = open(com.pellato.filmix.Views.v2.AuthAdvanced.class);
        ((com.pellato.filmix.Views.v2.AuthAdvanced) again).on_fx_c_d(null);
        assertFalse(uc0.a(again));
        assertTrue(again.isFinishing());
    }

    private static void tapFirstAndConfirm(Activity devices) throws Exception {
        ListView list = devices.findViewById(R.id.fx_console_list);
        // performItemClick needs a row view, so row 0 is built from the adapter first.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((AlertDialog) TestHost.latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
    }

    private static List<String> models(Activity devices) {
        ListAdapter adapter = ((ListView) devices.findViewById(R.id.fx_console_list)).getAdapter();
        List<String> models = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are compared by toString, so a list like [a, b, c] becomes [b, c] after one
            // removal.
            models.add(adapter.getItem(i).toString());
        }
        return models;
    }

    private static void apiV2() {
        // commit writes synchronously, so the flag is stored before the next screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Global", Context.MODE_PRIVATE).edit()
                .putBoolean("filmix_api_v2", true).commit();
    }

    /** Signs in as the user does, from the account settings. */
    private static void signIn(String login, String password) throws Exception {
        AccountSettings settings = open(AccountSettings.class);
        // The row is found by its label in R.array.online_accounts, so reordering the array does
        // not break the test; no row view is passed.
        int position = Arrays.asList(settings.getResources().getStringArray(R.array.online_accounts)).indexOf("Filmix");
        ((ListView) settings.findViewById(R.id.accounts_list)).performItemClick(null, position, position);
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.d_login)).setText(login);
        ((EditText) dialog.findViewById(R.id.d_pass)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        // Fails here if the sign-in did not take, rather than later in the test.
        assertTrue(uc0.a(settings));
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // setup runs create, start and resume, and settle then waits for the screen's loads to
        // finish.
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestHost.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
