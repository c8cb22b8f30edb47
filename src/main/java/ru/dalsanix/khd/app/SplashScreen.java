/*
 * Launch screen that runs a fixed series of helper calls, may ask for a kids-mode PIN, then opens
 * one start screen and closes. onCreate sets the shared useProxy flag before anything reads it. It
 * then either calls openStartPage directly or shows a PIN dialog whose two input listeners call it
 * on a correct entry. openStartPage reads the start mode and start-page name, builds one Intent
 * with extras such as "use_proxy", "i", "t", "from", "id" or "u", starts it and finishes this
 * activity.
 */
package ru.dalsanix.khd.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.fx.FilmixMain;
import com.pellato.global.views.Torrents;
import com.pellato.hdrezka.views.Profile;
import com.pellato.hdrezka.views.RezkaMain;

import com.pellato.filmix.Views.Sync.Favourites;
import com.pellato.filmix.Views.Sync.LastSeen;

import okhttp3.internal.KidsControlPrefs;
import okhttp3.internal.i1;
import okhttp3.internal.TvChannelsPrefs;
import okhttp3.internal.KidsPinPrefs;
import okhttp3.internal.jm0;
import okhttp3.internal.ka0;
import okhttp3.internal.KidsModePrefs;
import okhttp3.internal.kj0;
import okhttp3.internal.l6;
import okhttp3.internal.m6;
import okhttp3.internal.nc0;
import okhttp3.internal.StartPagePrefs;
import okhttp3.internal.NotificationSyncScheduler;
import okhttp3.internal.z1;
import okhttp3.internal.zv;

import org.pellato.api.views.MainApp;

import ru.dalsanix.khd.aps.R;

public class SplashScreen extends AppCompatActivity {

