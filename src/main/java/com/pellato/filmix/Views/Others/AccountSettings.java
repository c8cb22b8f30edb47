/*
 * Shows a list of online accounts and, on a tap, either starts a sign-in flow or offers to sign
 * out, chosen by a stored per-account flag. onCreate applies the stored theme, fills the list from
 * the online_accounts string array and routes taps, by the item's text, to one of the inner helper
 * classes. The helpers inflate login dialogs, check input lengths and send form requests. Most
 * replies arrive in callbacks (inline, or in the separate Toloka and Filmix callback classes) that
 * post their UI work through runOnUiThread and write logins, cookies or tokens to preference
 * helpers; the Rutracker helpers instead read the reply inside the method that sent it. Signing
 * out clears the same preferences, and for Kinopub also sends an unlink request; Kinopub sign-in
 * is a device-code flow with a countdown that polls for a token.
 */
package com.pellato.filmix.Views.Others;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.pellato.filmix.Views.Account;
import com.pellato.global.frameworks.App;

import java.io.IOException;

import okhttp3.internal.RutrackerSignedInPrefs;
import okhttp3.internal.ba0;
import okhttp3.internal.be0;
import okhttp3.internal.ca0;
import okhttp3.internal.KinopubSignedInPrefs;
import okhttp3.internal.ct;
import okhttp3.internal.da0;
import okhttp3.internal.de;
import okhttp3.internal.RefreshTokenPrefs;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.RezkaSignedInPrefs;
import okhttp3.internal.KinopubDomainPrefs;
import okhttp3.internal.RezkaSyncStore;
import okhttp3.internal.jf0;
import okhttp3.internal.kd;
import okhttp3.internal.kf0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.n60;
import okhttp3.internal.nc0;
import okhttp3.internal.RutrackerDomainPrefs;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.TolokaSignedInPrefs;
import okhttp3.internal.vk;
import okhttp3.internal.vq0;
import okhttp3.internal.vs0;
import okhttp3.internal.TolokaSessionPrefs;
import okhttp3.internal.CookiePreferences;
import okhttp3.internal.wo;
import okhttp3.internal.IngfilmSignedInPrefs;
import okhttp3.internal.xc0;
import okhttp3.internal.y90;
import okhttp3.internal.yp0;
import okhttp3.internal.z90;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Activity whose inner helper classes share its views, context and runOnUiThread; the helpers that
 * hand replies to separate callback classes (TolokaAuth, FilmixAuth, FilmixTodayAuth) expose the
 * activity to them through a settings field.
 */
public class AccountSettings extends AppCompatActivity {

