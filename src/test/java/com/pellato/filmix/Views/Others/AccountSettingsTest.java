/*
 * Drives the account settings screen in Robolectric as a user would: each test taps a row in the
 * accounts list, fills the dialog that appears, presses its buttons and then checks the values
 * read back through the okhttp3.internal helpers and the text left on screen. The helpers at the
 * bottom all act on the one activity built in open, so every sign-in and sign-out in a test
 * changes the same screen and its stored state. Rows are found by their label in the
 * online_accounts string array, not by a fixed position, and TestHost supplies the server, the
 * latest dialog and the visible text.
 */
package com.pellato.filmix.Views.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pellato.filmix.Views.Account;
import com.pellato.hdrezka.views.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.internal.RutrackerSignedInPrefs;
import okhttp3.internal.be0;
import okhttp3.internal.c3;
import okhttp3.internal.ca0;
import okhttp3.internal.KinopubSignedInPrefs;
import okhttp3.internal.dy;
import okhttp3.internal.KinopubDomainPrefs;
import okhttp3.internal.l60;
import okhttp3.internal.oi;
import okhttp3.internal.ph0;
import okhttp3.internal.uc0;
import okhttp3.internal.TolokaSignedInPrefs;
import okhttp3.internal.TolokaSessionPrefs;
import okhttp3.internal.IngfilmSignedInPrefs;
import okhttp3.internal.y90;
import ru.dalsanix.khd.app.TestHost;
import ru.dalsanix.khd.aps.R;

