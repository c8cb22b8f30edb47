/*
 * Runs on the UI thread for a sign-in reply and records the account values found in the text of
 * response.o(). Each value is cut from its key through the next semicolon and stored by its own
 * preference call, and then the FILMIXNET pair is stored again. The snackbar starts with the
 * auth_error text and switches to auth_success only when dle_hash is found.
 */
package com.pellato.fx;

import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.pellato.filmix.Views.Account;
import com.pellato.global.frameworks.App;

import okhttp3.internal.cc;
import okhttp3.internal.e00;
import okhttp3.internal.UserHashPrefs;
import okhttp3.internal.UserIdPrefs;
import okhttp3.internal.ph0;
import okhttp3.internal.qh0;
import okhttp3.internal.r70;
import okhttp3.internal.uc0;
import okhttp3.internal.yb0;

import ru.dalsanix.khd.aps.R;

/**
 * Сохраняет данные авторизации из заголовков успешного ответа.
 */
class LoginResultRunnable implements Runnable {

    final LoginCallback callback;
    final r70 response;

    LoginResultRunnable(LoginCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        // The snackbar is built before any parsing, so every failure path below can show it
        // without building another.
        final Snackbar sb = Snackbar.make(
                (RelativeLayout) callback.main.findViewById(
                        R.id.filmix_main_page
                ),
                R.string.auth_error,
                Snackbar.LENGTH_SHORT
        );
        String headersLine;
        try {
            yb0.b(
                    App.c(),
                    String.format(
                            "FILMIXNET%s;",
                            e00.a(
                                    response.o().toString(),
                                    "FILMIXNET(.*?);"
                            )
                    )
            );
            // From here to the end of this try block, an exception is logged, auth_error is shown
            // and the method returns, which skips the final FILMIXNET step.
            callback.dialog.dismiss();
            response.c().n();
            cc.a.a(
                    callback.login,
                    callback.password,
                    callback.main
            );
            headersLine = response.o().toString();
            try {
                // The stored value keeps its key: headers containing dle_user_id=42; path=/ give
                // dle_user_id=42. A match at index 0 is ignored. A key with no semicolon after it
                // throws, which shows auth_error but still lets the next key be tried.
                int position = headersLine.indexOf("dle_user_id=");
                if (position > 0) {
                    String tempo = headersLine.substring(position);
                    String mvalue = tempo.substring(
                            0,
                            tempo.indexOf(";")
                    );
                    UserIdPrefs.setUserId(
                            callback.main,
                            mvalue
                    );
                }
            } catch (Exception e) {
                sb.show();
            }
            try {
                // Parsed the same way as dle_user_id; the whole dle_password= pair is passed to
                // qh0.b.
                int position = headersLine.indexOf("dle_password=");
                if (position > 0) {
                    String tempo = headersLine.substring(position);
                    String mvalue = tempo.substring(
                            0,
                            tempo.indexOf(";")
                    );
                    qh0.b(
                            callback.main,
                            mvalue
                    );
                }
            } catch (Exception e) {
                sb.show();
            }
            try {
                int position = headersLine.indexOf("dle_hash=");
                // Sign-in is recorded only when dle_hash is present: uc0 flag, login name, menu,
                // unread count and the subs entry. Without it the auth_error snackbar shows.
                if (position > 0) {
                    String tempo = headersLine.substring(position);
                    String mvalue = tempo.substring(
                            0,
                            tempo.indexOf(";")
                    );
                    UserHashPrefs.setUserHash(
                            callback.main,
                            mvalue
                    );
                    sb.setText(R.string.auth_success
                    ).show();
                    uc0.b(
                            callback.main,
                            true
                    );
                    ph0.b(
                            callback.main,
                            callback.login
                    );
                    callback.main.refreshMenu();
                    callback.main.loadNotificationCount();
                    callback.main.navMenu.findItem(R.id.subs)
                            .setVisible(true);
                    Account.checkProStatus();
                } else {
                    sb.show();
                }
            } catch (Exception e) {
                sb.show();
            }
        } catch (Exception e) {
            Log.e("ex", e.getMessage() + "/");
            sb.show();
            return;
        }
        try {
            // Stored again as "FILMIXNET=...;", the format of the call above.
            int position = headersLine.indexOf("FILMIXNET=");
            if (position > 0) {
                String tempo = headersLine.substring(position);
                String mvalue = tempo.substring(
                        0,
                        tempo.indexOf(";") + 1
                );
                yb0.b(callback.main, mvalue);
            }
        } catch (Exception e) { }
    }
}
