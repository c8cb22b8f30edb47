/*
 * Receives the reply to the request sent by signIn and moves its handling to the UI thread. A
 * network failure goes to LoginNetworkErrorRunnable, a reply for which response.p() holds goes to
 * LoginResultRunnable, and any other reply goes to LoginErrorToastRunnable.
 */
package com.pellato.fx;

import java.io.IOException;

import okhttp3.internal.ct;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Обработчик ответа на запрос авторизации.
 */
class LoginCallback implements q5 {

    final FilmixMain main;
    final ct dialog;
    final String login, password;

    LoginCallback(FilmixMain main, ct dialog,
            String login, String password) {
        this.main = main;
        this.dialog = dialog;
        this.login = login;
        this.password = password;
    }

    @Override
    public void a(o5 call, IOException e) {
        main.runOnUiThread(new LoginNetworkErrorRunnable(this));
    }

    @Override
    public void b(o5 call, final r70 response) {
        if (response.p()) {
            main.runOnUiThread(new LoginResultRunnable(this, response));
        } else {
            main.runOnUiThread(new LoginErrorToastRunnable(this, response));
        }
    }
}
