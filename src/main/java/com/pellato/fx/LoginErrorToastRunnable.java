package com.pellato.fx;

import android.widget.Toast;

import okhttp3.internal.r70;

/**
 * Показывает сообщение неуспешного ответа авторизации.
 */
class LoginErrorToastRunnable implements Runnable {

    final LoginCallback callback;
    final r70 response;

    LoginErrorToastRunnable(LoginCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
    }

    /**
     * Shows the text of response.r() as a toast. Any failure is swallowed.
     */
    @Override
    public void run() {
        try {
            Toast.makeText(
                    callback.main,
                    response.r(),
                    Toast.LENGTH_SHORT
            ).show();
        } catch (Exception e) { }
    }
}
