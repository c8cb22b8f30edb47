/*
 * onCreate applies the stored theme, binds the two sync switches to their stored flags, then loads
 * the profile with loadProfile when nc0.a() is true or with loadProfileLegacy otherwise. Both
 * loaders send an asynchronous request whose q5 callbacks run off the main thread and switch back
 * with runOnUiThread, passing a successful body to showProfile and any failure to showAuthError.
 * showAuthError and the logout dialog overwrite a set of stored values with "deleted", "" or false
 * and then close the screen. The static methods updateProStatus and checkProStatus need no
 * activity: they set ProUserPrefs from a JSON body or from the site's profile page, and write
 * false whenever anything fails.
 */
package com.pellato.filmix.Views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.pellato.global.frameworks.App;

import java.io.IOException;

import okhttp3.internal.bc0;
import okhttp3.internal.c3;
import okhttp3.internal.cc0;
import okhttp3.internal.ct;
import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.nc0;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.qh0;
import okhttp3.internal.r70;
import okhttp3.internal.DisableImagesPrefs;
import okhttp3.internal.uc0;
import okhttp3.internal.vk;
import okhttp3.internal.xb0;
import okhttp3.internal.FilmixApiTokenPrefs;
import okhttp3.internal.z60;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Shows the user's profile and sync switches, and holds the static helpers that keep the stored
 * ProUserPrefs flag in step with the account.
 */
