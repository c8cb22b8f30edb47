/*
 * Covers signing in to and out of Rezka on the accounts screen and what is stored as a result: the
 * signed-in flag, the login and the cookie. signIn is public and static for reuse; each call
 * builds a new AccountSettings, so stored values carry over between calls while the screen does
 * not.
 */
package com.pellato.filmix.Views.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.internal.CookiePreferences;
import okhttp3.internal.RezkaSignedInPrefs;
import okhttp3.internal.jf0;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/** The Rezka account of AccountSettings. */
@RunWith(RobolectricTestRunner.class)
public class RezkaAccountTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        TestHost.startServer();
    }

    /** Signs in to Rezka as a user does on the accounts screen; returns the screen. */
    public static AccountSettings signIn(String login, String password) throws Exception {
        // A new activity on each call: two calls in one test, as below, act on separate screens.
        AccountSettings settings = Robolectric.buildActivity(AccountSettings.class).setup().get();
        clickRezka(settings);
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.d_login)).setText(login);
        ((EditText) dialog.findViewById(R.id.d_pass)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        return settings;
    }

    private static void clickRezka(AccountSettings settings) {
        ListView accounts = settings.findViewById(R.id.accounts_list);
        String[] names = settings.getResources().getStringArray(R.array.online_accounts);
        // The row is found by the label Rezka in online_accounts; its position is also passed as
        // the item id.
        int rezka = java.util.Arrays.asList(names).indexOf("Rezka");
        accounts.performItemClick(null, rezka, rezka);
    }

    private static String shown(AccountSettings settings) {
        return TestHost.text(settings.getWindow().getDecorView());
    }

    @Test
    public void signsInWithTheSitePasswordStoresTheCookieAndSignsOut() throws Exception {
        AccountSettings settings = signIn("demo", "demo1234");
        assertTrue(RezkaSignedInPrefs.a(context));
        assertEquals("demo", jf0.a(context));
        // The cookie is dle_user_id=7 and dle_password set to the lower-case hex MD5 of the
        // password, each followed by a semicolon; md5 builds the expected 32-digit digest of
        // demo1234.
        assertEquals("dle_user_id=7; dle_password=" + md5("demo1234") + ";", CookiePreferences.getRezkaCookie(context));
        assertTrue(shown(settings).contains(context.getString(R.string.auth_success)));

        // Tapping Rezka while signed in opens the exit dialog, which names the login; its negative
        // button signs out and empties the cookie.
        clickRezka(settings);
        AlertDialog exit = (AlertDialog) TestHost.latestDialog();
        assertTrue(TestHost.text(exit.getWindow().getDecorView()).contains("Вы вошли как demo"));
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
        assertFalse(RezkaSignedInPrefs.a(context));
        assertEquals("", CookiePreferences.getRezkaCookie(context));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        // A refused password stores no cookie and shows the site's error text on the screen.
        AccountSettings settings = signIn("demo", "wrong-password");
        assertFalse(RezkaSignedInPrefs.a(context));
        assertEquals("", CookiePreferences.getRezkaCookie(context));
        assertTrue(shown(settings), shown(settings).contains("Неверный логин или пароль. Попробуйте ещё раз."));

        // An empty login is caught by the login check even with the password filled.
        settings = signIn("", "demo1234");
        assertFalse(RezkaSignedInPrefs.a(context));
        assertTrue(shown(settings).contains(context.getString(R.string.r_login_error_1)));
    }

    private static String md5(String text) throws Exception {
        // The password is hashed as UTF-8 bytes.
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // Signum 1 makes the digest a positive number and %032x pads it to 32 hex digits, so a
        // digest that starts with zero bytes keeps its length.
        return String.format("%032x", new java.math.BigInteger(1, digest));
    }
}