    /**
     * Finishes the activity before delegating to the superclass's J, so this path closes the
     * screen as well as doing whatever the base implementation does.
     */
    @Override
    public boolean J() {
        finish();
        return super.J();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         * Выбор темы
         */
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme); //Светлая тема
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar); //Темная тема
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        // The setTheme calls above must come before super.onCreate and setContentView, or the
        // layout would inflate with the old theme. "White" and "Dark" match anywhere in the stored
        // name, while "Black" must be the whole name (case ignored); any other value leaves the
        // theme unchanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        setTitle(R.string.settings);
        D().B(R.string.accounts);
        D().t(true);
        //Массив с названиями
        final String[] accounts = getResources().getStringArray(R.array.online_accounts);
        //Список
        ListView listView = findViewById(R.id.accounts_list);
        //Кнопки списка
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                    long id) {

                // The switch keys on the item's text, so the strings in online_accounts must match
                // these case labels exactly, case included; an entry with no matching label does
                // nothing. position indexes the same array the adapter at the end of onCreate
                // shows, so row and name stay in step.
                switch (accounts[position]) {
                    // Toloka
                    case "Toloka":
                        // A fresh helper is made on each tap; TolokaAuth holds nothing but the
                        // reference to this activity, so nothing carries over between taps.
                        TolokaAuth toloka = new TolokaAuth();
                        // TolokaSuccessTask sets this flag to true and logoutToloka's exit handler
                        // sets it to false, so repeated taps alternate between the login dialog
                        // and the logout dialog.
                        if (TolokaSignedInPrefs.a(AccountSettings.this)) {
                            // Авторизация есть
                            toloka.logoutToloka();
                        } else {
                            toloka.showTolokaLoginDialog();
                        }
                        break;
                    //Seasonvar
                    case "Seasonvar":
                        if (da0.a(AccountSettings.this)) {
                            // Авторизация есть
                            logoutSeasonvar();
                        } else {
                            showSeasonvarLoginDialog();
                        }
                        break;
                    //Filmix
                    case "Filmix":
                        // uc0.b is set to true by FilmixAjaxSuccessTask and
                        // FilmixTodayResponseTask once they find a dle_hash entry; a signed-in
                        // user is sent to the Account activity rather than to a logout dialog.
                        if (uc0.a(AccountSettings.this)) {
                            // Авторизация есть
                                Intent home = new Intent(AccountSettings.this, Account.class);
                                startActivity(home);
                        } else {
                            // nc0.a() picks the Filmix login path: FilmixAuth posts to the AJAX
                            // endpoint on the host from de.b, FilmixTodayAuth posts to android.php
                            // on the host from de.c.
                            if (nc0.a()) {
                                FilmixAuth filmixAuth = new FilmixAuth();
                                filmixAuth.showFilmixAcLoginDialog();
                            } else {
                                FilmixTodayAuth filmixTodayAuth = new FilmixTodayAuth();
                                filmixTodayAuth.showFilmixTodayLoginDialog();
                            }
                        }
                        break;
                    //Rezka
                    case "Rezka":
                        RezkaAuth rezkaAuth = new RezkaAuth();
                        // loginRezka's reply handler sets this flag on success and logoutRezka's
                        // exit handler clears it.
                        if (RezkaSignedInPrefs.a(AccountSettings.this)) {
                            rezkaAuth.logoutRezka();
                        } else {
                            rezkaAuth.showRezkaLoginDialog();
                        }
                        break;
                    //ingfilm
                    case "Ingfilm":
                        IngfilmAuth ingfilmAuth = new IngfilmAuth();
                        // Set by loginIngfilm on a "success" status and cleared by logoutIngfilm.
                        if (IngfilmSignedInPrefs.a(AccountSettings.this)) {
                            ingfilmAuth.logoutIngfilm();
                        } else {
                            ingfilmAuth.showIngfilmLoginDialog();
                        }
                        break;
                    //rutracker
                    case "Rutracker":
                        RutrackerAuth rutrackerAuth = new RutrackerAuth();
                        // Set by loginRutracker or loginRutrackerWithCaptchaCode when a bb_session
                        // entry is found, cleared by logoutRutracker.
                        if (RutrackerSignedInPrefs.a(AccountSettings.this)) {
                            rutrackerAuth.logoutRutracker();
                        } else {
                            rutrackerAuth.showRutrackerLoginDialog();
                        }
                        break;
                    //kinopub
                    case "Kinopub":
                        KinopubAuth kinopubAuth = new KinopubAuth();
                        // Kinopub has no login form: when the flag is false, requestDeviceCode
                        // fetches a code for the user to enter elsewhere, and pollDeviceToken sets
                        // the flag once a token arrives.
                        if(KinopubSignedInPrefs.a(AccountSettings.this)) {
                            kinopubAuth.showKinopubLogoutDialog();
                        } else {
                            kinopubAuth.requestDeviceCode();
                        }
                        break;
                }

            }
        });
        // The adapter shows the raw strings from online_accounts, the same array the click
        // listener switches on.
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, accounts));
    }

    /**
     * Takes the clicked View and casts it to Button, so it must be the activation button set up in
     * requestDeviceCode; any other View throws ClassCastException. requestDeviceCode stores the
     * activation link as the button text and the user code as its content description, and this
     * method reads both back from there.
     */
    public void on_kp_activate(View view) {
        // Copy the user code to the clipboard and open the activation link
        Button b = (Button) view;
        String link = b.getText().toString();
        String userCode = b.getContentDescription().toString();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // The user code is used both as the clip label and as the clip text.
        ClipData clip = ClipData.newPlainText(userCode, userCode);
        clipboard.setPrimaryClip(clip);

        // Display a message on screen
        String msg = "Код устройства скопирована в буфер обмена";
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // The link goes to vs0.a, the same call the login dialogs use for their registration
        // pages.
        vs0.a(this, link);
    }

    /**
     * Toloka sign-in and sign-out. A signed-in state is kept in three stores written together:
     * TolokaSignedInPrefs (flag), xc0 (login name) and TolokaSessionPrefs (the sid);
     * TolokaSuccessTask writes them and logoutToloka clears them.
     */
    public class TolokaAuth {

        // Outer activity, used by the callbacks declared in separate files
        final AccountSettings settings = AccountSettings.this;

        /**
         * Posts the login form with autologin set to on; success is judged later by
         * TolokaSuccessTask from the sid in the Location value rather than from the page body. The
         * login is handed to TolokaCallback so it can be stored once a sid comes back.
         */
        private void loginToloka(String login, String pass) {
            l60 _REQUEST;
            _REQUEST = new l60.a().h("https://toloka.to/login.php").a("Content-Type", "application/x-www-form-urlencoded").a("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36").f(new oi.a().b("username", login).b("password", pass).b("autologin", "on").b("redirect", "index.php?").b("login", "Вхід").c()).b();
            nm.a.a().u(_REQUEST).y(new TolokaCallback(this, login));
        }


        /**
         * Inflates dialog_login; both fields are read only when the handler given to F runs, so
         * the request carries whatever was typed at that moment.
         */
        private void showTolokaLoginDialog() {
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            final EditText login = view.findViewById(R.id.d_login);
            final EditText pass = view.findViewById(R.id.d_pass);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login1 = login.getText().toString();
                            String pass1 = pass.getText().toString();
                            // The login must be 3 to 60 characters, e.g. "ab" or a 61-character
                            // name gets r_login_error_1; the password check (at least 4
                            // characters) runs only once the login passes, and loginToloka is
                            // reached only when both pass.
                            if (login1.length() < 3 | login1.length() > 60) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass1.length() < 4) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginToloka(login1, pass1);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            // The handler given to E opens the registration page through vs0.a
                            // instead of logging in.
                            vs0.a(AccountSettings.this, "https://toloka.to/profile.php?mode=register");
                        }
                    })
                    .c()
                    .show();
        }

        /**
         * Confirmation for sign-out; the message is filled with the login stored in xc0.
         * Confirming clears the flag, the login and the sid locally; no request goes to the
         * server.
         */
        private void logoutToloka() {
            new ct.e(AccountSettings.this)
                    .M(R.string.account_exit)
                    .k(String.format(getString(R.string.toloka_logout_msg), xc0.a(AccountSettings.this)))
                    .z(R.string.btn_exit).y(R.color.background_color)
                    .G(R.string.close)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            TolokaSignedInPrefs.b(AccountSettings.this, false);
                            xc0.b(AccountSettings.this, "");
                            TolokaSessionPrefs.b(AccountSettings.this, "");
                        }
                    })
                    .L();
        }

    }

    private void submitSeasonvarLogin(String login, String pass) {
    }

    /**
     * Unlike the other login dialogs, out-of-range input here produces no Snackbar:
     * submitSeasonvarLogin is reached only when the login is 3 to 256 characters and the password
     * at least 2, and otherwise the input is dropped.
     */
    private void showSeasonvarLoginDialog() {
        wo.a(AccountSettings.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
        final EditText login = view.findViewById(R.id.d_login);
        final EditText pass = view.findViewById(R.id.d_pass);
        new ct.e(AccountSettings.this)
                .l(view, true)
                .M(R.string.authenticate_title).G(R.string.login)
                .z(R.string.registration)
                .F(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                        String login1 = login.getText().toString();
                        String pass1 = pass.getText().toString();
                        if (!(login1.length() < 3 | login1.length() > 256) && pass1.length() >= 2) {
                            submitSeasonvarLogin(login1, pass1);
                        }
                    }
                })
                .E(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        // The registration link is the fixed host with "/?mod=reg" appended by
                        // String.format.
                        vs0.a(AccountSettings.this, String.format("%s/?mod=reg", "http://seasonvar.ru"));
                    }
                })
                .c()
                .show();
    }

    private void logoutSeasonvar() {
    }

    /**
     * Filmix sign-in through the android.php profile endpoint. The reply goes to
     * FilmixTodayCallback and then FilmixTodayResponseTask, which reach this activity through the
     * settings field.
     */
    public class FilmixTodayAuth {
        // Outer activity, used by the callbacks declared in separate files
        final AccountSettings settings = AccountSettings.this;

        /**
         * The ct object built first with the authenticating text is handed to FilmixTodayCallback,
         * and each outcome there ends in a dismiss call on it. The form carries login_name,
         * login_password and login=submit.
         */
        private void loginFilmixTodayAndroid(String login, String pass) {
            ct builder = new ct.e(AccountSettings.this).I(true, 0).K(true).e(false).i(R.string.authenticating).L();
            oi postData = new oi.a()
                    .a("login_password", pass)
                    .a("login_name", login)
                    .a("login", "submit")
                    .c();
            // The host comes from de.c, while loginFilmixAjax uses de.b, so the two Filmix paths
            // can target different hosts.
            String domain = de.c(AccountSettings.this);
            String url = domain + "/android.php?get_profile";
            l60 httpRequest = new l60.a()
                    .h(url)
                    .a("Accept", "")
                    .a("User-Agent", "")
                    .e("POST", n60.d(null, new byte[0]))
                    .f(postData)
                    .b();
            o5 call = nm.a(AccountSettings.this).u(httpRequest);
            call.y(new FilmixTodayCallback(this, builder, login, pass));
        }

        /**
         * Same dialog and limits as the Toloka one: a login of 3 to 60 characters and a password
         * of at least 4 before loginFilmixTodayAndroid runs.
         */
        private void showFilmixTodayLoginDialog() {
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            final EditText login = view.findViewById(R.id.d_login);
            final EditText pass = view.findViewById(R.id.d_pass);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login1 = login.getText().toString();
                            String pass1 = pass.getText().toString();
                            if (login1.length() < 3 | login1.length() > 60) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass1.length() < 4) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginFilmixTodayAndroid(login1, pass1);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            // The registration link is the fixed host with "/register" appended.
                            vs0.a(AccountSettings.this, String.format("%s/register", "https://filmix.today"));
                        }
                    })
                    .c()
                    .show();
        }
    }

    /**
     * Filmix sign-in through the site's /engine/ajax/user_auth.php endpoint; FilmixAjaxCallback
     * routes the reply to FilmixAjaxSuccessTask, FilmixAjaxErrorTask or NoInternetTask.
     */
    public class FilmixAuth {
        // Outer activity, used by the callbacks declared in separate files
        final AccountSettings settings = AccountSettings.this;

        /**
         * Same validation as the other Filmix dialog: a login of 3 to 60 characters and a password
         * of at least 4, otherwise a Snackbar and no request.
         */
        private void showFilmixAcLoginDialog() {
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            final EditText login = view.findViewById(R.id.d_login);
            final EditText pass = view.findViewById(R.id.d_pass);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login1 = login.getText().toString();
                            String pass1 = pass.getText().toString();
                            if (login1.length() < 3 | login1.length() > 60) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass1.length() < 4) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginFilmixAjax(login1, pass1);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            vs0.a(AccountSettings.this, String.format("%s/register", "https://filmix.ac"));
                        }
                    })
                    .c()
                    .show();
        }

        /**
         * Unlike the android.php path, this form adds login_not_save=1 and sends the headers of an
         * in-page XMLHttpRequest (form Content-Type, Referer set to the host, X-Requested-With).
         * The ct built first is dismissed by whichever task FilmixAjaxCallback chooses.
         */
        private void loginFilmixAjax(String login, String pass) {
            ct progressDialog2 = new ct.e(AccountSettings.this).I(true, 0).K(true).e(false).i(R.string.authenticating).L();
            oi _LINKDATA = new oi.a()
                    .a("login_password", pass)
                    .a("login_name", login)
                    .a("login_not_save", "1")
                    .a("login", "submit")
                    .c();
            String _HOST;
            // de.b supplies the host used both for the endpoint URL and for the Referer header.
            _HOST = de.b(AccountSettings.this);

            l60 httpReq = new l60.a()
                    .h(_HOST + "/engine/ajax/user_auth.php")
                    .a("Accept", "*/*")
                    .a("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .a("User-Agent", vq0.a())
                    .a("Referer", _HOST)
                    .a("Cookie", "x-auth=4; x-a-key=YOUR_API_KEY;")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .f(_LINKDATA)
                    .b();

            o5 httpResponse = nm.d().u(httpReq);
            httpResponse.y(new FilmixAjaxCallback(this, progressDialog2, login, pass));

        }

    }

    /**
     * Ingfilm sign-in via a JSON API. The login (y90), password (z90) and IngfilmSignedInPrefs
     * flag are written and cleared together, all with the application context.
     */
    public class IngfilmAuth {
        private void showIngfilmLoginDialog() {
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            final EditText login = view.findViewById(R.id.d_login);
            final EditText pass = view.findViewById(R.id.d_pass);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login1 = login.getText().toString();
                            String pass1 = pass.getText().toString();
                            // Login 3 to 60 characters, password at least 4; only input passing
                            // both reaches loginIngfilm.
                            if (login1.length() < 3 | login1.length() > 60) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass1.length() < 4) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginIngfilm(login1, pass1);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            vs0.a(AccountSettings.this, "https://ingfilm.ru/index.php?do=register");
                        }
                    })
                    .c()
                    .show();
        }

        /**
         * The message shows the login read from y90; confirming clears the login, password and
         * flag locally, with no server request.
         */
        private void logoutIngfilm() {
            new ct.e(AccountSettings.this)
                    .M(R.string.account_exit)
                    .k(String.format(getString(R.string.ingfilm_logout_msg), y90.a(AccountSettings.this)))
                    .z(R.string.btn_exit).y(R.color.background_color)
                    .G(R.string.close)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            y90.b(App.getContext(), "");
                            z90.b(App.getContext(), "");
                            IngfilmSignedInPrefs.b(App.getContext(), false);
                        }
                    })
                    .L();
        }

        /**
         * Sends the login and password as query parameters of api.php?method=auth. Uri.encode
         * escapes reserved characters, so a password like "a&b=c" stays inside the pass parameter
         * instead of splitting into extra parameters.
         */
        private void loginIngfilm(String mylogin, String mypass) {
            l60 _REQUEST;
            _REQUEST = new l60.a()
                    .h("https://ingfilm.ru/api.php?method=auth&login=" + Uri.encode(mylogin) + "&pass=" + Uri.encode(mypass))
                    .a("user-agent", vq0.a())
                    .b();

            o5 call = nm.a.a().u(_REQUEST);
            // Both outcomes are moved to the UI thread with runOnUiThread before they touch views
            // or show a Snackbar.
            call.y(new q5() {
                @Override
                public void a(o5 call, final IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout _main = findViewById(R.id.account_settings);
                            Snackbar.make(_main, R.string.auth_error, Snackbar.LENGTH_LONG).Q();
                        }
                    });
                }

                @Override
                public void b(o5 call, r70 response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RelativeLayout _main = findViewById(R.id.account_settings);
                            try {
                                // The returned string must be JSON with a status field; only
                                // "success" (any case) stores the credentials and the flag. Any
                                // other status, a missing field or a parse failure shows
                                // auth_error and stores nothing.
                                String result = response.c().n();
                                JSONObject jsonObject = new JSONObject(result);
                                String status = jsonObject.getString("status");
                                if (status.equalsIgnoreCase("success")) {
                                    y90.b(App.getContext(), mylogin);
                                    z90.b(App.getContext(), mypass);
                                    IngfilmSignedInPrefs.b(App.getContext(), true);
                                    Snackbar.make(_main, R.string.auth_success, Snackbar.LENGTH_LONG).Q();
                                } else {
                                    Snackbar.make(_main, R.string.auth_error, Snackbar.LENGTH_LONG).Q();
                                }
                            } catch (Exception e) {
                                Snackbar.make(_main, R.string.auth_error, Snackbar.LENGTH_LONG).Q();
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Rutracker sign-in by reading the login page's HTML: a wrong-credentials message, a captcha
     * prompt or a bb_session entry decides the outcome. Captcha rounds loop between
     * loginRutrackerCaptcha and loginRutrackerWithCaptchaCode for as long as the page keeps
     * asking. The session is kept as ba0 (cookie), ca0 (login) and RutrackerSignedInPrefs.
     */
    private class RutrackerAuth {
        private void showRutrackerLoginDialog() {
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            final EditText login = view.findViewById(R.id.d_login);
            final EditText pass = view.findViewById(R.id.d_pass);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login1 = login.getText().toString();
                            String pass1 = pass.getText().toString();
                            // Looser limits than the other forms: the login may be 3 to 256
                            // characters and the password needs at least 2.
                            if (login1.length() < 3 | login1.length() > 256) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass1.length() < 2) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginRutracker(login1, pass1);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            // The registration URL is built on the domain from
                            // RutrackerDomainPrefs, the same base the login requests use.
                            vs0.a(AccountSettings.this, String.format("%s/forum/profile.php?mode=register", RutrackerDomainPrefs.a(App.getContext())));
                        }
                    })
                    .c()
                    .show();
        }

        /**
         * Sends the form and gets the reply within this method, with no callback. The outcome is
         * decided in order: the wrong-credentials text, the captcha prompt text, then a bb_session
         * entry in the string form of response.o(). Any exception, including a failed request,
         * lands in the catch at the end.
         */
        private void loginRutracker(String login, String password) {
            // capCodeField starts empty because its catch below leaves it untouched, while capUrl
            // and capSid are assigned in their own catches; without this the length check later
            // would not compile.
            String capSid, capUrl, capCodeField = "";
            RelativeLayout _main = findViewById(R.id.account_settings);
            dy noRedirectHttpClient = new dy.b()
                    .d(false)
                    .e(false)
                    .a();
            oi _LINKDATA = new oi.a()
                    .b("login_username", login)
                    .b("login_password", password)
                    .b("login", "Вход")
                    .c();
            l60 request = new l60.a()
                    .h(String.format("%s/forum/login.php", RutrackerDomainPrefs.a(App.getContext())))
                    .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                    .e("POST", _LINKDATA)
                    .b();
            try {
                r70 response = noRedirectHttpClient.u(request).s();
                String html = response.c().n();
                // The wrong-credentials text is checked before the captcha prompt, so a page
                // showing both is treated as a credential error and no captcha dialog opens.
                if (html.contains("Вы ввели неверное/неактивное имя пользователя или неверный пароль")) {
                    Snackbar.make(_main, R.string.rutracker_login_error, Snackbar.LENGTH_SHORT).Q();
                } else if (html.contains("Пожалуйста, введите код подтверждения (символы, изображенные на картинке)")) {
                    try {
                        // Each captcha value is the text right after a marker up to the next
                        // double quote, trimmed; the added offset is the marker's length, 15 for
                        // <div><img src=" so the substring starts at the URL. If a lookup throws,
                        // the catch leaves that value empty.
                        String temp = html.substring(html.indexOf("<div><img src=\"") + 15);
                        capUrl = temp.substring(0, temp.indexOf("\"")).trim();
                    } catch (Exception e) {
                        capUrl = "";
                    }
                    try {
                        // The offset 22 is the length of name="cap_sid" value=" ; e.g.
                        // name="cap_sid" value="abc123" yields capSid "abc123".
                        String temp = html.substring(html.indexOf("name=\"cap_sid\" value=\"") + 22);
                        capSid = temp.substring(0, temp.indexOf("\"")).trim();
                    } catch (Exception e) {
                        capSid = "";
                    }
                    try {
                        // The captcha answer's field name is taken from the page (offset 43, the
                        // marker's length), and it is posted later under that name.
                        String temp = html.substring(html.indexOf("<input class=\"reg-input\" type=\"text\" name=\"") + 43);
                        capCodeField = temp.substring(0, temp.indexOf("\"")).trim();
                    } catch (Exception ignored) {
                    }
                    // All three values are needed to build the captcha form; if any is empty the
                    // attempt ends with seasonvar_login_error instead of a dialog.
                    if (capUrl.length() > 0 & capSid.length() > 0 & capCodeField.length() > 0) {
                        loginRutrackerCaptcha(capUrl, capSid, capCodeField, login, password);
                    } else {
                        Snackbar.make(_main, R.string.seasonvar_login_error, Snackbar.LENGTH_SHORT).Q();
                    }
                } else {
                    // No error text and no captcha prompt: success is judged only by a bb_session
                    // entry in the string form of response.o().
                    String header = response.o().toString();
                    if (header.contains("bb_session=")) {
                        String token;
                        String headerToken = header.substring(header.indexOf("bb_session="));
                        // Example: "bb_session=0-1-ab; path=/" gives the token
                        // "bb_session=0-1-ab;", name kept and semicolon re-added so the stored
                        // value is already in name=value; form. With no semicolon after it,
                        // substring throws and the catch shows the error.
                        token = headerToken.substring(0, headerToken.indexOf(";")) + ";";
                        RutrackerSignedInPrefs.b(AccountSettings.this, true);
                        ba0.b(AccountSettings.this, token);
                        ca0.b(AccountSettings.this, login);
                        Snackbar.make(_main, R.string.auth_success, Snackbar.LENGTH_SHORT).Q();
                    } else {
                        Snackbar.make(_main, R.string.seasonvar_login_error, Snackbar.LENGTH_SHORT).Q();
                    }
                }
            } catch (Exception e) {
                // A failure whose message is exactly "Chain validation failed" also shows
                // date_time_error as a toast; the general error Snackbar follows in every case and
                // the message is logged.
                if (e.getMessage() != null && e.getMessage().equals("Chain validation failed")) {
                    Toast.makeText(AccountSettings.this, getString(R.string.date_time_error), Toast.LENGTH_SHORT).show();
                }
                Snackbar.make(_main, R.string.seasonvar_login_error, Snackbar.LENGTH_SHORT).Q();
                Log.e("ex", e.getMessage() + " / ");
            }
        }

        /**
         * Opens dialog_login_second with the login and password filled in and a captcha field;
         * captcha_url is passed to vk together with the ImageView. cap_sid and the page-given
         * field name are carried on to loginRutrackerWithCaptchaCode.
         */
        private void loginRutrackerCaptcha(String captcha_url, String cap_sid, String code_fiels, String login, String password) {
            wo.a(AccountSettings.this);
            View view = getLayoutInflater().inflate(R.layout.dialog_login_second, null);
            final EditText logins = view.findViewById(R.id.d_login);
            final EditText passs = view.findViewById(R.id.d_pass);
            final EditText passsh = view.findViewById(R.id.d_captcha);
            ImageView imageView = view.findViewById(R.id.d_cap);
            vk.v(AccountSettings.this).r(captcha_url).v0(imageView);
            logins.setText(login);
            passs.setText(password);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login = logins.getText().toString();
                            String pass = passs.getText().toString();
                            String captcha = passsh.getText().toString();
                            // Same limits as the first dialog (login 3 to 256, password at least
                            // 2), checked again because both fields stay editable.
                            if (login.length() < 3 | login.length() > 256) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass.length() < 2) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginRutrackerWithCaptchaCode(login, pass, code_fiels, cap_sid, captcha);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            vs0.a(AccountSettings.this, String.format("%s/forum/profile.php?mode=register", RutrackerDomainPrefs.a(App.getContext())));
                        }
                    })
                    .c()
                    .show();
        }

        /**
         * Same decision order as loginRutracker, but the form also carries cap_sid and the captcha
         * answer under code_field, and no User-Agent header is set. Another captcha prompt reopens
         * the captcha dialog with the new values; the early returns keep the error and captcha
         * branches from reaching the bb_session check.
         */
        private void loginRutrackerWithCaptchaCode(String login, String password, String code_field, String cap_sid, String captcha) {
            String capUrl, capSid, capCodeField = "";
            wo.a(AccountSettings.this);
            RelativeLayout _main = findViewById(R.id.account_settings);
            dy noRedirectHttpClient = new dy.b()
                    .d(false)
                    .e(false)
                    .a();
            oi _LINKDATA = new oi.a()
                    .b("cap_sid", cap_sid)
                    .b(code_field, captcha)
                    .b("login_username", login)
                    .b("login_username", login)
                    .b("login_password", password)
                    .b("login", "Вход")
                    .c();
            l60 request = new l60.a()
                    .h(String.format("%s/forum/login.php", RutrackerDomainPrefs.a(App.getContext())))
                    .e("POST", _LINKDATA)
                    .b();
            try {
                r70 response = noRedirectHttpClient.u(request).s();
                String html = response.c().n();
                if (html.contains("Вы ввели неверное/неактивное имя пользователя или неверный пароль")) {
                    Snackbar.make(_main, R.string.rutracker_login_error, Snackbar.LENGTH_SHORT).Q();
                    return;
                } else if (html.contains("Пожалуйста, введите код подтверждения (символы, изображенные на картинке)")) {
                    try {
                        String temp = html.substring(html.indexOf("<div><img src=\"") + 15);
                        capUrl = temp.substring(0, temp.indexOf("\"")).trim();
                    } catch (Exception e) {
                        capUrl = "";
                    }
                    try {
                        String temp = html.substring(html.indexOf("name=\"cap_sid\" value=\"") + 22);
                        capSid = temp.substring(0, temp.indexOf("\"")).trim();
                    } catch (Exception e) {
                        capSid = "";
                    }
                    try {
                        String temp = html.substring(html.indexOf("<input class=\"reg-input\" type=\"text\" name=\"") + 43);
                        capCodeField = temp.substring(0, temp.indexOf("\"")).trim();
                    } catch (Exception ignored) {
                    }
                    // Another round needs all three new values; otherwise the loop ends with
                    // seasonvar_login_error.
                    if (capUrl.length() > 0 & capSid.length() > 0 & capCodeField.length() > 0) {
                        loginRutrackerCaptcha(capUrl, capSid, capCodeField, login, password);
                    } else {
                        Snackbar.make(_main, R.string.seasonvar_login_error, Snackbar.LENGTH_SHORT).Q();
                    }
                    return;
                }
                String header = response.o().toString();
                if (header.contains("bb_session=")) {
                    String token;
                    String headerToken = header.substring(header.indexOf("bb_session="));
                    // Same cookie form as in loginRutracker, e.g. "bb_session=0-1-ab;" for
                    // "bb_session=0-1-ab; path=/".
                    token = headerToken.substring(0, headerToken.indexOf(";")) + ";";
                    RutrackerSignedInPrefs.b(AccountSettings.this, true);
                    ba0.b(AccountSettings.this, token);
                    ca0.b(AccountSettings.this, login);
                    Snackbar.make(_main, R.string.auth_success, Snackbar.LENGTH_SHORT).Q();
                } else {
                    Snackbar.make(_main, R.string.seasonvar_login_error, Snackbar.LENGTH_SHORT).Q();
                }
            } catch (Exception e) {
                Snackbar.make(_main, R.string.seasonvar_login_error, Snackbar.LENGTH_SHORT).Q();
            }
        }

        /**
         * The message shows the login from ca0; confirming clears the flag, the cookie and the
         * login locally.
         */
        private void logoutRutracker() {
            new ct.e(AccountSettings.this)
                    .M(R.string.account_exit)
                    .k(String.format(getString(R.string.rutracker_logout_msgs), ca0.a(AccountSettings.this)))
                    .z(R.string.btn_exit)
                    .y(R.color.background_color)
                    .G(R.string.mw_cancel)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RutrackerSignedInPrefs.b(AccountSettings.this, false);
                            ba0.b(AccountSettings.this, "");
                            ca0.b(AccountSettings.this, "");
                        }
                    })
                    .L();
        }
    }

    /**
     * Rezka sign-in through /ajax/login/ on the host from de.f. Success stores the login (jf0),
     * password (kf0), a cookie rebuilt from dle_user_id and dle_password (CookiePreferences) and
     * the flag; logoutRezka clears them and also exposes the RezkaSyncStore toggle.
     */
    public class RezkaAuth {

        private void showRezkaLoginDialog() {
            View view = getLayoutInflater().inflate(R.layout.dialog_login, null);
            final EditText login = view.findViewById(R.id.d_login);
            final EditText pass = view.findViewById(R.id.d_pass);
            new ct.e(AccountSettings.this)
                    .l(view, true)
                    .M(R.string.authenticate_title).G(R.string.login)
                    .z(R.string.registration)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                            String login1 = login.getText().toString();
                            String pass1 = pass.getText().toString();
                            // Login 3 to 60 characters and password at least 4 before loginRezka
                            // runs.
                            if (login1.length() < 3 | login1.length() > 60) {
                                Snackbar.make(relativeLayout, getString(R.string.r_login_error_1), Snackbar.LENGTH_SHORT).Q();
                            } else if (pass1.length() < 4) {
                                Snackbar.make(relativeLayout, R.string.r_pass_error_1, Snackbar.LENGTH_SHORT).Q();
                            } else {
                                loginRezka(login1, pass1);
                            }
                        }
                    })
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            vs0.a(AccountSettings.this, "https://rezka.ag/");
                        }
                    })
                    .c()
                    .show();
        }

        /**
         * Posts login_name, login_password and login_not_save=0 with the AJAX headers. The reply
         * is parsed on the callback's thread; only the Snackbars are posted through runOnUiThread.
         */
        private void loginRezka(String login1, String pass1) {
            String url = String.format("%s/ajax/login/", de.f(AccountSettings.this));
            nm.f().u(new l60.a()
                    .h(url)
                    .a("X-Requested-With", "XMLHttpRequest")
                    .a("X-App-Hdrezka-App", "1")
                    .a("User-Agent", vq0.a())
                    .f(new oi.a()
                            .b("login_name", login1)
                            .b("login_password", pass1)
                            .b("login_not_save", "0")
                            .c())
                    .b())
                    .y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {
                            RelativeLayout _main = findViewById(R.id.account_settings);
                            runOnUiThread(() -> Snackbar.make(_main, R.string.auth_error, Snackbar.LENGTH_LONG).Q());
                        }
                        @Override
                        public void b(final o5 call, final r70 response) {
                            try {
                                RelativeLayout relativeLayout = findViewById(R.id.account_settings);
                                String result = response.c().n();
                                JSONObject jsonObject = new JSONObject(result);
                                // Entries reading dle_user_id=deleted or dle_password=deleted are
                                // removed first so the patterns below match the real values rather
                                // than these.
                                String cook = response.o().toString();
                                cook = cook.replace("dle_user_id=deleted", "");
                                cook = cook.replace("dle_password=deleted", "");
                                if (jsonObject.getBoolean("success")) {
                                    // The text e00.a returns for each pattern is wrapped back into
                                    // name=value; form and the two are joined with a space, e.g.
                                    // user id 7 and password h give "dle_user_id=7;
                                    // dle_password=h;", stored as the Rezka cookie.
                                    String user_id = String.format("dle_user_id=%s;", e00.a(cook, "dle_user_id=([^-]+);"));
                                    String user_password = String.format("dle_password=%s;", e00.a(cook, "dle_password=([^-]+);"));
                                    String cookie = String.format("%s %s", user_id, user_password);
                                    RezkaSignedInPrefs.b(AccountSettings.this, true);
                                    jf0.b(AccountSettings.this, login1);
                                    kf0.a(AccountSettings.this, pass1);
                                    CookiePreferences.setRezkaCookie(AccountSettings.this, cookie);
                                    runOnUiThread(() -> Snackbar.make(relativeLayout, R.string.auth_success, Snackbar.LENGTH_LONG).Q());
                                } else {
                                    // When success is false, the server's message field goes
                                    // through Html.fromHtml, so markup in it is rendered in the
                                    // Snackbar rather than shown as tags.
                                    CharSequence message = Html.fromHtml(jsonObject.getString("message"));
                                    runOnUiThread(() -> Snackbar.make(relativeLayout, message, Snackbar.LENGTH_LONG).Q());
                                }
                            } catch (Exception ignored) {
                                // A missing success field, invalid JSON or any other exception
                                // ends in auth_error with nothing stored.
                                RelativeLayout _main = findViewById(R.id.account_settings);
                                runOnUiThread(() -> Snackbar.make(_main, R.string.auth_error, Snackbar.LENGTH_LONG).Q());
                            }

                        }
                    });
        }

        private void logoutRezka() {
            // The listener writes RezkaSyncStore every time it is called, whether or not the exit
            // handler runs; the dialog is given the current value from the same store alongside
            // it.
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    RezkaSyncStore.setRezkaSyncEnabled(AccountSettings.this, isChecked);
                }
            };
            new ct.e(AccountSettings.this)
                    .M(R.string.account_exit)
                    .k(String.format(getString(R.string.rezka_logout_msg), jf0.a(AccountSettings.this)))
                    .z(R.string.btn_exit).y(R.color.background_color)
                    .f("Синхронизация", RezkaSyncStore.isRezkaSyncEnabled(AccountSettings.this), onCheckedChangeListener)
                    .G(R.string.close)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            // Exit clears the flag, the cookie, the password and the login
                            // together.
                            RezkaSignedInPrefs.b(AccountSettings.this, false);
                            CookiePreferences.setRezkaCookie(AccountSettings.this, "");
                            kf0.a(AccountSettings.this, "");
                            jf0.b(AccountSettings.this, "");
                        }
                    })
                    .L();
        }
    }

    /**
     * Device-code sign-in: requestDeviceCode gets a device code and a user code, shows the user
     * code with a countdown and calls pollDeviceToken on a timer until a token arrives or the code
     * expires. Tokens go to be0 (access) and RefreshTokenPrefs (refresh), with
     * KinopubSignedInPrefs as the flag; logout unlinks the device and clears them.
     */
    public class KinopubAuth {

        private void showKinopubLogoutDialog(){
            new ct.e(AccountSettings.this)
                    .M(R.string.account_exit)
                    .i(R.string.kinopub_logout_msg)
                    .z(R.string.btn_exit)
                    .y(R.color.background_color)
                    .G(R.string.mw_cancel)
                    .E(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            // unlinkDevice reads the access token from be0 before be0.b clears it
                            // two lines below; swapping the order would send an empty bearer
                            // token.
                            unlinkDevice(be0.a(AccountSettings.this));
                            KinopubSignedInPrefs.b(AccountSettings.this, false);
                            RefreshTokenPrefs.setRefreshToken(AccountSettings.this, "");
                            be0.b(AccountSettings.this, "");
                        }
                    }).L();
        }

        /**
         * Reports the device with the new access token: a fixed title, "MANUFACTURER MODEL" as
         * hardware and "Android <release>" as software. The reply is only closed and a failure is
         * ignored, so the outcome of this request does not change the sign-in state.
         */
        private void sendDeviceNotify(String token) {
            try {
                String device_title = "Кино HD";
                String android_ver = String.format("Android %s", Build.VERSION.RELEASE);
                String android_device = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
                nm.f().u(
                new l60.a()
                        .h("https://api.service-kp.com/v1/device/notify")
                        .a("Authorization", "Bearer " + token)
                        .f(
                                new oi.a()
                                        .b("title", device_title)
                                        .b("hardware", android_device)
                                        .b("software", android_ver).c()
                        )
                        .b())
                        .y(new q5() {
                    @Override
                    public void a(o5 call, IOException e) {

                    }

                    @Override
                    public void b(o5 call, r70 response) {
                        response.close();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends an empty form with the bearer token; the reply is only closed and failures are
         * ignored, so local logout goes ahead either way.
         */
        private void unlinkDevice(String token) {
            nm.f().u(
                    new l60.a()
                            .h("https://api.service-kp.com/v1/device/unlink")
                            .a("Authorization", "Bearer " + token)
                            .f(
                                    new oi.a()
                                            .c()
                            )
                            .b())
                    .y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {

                        }

                        @Override
                        public void b(o5 call, r70 response) {
                            response.close();
                        }
                    });
        }

        /**
         * Asks for a token with the device code; called from the countdown in requestDeviceCode.
         * When response.g() is 200 it stops the handler and dismisses the code dialog before
         * reading the JSON, so ticks and polls stop even if the token turns out unusable. Any
         * other value closes the response and leaves the countdown running, so the next poll tries
         * again; a failed request is only logged.
         */
        private void pollDeviceToken(String deviceCode, ct dial, Handler handler) {
            nm.f().u(new l60.a().h("https://api.service-kp.com/oauth2/device?grant_type=device_token&client_id=android&client_secret=YOUR_CLIENT_SECRET").f(new oi.a().b("code", deviceCode).c()).b())
                    .y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {
                            Log.e("FAIL",e.getMessage()+ " / ");
                        }
                        @Override
                        public void b(o5 call, r70 response) {
                            AccountSettings.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (response.g() == 200) {
                                            // removeCallbacksAndMessages(null) drops everything
                                            // pending on this handler, which is the countdown
                                            // runnable, so no later tick or poll runs.
                                            handler.removeCallbacksAndMessages(null);
                                            dial.dismiss();
                                            String result = response.c().n();
                                            JSONObject params = new JSONObject(result);
                                            // The access token must be present, non-null and
                                            // non-empty; each failing check shows its own toast
                                            // and stores nothing.
                                            if (params.has("access_token")) {
                                                if (!params.isNull("access_token")) {
                                                    if (params.getString("access_token").length() > 0) {
                                                        sendDeviceNotify(params.getString("access_token"));
                                                        be0.b(AccountSettings.this, params.getString("access_token"));
                                                        // If refresh_token is absent, getString throws here
                                                        // after the access token was sent and stored; the
                                                        // flag then stays false and the catch only logs.
                                                        RefreshTokenPrefs.setRefreshToken(AccountSettings.this, params.getString("refresh_token"));
                                                        KinopubSignedInPrefs.b(AccountSettings.this, true);
                                                        Toast.makeText(AccountSettings.this, R.string.auth_success, Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(AccountSettings.this, "Ошибка авторизации, пустой токен", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(AccountSettings.this, "Ошибка авторизации, пустой токен", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(AccountSettings.this, "Ошибка авторизации, токен отсутсвует", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            response.close();
                                        }
                                        } catch (Exception ex) {
                                            Log.e("ex",ex.getMessage()+ " / ");
                                        }
                                }
                            });
                        }
                    });
        }

        /**
         * yp0.a is set to true before the request and back to false in both outcomes, before
         * anything else runs there.
         */
        private void requestDeviceCode() {
            yp0.a(AccountSettings.this, true);
            nm.f().u(new l60.a().h("https://api.service-kp.com/oauth2/device?grant_type=device_code&client_id=android&client_secret=YOUR_CLIENT_SECRET").f(new oi.a().c()).b())
                    .y(new q5() {

                @Override
                public void a(o5 call, IOException e) {
                    AccountSettings.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yp0.a(AccountSettings.this, false);
                            Toast.makeText(AccountSettings.this, "Не удалось запросить код: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void b(o5 call, r70 response) {
                    AccountSettings.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yp0.a(AccountSettings.this, false);
                            try {
                                String result = response.c().n();
                                JSONObject jsonObject = new JSONObject(result);
                                // The reply must carry code, user_code and expires_in; a missing
                                // one throws and ends in the catch's toast without a dialog.
                                final String device_code = jsonObject.getString("code");
                                final String user_code = jsonObject.getString("user_code");
                                // expires_in, count and delay are one-element arrays because the
                                // anonymous Runnable may only capture effectively final locals but
                                // has to change these values.
                                final int[] expires_in = new int[]{jsonObject.getInt("expires_in")};
                                View dial = getLayoutInflater().inflate(R.layout.dialog_kp_usercode, null, false);
                                Button click = dial.findViewById(R.id.kp_dialog_activation_btn);
                                // The button text becomes the activation link (the
                                // KinopubDomainPrefs domain plus "/device") and its content
                                // description the user code; on_kp_activate reads both back.
                                click.setText(KinopubDomainPrefs.a(AccountSettings.this) + "/device");
                                click.setContentDescription(user_code);
                                final TextView user_code_tv = dial.findViewById(R.id.kp_dialog_usercode);
                                final TextView timer = dial.findViewById(R.id.kp_dialog_expires_in);
                                final ProgressBar progressBar = dial.findViewById(R.id.kp_dialog_expires_in_progress);
                                // The bar starts full at the code's lifetime in seconds and each
                                // tick sets it to the seconds left.
                                progressBar.setMax(expires_in[0]);
                                progressBar.setProgress(expires_in[0]);
                                user_code_tv.setText(user_code);
                                final ct dialog = new ct.e(AccountSettings.this)
                                        .l(dial, true)
                                        .L();
                                final int[] count = new int[]{0};
                                final int[] delay = new int[]{0};
                                // Built with no Looper argument inside runOnUiThread, so ticks run
                                // on the UI thread and can update the dialog's views.
                                final Handler handler = new Handler();
                                final Runnable runnable = new Runnable() {
                                    public void run() {
                                        // Example: 905 seconds left gives 905 % 3600 = 905, then
                                        // 905 / 60 = 15 minutes and 905 % 60 = 5 seconds, shown as
                                        // 15:05; whole hours are dropped by % 3600.
                                        int minutes = expires_in[0] % 3600 / 60;
                                        int seconds = expires_in[0] % 3600 % 60;
                                        String timerText = String.format("Код истечёт через %02d:%02d", minutes, seconds);
                                        timer.setText(timerText);
                                        progressBar.setProgress(expires_in[0]);
                                        // count[0] stays 0, so this reads as "time left above
                                        // zero". The next tick is scheduled before the decrement,
                                        // and the tick that sees 0 dismisses the dialog and shows
                                        // the expiry toast; a 3-second code ticks at 3, 2, 1 and
                                        // 0.
                                        if (count[0] < expires_in[0]) {
                                            handler.postDelayed(this, 1000);
                                            expires_in[0]--;
                                            // Poll for the token every few ticks
                                            if (delay[0] < 5) {
                                                // delay climbs from 0 to 5 over five ticks and the
                                                // sixth tick polls and resets it, so polls fall on
                                                // ticks 6, 12, 18 and so on, about every six
                                                // seconds.
                                                delay[0]++;
                                            } else if (delay[0] == 5) {
                                                // The dialog and handler go along so a successful
                                                // poll can stop this countdown and close the dialog.
                                                pollDeviceToken(device_code, dialog, handler);
                                                delay[0] = 0;
                                            } else {
                                                delay[0] = 0;
                                            }
                                        } else {
                                            handler.removeCallbacksAndMessages(null);
                                            dialog.dismiss();
                                            Toast.makeText(AccountSettings.this, "Ваш код истёк! Запросите повторно!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                };

                                // The first tick runs at once to show the full time; later ticks
                                // reschedule themselves one second apart.
                                handler.post(runnable);

                            } catch (Exception e) {
                                // Also covers a reply that is not JSON; the message from the
                                // exception is appended to the toast text.
                                Toast.makeText(AccountSettings.this, "Не удалось запросить код: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });

        }

    }
}