public class Account extends AppCompatActivity {
    /**
     * Replaced in onCreate by nm.a(this); only loadProfileLegacy uses this field, while
     * loadProfile builds its own dy.
     */
    private dy client = new dy();
    /**
     * Expects a body shaped like {"user_data": {...}}. Any missing key or wrong type throws, and
     * the catch silently stops at that point, so later steps (avatar, date, names) keep what the
     * layout had. When both is_pro and is_pro_plus are true, the second block overrides the icon
     * and colour set by the first.
     */
    private void showProfile(String res){
        ImageView account_type = findViewById(R.id.account_type);
        TextView user_pro_date = findViewById(R.id.user_pro_date);
        try {
            JSONObject obj = new JSONObject(res).getJSONObject("user_data");
            if (obj.getBoolean("is_pro")) {
                account_type.setImageResource(R.drawable.pro_icon);
                user_pro_date.setTextColor(getResources().getColor(R.color.pro_color));
            }
            if (obj.getBoolean("is_pro_plus")) {
                account_type.setImageResource(R.drawable.proplus_icon);
                user_pro_date.setTextColor(getResources().getColor(R.color.proplus_color));
                // The stored ProUserPrefs flag follows is_pro_plus only, not is_pro.
                ProUserPrefs.setProUser(this, true);
            } else {
                ProUserPrefs.setProUser(this, false);
            }

            ImageView ava = findViewById(R.id.user_image);
            // When DisableImagesPrefs.a is true a placeholder is shown and no avatar request is made.
            if (DisableImagesPrefs.a(this)) {
                ava.setImageResource(R.drawable.null_poster);
            } else {
                vk.v(this).r(obj.getString("foto")).a(z60.k0()).h(R.drawable.noavatar).v0(ava);
            }
            // isNull is true both for an absent key and for JSON null, and in either case the date
            // line is hidden. With a date present, it shows the date if either flag is true and an
            // inactive notice if both are false.
            if (!obj.isNull("pro_date")) {
                boolean is_pro = obj.getBoolean("is_pro");
                boolean is_proplus = obj.getBoolean("is_pro_plus");
                if (is_pro | is_proplus) {
                    user_pro_date.setText(obj.getString("pro_date"));
                    user_pro_date.setVisibility(View.VISIBLE);
                } else {
                    user_pro_date.setText("PRO: неактивен");
                    user_pro_date.setVisibility(View.VISIBLE);
                }
            } else {
                user_pro_date.setVisibility(View.GONE);
            }
            D().C(obj.getString("display_name"));
            ((TextView) findViewById(R.id.user_name)).setText(obj.getString("display_name"));
            ((TextView) findViewById(R.id.user_login)).setText(obj.getString("login"));
            // Replaces the title set just above with D().j() and the login, formatted as "%s
            // (%s)".
            D().C(String.format("%s (%s)", D().j(), obj.getString("login")));
        } catch (Exception ignore) {
        }
    }
    /**
     * Follows the same rule as showProfile: true only when user_data.is_pro_plus is true. A
     * malformed body or a missing key writes false rather than leaving the old value.
     */
    public static void updateProStatus(String res, Context context)
    {
        try {
            JSONObject obj = new JSONObject(res).getJSONObject("user_data");
            if (obj.getBoolean("is_pro_plus")) {
                ProUserPrefs.setProUser(context, true);
            } else {
                ProUserPrefs.setProUser(context, false);
            }
        } catch (Exception ignore) {
            ProUserPrefs.setProUser(context, false);
        }
    }
    /**
     * The argument to c3.e differs between the two loaders: "&" here, after a path that already
     * opens a query with "?", and "?" in loadProfile. The User-Agent header is sent empty.
     */
    private void loadProfileLegacy(){
        final ct loadingDialog = new ct.e(this)
                .e(false)
                .I(true, 0)
                .K(true)
                .L();
        l60 httpRequest = new l60.a()
                .h(de.c(this) + "/android.php?user_profile" + c3.e("&"))
                .a("User-Agent", "")
                .b();
        client.u(httpRequest).y(new q5() {
            // On a transport failure the dialog is dismissed and the error dialog shown, both on
            // the UI thread.
            @Override
            public void a(o5 reqgt, IOException g) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        showAuthError();
                    }
                });
            }
            @Override
            public void b(o5 req, final r70 resp) {
                // Only a successful status reaches showProfile. A body read error or an
                // unsuccessful status shows the error dialog instead, and the unsuccessful
                // response is closed here.
                if (resp.p()) {
                    try {
                        final String res = resp.c().n();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProfile(res);
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showAuthError();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAuthError();
                        }
                    });
                    resp.close();
                }
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Uses the same flow as loadProfileLegacy, against the /api/v2/user_profile path and with a
     * new dy instead of the field.
     */
    private void loadProfile(){
        final ct loadingDialog = new ct.e(this)
                .e(false)
                .I(true, 0)
                .K(true)
                .L();
        l60 httpRequest = new l60.a()
                .h(de.c(this) + "/api/v2/user_profile" + c3.e("?"))
                .a("User-Agent", "")
                .b();
        dy client = new dy();
        client.u(httpRequest).y(new q5() {
            @Override
            public void a(o5 reqgt, IOException g) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        showAuthError();
                    }
                });
            }
            @Override
            public void b(o5 req, final r70 resp) {
                if (resp.p()) {
                    try {
                        final String res = resp.c().n();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showProfile(res);
                            }
                        });
                    } catch (Exception e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showAuthError();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAuthError();
                        }
                    });
                    resp.close();
                }
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * The clearing runs from the dismiss listener, so it happens however the dialog is closed.
     * Four stored values become "deleted", xb0 and the API token become "", and uc0 is set to
     * false.
     */
    private void showAuthError(){
        new ct.e(this).i(R.string.auth_err).G(R.string.ok_button).m(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ph0.b(Account.this, "deleted");
                UserHashPrefs.setUserHash(Account.this, "deleted");
                qh0.b(Account.this, "deleted");
                UserIdPrefs.setUserId(Account.this, "deleted");
                xb0.b(Account.this, "");
                uc0.b(Account.this, false);
                FilmixApiTokenPrefs.b(Account.this, "");
                finish();
            }
        }).L();
    }


    /**
     * Does nothing unless uc0.a(App.c()) is true. Otherwise it fetches de.b(App.c()) + "/profile"
     * with a desktop browser User-Agent and the cookie from c3.a, through nm.d(), so it can run
     * with no activity open.
     */
    public static void checkProStatus(){
        if(uc0.a(App.c()))
        {
            nm.d().u(new l60.a()
                    .h(de.b(App.c()) + "/profile")
                    .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                    .a("Cookie", c3.a(App.c()))
                    .b()).y(new q5() {
                @Override
                public void a(o5 reqgt, IOException g) {
                    ProUserPrefs.setProUser(App.c(), false);
                }
                @Override
                public void b(o5 req, final r70 response) {
                   try{
                       String res = response.c().n();
                       // A plain substring test: the flag is true only if the page contains
                       // exactly "is_user_pro_plus: 1". For example, "is_user_pro_plus: 0" and
                       // "is_user_pro_plus:1" (no space) both set false, as do a failed request
                       // and an unreadable body.
                       if (res.contains("is_user_pro_plus: 1"))
                       {
                           ProUserPrefs.setProUser(App.c(), true);
                       }else {
                           ProUserPrefs.setProUser(App.c(), false);
                       }
                   } catch (Exception ignore){
                       ProUserPrefs.setProUser(App.c(), false);
                   }
                }
            });
        }
    }
    public static void refreshSession()
    {
        // checkProStatus repeats this uc0 check, so the result is the same as calling it directly.
        if(uc0.a(App.c()))
        {
            checkProStatus();
        }
    }

    @Override
    public boolean J() {
        finish();
        return super.J();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        }else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        client = nm.a(this);
        D().t(true);
        setTitle(getString(R.string.my_account));

        SwitchCompat sync_history = findViewById(R.id.filmix_sync_history);
        // The listener is attached before setChecked, so restoring the stored value may fire it,
        // which only writes that same value back to cc0; the second switch below works the same
        // way with bc0.
        sync_history.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cc0.b(Account.this, b);
            }
        });
        sync_history.setChecked(cc0.a(this));

        SwitchCompat sync_state = findViewById(R.id.filmix_sync_state);
        sync_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bc0.b(Account.this, b);
            }
        });
        sync_state.setChecked(bc0.a(this));

        // nc0.a() also picks the AuthAdvanced screen in on_devices_click, so both use the same
        // mode.
        if(nc0.a())
        {
            loadProfile();
        } else {
            loadProfileLegacy();
        }

    }
    /** The linked devices, on the API's host or, in v2 mode (nc0), on the site's, as the login was. */
    public void on_devices_click(View view) {
        startActivity(new Intent(this, nc0.a() ? com.pellato.filmix.Views.v2.AuthAdvanced.class
                : com.pellato.filmix.Views.API.AuthAdvanced.class));
    }

    public void on_logout_click(View view) {
        new ct.e(this)
                .i(R.string.logout_content)
                .z(R.string.logout)
                .B(R.string.no)
                .E(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        // Clears the same stored values as showAuthError and also resets the ProUserPrefs
                        // flag.
                        ph0.b(Account.this, "deleted");
                        UserHashPrefs.setUserHash(Account.this, "deleted");
                        qh0.b(Account.this, "deleted");
                        UserIdPrefs.setUserId(Account.this, "deleted");
                        uc0.b(Account.this, false);
                        xb0.b(Account.this, "");
                        ProUserPrefs.setProUser(Account.this, false);
                        FilmixApiTokenPrefs.b(Account.this, "");
                        finish();
                    }
                }).L();
    }

}