    /**
     * Static, so one value is shared by every instance in the process. This class only ever sets
     * it to true, so once one launch finds the two i1 values unequal, later launches in the same
     * process keep passing use_proxy as true.
     */
    private static  boolean useProxy = false;
    /**
     * Opens one screen chosen by start mode (ka0.a) and start page (StartPagePrefs.a), then always finishes
     * the splash. Modes other than 0, 1, 2, 3, or a page name matching no case, open nothing and
     * just close.
     */
    public void openStartPage() {
        // The mode is read once, but each mode branch reads the page name itself. Mode 1 ignores
        // the page name and opens MainApp with the use_proxy extra.
        int startMode = ka0.a(this);
        if (startMode == 1) {
            Intent intent = new Intent(this, MainApp.class);
            intent.putExtra("use_proxy", useProxy);
            startActivity(intent);
        } else {
            // Page names are compared with String.equals, so a stored name must match a case label
            // exactly, including letter case and spacing.
            if (startMode == 0) {
                // A switch on a String throws if StartPagePrefs.a returns null.
                switch (StartPagePrefs.a(this)) {
                    case "Главную страницу": {
                        Intent intent;
                        // nc0.a picks between the v2 and the older Filmix main screen; both are
                        // com.pellato.fx.FilmixMain and get the same use_proxy extra.
                        if (nc0.a()) {
                            intent = new Intent(this, FilmixMain.class);
                        } else {
                            intent = new Intent(this, com.pellato.fx.FilmixMain.class);
                        }
                        intent.putExtra("use_proxy", useProxy);
                        startActivity(intent);
                        break;
                    }
                    // Bookmarks get i=0 and the localized f_my_favs text as t. "from" is "left" in
                    // the bookmark, history and torrent cases, and "splash" for the last-film
                    // targets.
                    case "Моих закладок": {
                        Intent intent = new Intent(this, Favourites.class);
                        intent.putExtra("i", 0);
                        intent.putExtra("t", getResources().getString(R.string.f_my_favs));
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    // The history block opens LastSeen with i=2 and the "viewed" string as title,
                    // the same in all three page-name modes.
                    case "Историю просмотров": {
                        Intent intent = new Intent(this, LastSeen.class);
                        intent.putExtra("i", 2);
                        intent.putExtra("t", getResources().getString(R.string.viewed));
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    // Torrents opens with only the "from" extra, also the same in all three modes.
                    case "Торренты": {
                        Intent intent = new Intent(this, Torrents.class);
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    // The stored last-film key picks both the target screen and the extra it gets.
                    // kj0.a is called afresh for each test rather than kept in a local, so every
                    // check reads the current value.
                    case "Последний фильм": {
                        // Only keys longer than three characters are inspected. "r_1" has length
                        // 3, so it opens the main screen even though it carries the r_ prefix.
                        if (kj0.a().length() > 3) {
                            if (kj0.a().startsWith(
                                    "kp_")) {
                                // Strips the three-character prefix, so "kp_12345" is sent as id
                                // "12345" to the Kinopoisk screen.
                                String string = kj0.a().substring(3);
                                Intent intent = new Intent(this, Kinopoisk.class);
                                intent.putExtra("id", string);
                                intent.putExtra("from", "splash");
                                startActivity(intent);

                            } else {
                                if (kj0.a().startsWith(
                                        "r_")) {
                                    // Strips the two-character prefix, so "r_abc" is sent as u
                                    // "abc" to com.pellato.hdrezka.views.Profile.
                                    String string = kj0.a().substring(2);
                                    Intent intent = new Intent(this, Profile.class);
                                    intent.putExtra("from", "splash");
                                    intent.putExtra("u", string);
                                    startActivity(intent);
                                } else {
                                    // Any other key longer than three characters is passed whole
                                    // as u to com.pellato.fx.API.Profile.
                                    Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                                    intent.putExtra("u", kj0.a());
                                    intent.putExtra("from", "splash");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // A short key in mode 0 falls back to the main screen, chosen with
                            // nc0.a exactly as in the main-page case and given the same use_proxy
                            // extra.
                            Intent intent;
                            if (nc0.a()) {
                                intent = new Intent(this, FilmixMain.class);
                            } else {
                                intent = new Intent(this, com.pellato.fx.FilmixMain.class);
                            }
                            intent.putExtra("use_proxy", useProxy);
                            startActivity(intent);
                        }
                    }
                }
            } else if (startMode == 3) {
                // Mode 3 follows mode 0 but opens the com.pellato.fx screens. Its Kinopoisk target
                // is the same class as in mode 0.
                switch (StartPagePrefs.a(this)) {
                    // Unlike mode 0, there is no nc0.a check here: the main page is always
                    // com.pellato.fx.FilmixMain with use_proxy.
                    case "Главную страницу": {
                        Intent intent = new Intent(this, com.pellato.fx.FilmixMain.class);
                        intent.putExtra("use_proxy", useProxy);
                        startActivity(intent);
                        break;
                    }
                    case "Моих закладок": {
                        // Mode 3 bookmarks open com.pellato.fx.API.Favourites instead of the Sync
                        // Favourites screen used by modes 0 and 2. The i, t and from extras are
                        // identical.
                        Intent intent = new Intent(this, com.pellato.fx.API.Favourites.class);
                        intent.putExtra("i", 0);
                        intent.putExtra("t", getResources().getString(R.string.f_my_favs));
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    case "Историю просмотров": {
                        Intent intent = new Intent(this, LastSeen.class);
                        intent.putExtra("i", 2);
                        intent.putExtra("t", getResources().getString(R.string.viewed));
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    case "Торренты": {
                        Intent intent = new Intent(this, Torrents.class);
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    case "Последний фильм": {
                        // The prefix handling here matches mode 0 step for step: "kp_" goes to
                        // Kinopoisk, "r_" to the HDRezka profile, and anything else to the fx API
                        // profile.
                        if (kj0.a().length() > 3) {
                            if (kj0.a().startsWith(
                                    "kp_")) {
                                String string = kj0.a().substring(3);
                                Intent intent = new Intent(this, com.pellato.filmix.Views.Others.Kinopoisk.class);
                                intent.putExtra("id", string);
                                intent.putExtra("from", "splash");
                                startActivity(intent);

                            } else {
                                if (kj0.a().startsWith(
                                        "r_")) {
                                    String string = kj0.a().substring(2);
                                    Intent intent = new Intent(this, Profile.class);
                                    intent.putExtra("from", "splash");
                                    intent.putExtra("u", string);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                                    intent.putExtra("u", kj0.a());
                                    intent.putExtra("from", "splash");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Short keys fall back straight to com.pellato.fx.FilmixMain, again
                            // without the nc0.a choice.
                            Intent intent = new Intent(this, com.pellato.fx.FilmixMain.class);
                            intent.putExtra("use_proxy", useProxy);
                            startActivity(intent);
                        }
                    }
                }
            } else if (startMode == 2) {
                // Mode 2 uses RezkaMain as its main screen. Bookmarks, history, torrents and the
                // last-film prefixes reuse the same targets and extras as mode 0.
                switch (StartPagePrefs.a(this)) {
                    case "Главную страницу":
                        // Like the fallback below, this start of RezkaMain passes
                        // use_proxy.
                        startActivity(new Intent(this, RezkaMain.class).putExtra("use_proxy", useProxy));
                        break;
                    case "Моих закладок": {
                        Intent intent = new Intent(this, Favourites.class);
                        intent.putExtra("i", 0);
                        intent.putExtra("t", getResources().getString(R.string.f_my_favs));
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    case "Историю просмотров": {
                        Intent intent = new Intent(this, LastSeen.class);
                        intent.putExtra("i", 2);
                        intent.putExtra("t", getResources().getString(R.string.viewed));
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    case "Торренты": {
                        Intent intent = new Intent(this, Torrents.class);
                        intent.putExtra("from", "left");
                        startActivity(intent);
                        break;
                    }
                    case "Последний фильм": {
                        if (kj0.a().length() > 3) {
                            if (kj0.a().startsWith(
                                    "kp_")) {
                                String string = kj0.a().substring(3);
                                Intent intent = new Intent(this, Kinopoisk.class);
                                intent.putExtra("id", string);
                                intent.putExtra("from", "splash");
                                startActivity(intent);

                            } else {
                                if (kj0.a().startsWith(
                                        "r_")) {
                                    String string = kj0.a().substring(2);
                                    Intent intent = new Intent(this, Profile.class);
                                    intent.putExtra("from", "splash");
                                    intent.putExtra("u", string);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                                    intent.putExtra("u", kj0.a());
                                    intent.putExtra("from", "splash");
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // A short last-film key falls back to RezkaMain with use_proxy,
                            // matching this mode's main-page case rather than the Filmix screens.
                            Intent intent = new Intent(this, RezkaMain.class);
                            intent.putExtra("use_proxy", useProxy);
                            startActivity(intent);
                        }
                        break;
                    }
                }
            }
        }
        // Finishing right after startActivity removes the splash from the back stack, so Back from
        // the opened screen does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // zv.l is the only call made before super.onCreate; every other setup step runs after the
        // superclass has created the activity.
        zv.l(this);
        super.onCreate(savedInstanceState);
        // permitAll disables every StrictMode check for the calling main thread, so disk or
        // network work by the calls that follow is not flagged or penalised.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        z1.b(this);

        // * Отрисовка интерфейса экрана загрузки * //
        setContentView(R.layout.activity_splash_screen);

        // jm0.a runs after setContentView, so the splash layout is already attached when it is
        // called.
        jm0.a(this);
        // l6.d runs only when TvChannelsPrefs.a is true and the OS is API 26 or higher. The same call is made
        // by RunOnInstallReceiver.
        if (TvChannelsPrefs.a(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Если версия OS больше или равна 8.0 (API 26)
                l6.d(this);
            }
        }
        // useProxy becomes true only when the two i1 values differ. Equal values leave it
        // unchanged, which is false unless an earlier launch in this process already set it.
        if (i1.a(this) != i1.c(this)) {

            useProxy = true;
        }


        // NotificationSyncScheduler.a runs between the l6.d and m6.a calls, on every launch
        // regardless of the TV-channel setting or OS version.
        NotificationSyncScheduler.a(this);


        // Same condition as for l6.d above, checked again after NotificationSyncScheduler.a has run.
        if (TvChannelsPrefs.a(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Если версия OS больше или равна 8.0 (API 26)
                m6.a(this);
            }
        }

        // The non-short-circuit & calls KidsControlPrefs.isKidsAge6() even when KidsModePrefs.a is false. The PIN dialog appears
        // only when both are true; otherwise the start page opens at once.
        if (KidsModePrefs.a(this) & KidsControlPrefs.isKidsAge6()) { // Если включен стартовый экран пинкода для детского режима
            // * Поле пин-кода * //
            View inpLayout = getLayoutInflater().inflate(R.layout.activity_kids_control, null, false);

            // * Диалог в котором будет отображен верхний компонент * //
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(inpLayout)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        // Cancelling the PIN dialog, for example with Back, finishes the splash
                        // without ever calling openStartPage, so the app closes instead of opening
                        // a start screen.
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            finish();
                        }
                    })
                    .show();
            // show() has already run, so the dialog window exists here. ALWAYS_VISIBLE opens the
            // soft keyboard together with the dialog, so the PIN can be typed at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            // * Значение, вводимое пользователем * //
            EditText Inp=(TextInputEditText)inpLayout.findViewById(R.id.kids_control_pinview);
            Inp.requestFocus(); // - Фокус ввода сразу в поле для ввода кода

            // * Когда завершен ввод пароля - подтверждаем и пускаем в приложение * //
            Inp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action is checked; any other editor action, such as Next,
                    // leaves the dialog unchanged.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // The entry is compared with KidsPinPrefs.a ignoring letter case; a wrong entry
                        // only shows a toast and leaves the dialog open.
                        if (v.getText().toString().equalsIgnoreCase(KidsPinPrefs.a(SplashScreen.this))) { // + Правильный пароль

                            // * Закрываем диалог запроса пароля * //
                            if (dialog.isShowing()) {
                                // The isShowing guard skips dismiss when the dialog has already
                                // been closed, for instance by the text watcher below.
                                dialog.dismiss();
                            }

                            // * Начинаем предопределенным в настройках способом * //
                            openStartPage();
                        } else { // + Неправильный пароль
                            Toast.makeText(SplashScreen.this, getString(R.string.wrong_pin_code), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returning false, even after a correct PIN, lets TextView's own handling of
                    // the editor action run as well.
                    return false;
                }
            });

            // * Когда происходят изменения в поле для ввода пароля проверяем не он ли это * //
            Inp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The entry is checked after every keystroke and ignores letter case, as in
                    // the Done handler. With a PIN of "1234", typing the fourth digit dismisses
                    // the dialog and opens the start page without pressing Done.
                    if (charSequence.toString().equalsIgnoreCase(KidsPinPrefs.a(SplashScreen.this))) { // + Правильный пароль

                        // * Закрываем диалог запроса пароля * //
                        if (dialog.isShowing()) {
                            // The same isShowing guard as in the Done handler; either listener may
                            // be the first to close the dialog.
                            dialog.dismiss();
                        }

                        // * Начинаем предопределенным в настройках способом * //
                        openStartPage();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } else { // Если не нужен пин-код
            // Without the PIN gate, the start page opens straight from onCreate, so the splash
            // layout is visible only until finish() takes effect.
            openStartPage();
        }
    }
}
