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
     * Dismisses callback.dialog, then shows the text of response.r() as a toast. Any failure of
     * the toast is swallowed.
     */
    @Override
    public void run() {
        callback.dialog.dismiss();
        try {
            Toast.makeText(
                    callback.main,
                    response.r(),
                    Toast.LENGTH_SHORT
            ).show();
        } catch (Exception e) { }
    }
}