/**
 * Native graphics mode lets Robolectric decode real bitmaps, which the Rutracker test needs when
 * it checks that the captcha picture is a BitmapDrawable.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingsTest {

    /**
     * One activity per test; tap, signIn, signOut and assertShown all work on it.
     */
    private AccountSettings settings;

    @Before
    public void open() throws Exception {
        // The server starts before the activity is built, so any request the screen makes from its
        // first lifecycle calls already has something to answer it.
        TestHost.startServer();
        settings = Robolectric.buildActivity(AccountSettings.class).setup().get();
    }

    @Test
    public void theSettingsHubOpensIt() {
        Settings hub = Robolectric.buildActivity(Settings.class).setup().get();
        ListView list = hub.findViewById(R.id.new_settings_list);
        // Position 4 of the hub's list must be the accounts entry; the same number is passed as
        // the item id, and only the class of the next started activity is checked.
        list.performItemClick(null, 4, 4);
        assertEquals(AccountSettings.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tolokaSignsInIsRefusedWithAWrongPasswordAndSignsOut() throws Exception {
        signIn("Toloka", "tolokafan", "wrong-pass");
        assertFalse(TolokaSignedInPrefs.a(settings));
        assertShown(R.string.auth_error);

        signIn("Toloka", "tolokafan", "kvitka22");
        assertTrue(TolokaSignedInPrefs.a(settings));
        // The session value must be exactly 32 characters after sign-in, and sign-out must reset
        // it to the empty string as well as clear the flag.
        assertEquals(32, TolokaSessionPrefs.a(settings).length());
        assertShown(R.string.auth_success);

        signOut("Toloka");
        assertFalse(TolokaSignedInPrefs.a(settings));
        assertEquals("", TolokaSessionPrefs.a(settings));
    }

    @Test
    public void aTooShortLoginOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // An empty login is refused with the login error first; with a login but an empty password
        // the password error appears, and the signed-in flag stays false throughout.
        signIn("Ingfilm", "", "");
        assertShown(R.string.r_login_error_1);
        signIn("Ingfilm", "ingviewer", "");
        assertShown(R.string.r_pass_error_1);
        assertFalse(IngfilmSignedInPrefs.a(settings));
    }

    @Test
    public void ingfilmSignsInIsRefusedWithAWrongPasswordAndSignsOut() throws Exception {
        // The refused and accepted passwords have the same length, so the refusal must come from
        // the server's answer rather than a local length rule.
        signIn("Ingfilm", "ingviewer", "ing6666");
        assertFalse(IngfilmSignedInPrefs.a(settings));
        assertShown(R.string.auth_error);

        signIn("Ingfilm", "ingviewer", "ing5555");
        assertTrue(IngfilmSignedInPrefs.a(settings));
        assertEquals("ingviewer", y90.a(settings));

        signOut("Ingfilm");
        assertFalse(IngfilmSignedInPrefs.a(settings));
    }

    @Test
    public void filmixSignsInThroughTheApiAndThenOpensTheAccountPage() throws Exception {
        signIn("Filmix", "kinoman", "wrong-password");
        assertFalse(uc0.a(settings));
        assertShown(R.string.auth_error);
        // After a refused sign-in the latest dialog must no longer be showing, so the error path
        // has to close it too.
        assertFalse("the progress dialog closed", TestHost.latestDialog().isShowing());

        signIn("Filmix", "kinoman", "secret77");
        assertTrue(uc0.a(settings));
        assertEquals("kinoman", ph0.a(settings));
        String cookie = c3.a(settings);
        // The cookie must hold these four parts in this order, with user id 102 for this account;
        // the cookie is the assert message, so a mismatch prints it.
        assertTrue(cookie, cookie.matches("FILMIXNET=\\w+; dle_user_id=102; dle_password=\\w+; dle_hash=\\w+"));

        // Once signed in, tapping the Filmix row opens Account instead of the sign-in dialog.
        tap("Filmix");
        assertEquals(Account.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filmixSignsInThroughTheSiteInV2Mode() throws Exception {
        // commit writes synchronously, unlike apply, so the next sign-in already sees v2 mode.
        settings.getSharedPreferences("Global", Context.MODE_PRIVATE).edit().putBoolean("filmix_api_v2", true).commit();
        signIn("Filmix", "demo", "demo12345");
        assertFalse(uc0.a(settings));
        assertShown(R.string.auth_error);

        signIn("Filmix", "demo", "demo1234");
        assertTrue(uc0.a(settings));
        // In v2 mode this account's cookie carries user id 101.
        assertTrue(c3.a(settings).contains("dle_user_id=101"));
    }

    @Test
    public void rutrackerAsksForTheCaptchaAfterAWrongPasswordAndSignsIn() throws Exception {
        // A wrong password gives the Rutracker login error; the right one below does not sign in
        // yet but brings up a captcha dialog.
        signIn("Rutracker", "seeder", "torrent00");
        assertFalse(RutrackerSignedInPrefs.a(settings));
        assertShown(R.string.rutracker_login_error);

        signIn("Rutracker", "seeder", "torrent42");
        assertFalse(RutrackerSignedInPrefs.a(settings));
        AlertDialog captcha = (AlertDialog) TestHost.latestDialog();
        ImageView picture = captcha.findViewById(R.id.d_cap);
        assertTrue("the captcha picture loads", picture.getDrawable() instanceof BitmapDrawable);
        ((EditText) captcha.findViewById(R.id.d_captcha)).setText("0000");
        // A wrong code leaves the user signed out and a new captcha dialog appears, which is
        // fetched again below.
        captcha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertFalse(RutrackerSignedInPrefs.a(settings));

        captcha = (AlertDialog) TestHost.latestDialog();
        // The accepted code is the captcha value of the rutracker.json fixture.
        String code = new JSONObject(data("rutracker.json")).getString("captcha");
        ((EditText) captcha.findViewById(R.id.d_captcha)).setText(code);
        captcha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.settle();
        assertTrue(RutrackerSignedInPrefs.a(settings));
        assertEquals("seeder", ca0.a(settings));
        assertShown(R.string.auth_success);

        signOut("Rutracker");
        assertFalse(RutrackerSignedInPrefs.a(settings));
    }

    @Test
    public void kinopubSignsInOnceTheCodeIsActivatedOnTheSiteAndUnlinks() throws Exception {
        String userCode = requestCode();
        // The activation button copies the code to the clipboard and opens the stored domain's
        // /device page; both are checked next.
        TestHost.latestDialog().findViewById(R.id.kp_dialog_activation_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(userCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(KinopubDomainPrefs.a(settings) + "/device", browser.getDataString());

        // Activation happens outside the app, by a direct request while the dialog waits; the
        // response must contain the success text.
        assertTrue(activate(userCode, "kpass2024").contains("Устройство активировано"));
        // Advancing the main looper by six seconds lets the dialog's delayed check run; afterwards
        // the account is signed in and the dialog closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestHost.settle();
        assertTrue(KinopubSignedInPrefs.a(settings));
        // be0.a gives 32 characters while linked and the empty string after unlinking.
        assertEquals(32, be0.a(settings).length());
        assertFalse(TestHost.latestDialog().isShowing());

        signOut("Kinopub");
        assertFalse(KinopubSignedInPrefs.a(settings));
        assertEquals("", be0.a(settings));
    }

    @Test
    public void kinopubWaitsForTheCodeUntilItExpires() throws Exception {
        String userCode = requestCode();
        // With a wrong password the code is never activated.
        assertTrue(activate(userCode, "wrong-pass").contains("Неверный логин или пароль"));
        // At 30 seconds the dialog is still waiting; after 31 more, 61 in total, it closes with
        // the expiry toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestHost.settle();
        assertTrue("still waiting", TestHost.latestDialog().isShowing());
        assertFalse(KinopubSignedInPrefs.a(settings));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TestHost.settle();
        assertFalse(TestHost.latestDialog().isShowing());
        assertEquals("Ваш код истёк! Запросите повторно!", ShadowToast.getTextOfLatestToast());
        assertFalse(KinopubSignedInPrefs.a(settings));
    }

    /**
     * Taps the Kinopub row and returns the code shown in the dialog, which must be exactly six
     * digits; the code is the assert message.
     */
    private String requestCode() throws Exception {
        tap("Kinopub");
        TestHost.settle();
        String userCode = ((TextView) TestHost.latestDialog().findViewById(R.id.kp_dialog_usercode)).getText().toString();
        assertTrue(userCode, userCode.matches("\\d{6}"));
        return userCode;
    }

    /** What the user does in the browser: enters the code with the account's login and password. */
    private String activate(String userCode, String password) throws Exception {
        // The form sends code, login and password to the stored domain's /device page; the login
        // is fixed as kpuser and only the password varies.
        l60 page = new l60.a().h(KinopubDomainPrefs.a(settings) + "/device")
                .f(new oi.a().b("code", userCode).b("login", "kpuser").b("password", password).c()).b();
        return new dy().u(page).s().c().n();
    }

    /**
     * indexOf gives -1 for a label not in online_accounts; the position is also passed as the item
     * id.
     */
    private void tap(String label) {
        ListView list = settings.findViewById(R.id.accounts_list);
        int position = Arrays.asList(settings.getResources().getStringArray(R.array.online_accounts)).indexOf(label);
        list.performItemClick(null, position, position);
    }

    /** The sign-out dialog's exit button. */
    private void signOut(String account) throws Exception {
        // The account must already be signed in, so the tap opens the exit dialog rather than the
        // login form.
        tap(account);
        ((AlertDialog) TestHost.latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestHost.settle();
    }

    private void signIn(String account, String login, String password) throws Exception {
        // The account must be signed out, so the tap brings up the dialog with d_login and d_pass.
        tap(account);
        AlertDialog dialog = (AlertDialog) TestHost.latestDialog();
        ((EditText) dialog.findViewById(R.id.d_login)).setText(login);
        ((EditText) dialog.findViewById(R.id.d_pass)).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Every press is followed by settle before the asserts run.
        TestHost.settle();
    }

    private void assertShown(int message) {
        // The whole visible text of the window is the failure message, so a missing string shows
        // what was there instead.
        String shown = TestHost.text(settings.getWindow().getDecorView());
        assertTrue(shown, shown.contains(settings.getString(message)));
    }

    private static String data(String name) throws Exception {
        // The fixture path is relative to the working directory and read as UTF-8.
        return new String(Files.readAllBytes(Paths.get("stubs/standin", name)), StandardCharsets.UTF_8);
    }
}
