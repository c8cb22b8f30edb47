/*
 * Runs on the UI thread when the sign-in request fails at the network level. It dismisses the
 * dialog held by the callback and shows a short no-internet snackbar on the main page.
 */
package com.pellato.fx;

import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;

import ru.dalsanix.khd.aps.R;

/**
 * Закрывает диалог и сообщает об отсутствии сети.
 */
class LoginNetworkErrorRunnable implements Runnable {

    final LoginCallback callback;

    LoginNetworkErrorRunnable(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.dialog.dismiss();
        Snackbar.make(
                (RelativeLayout) callback.main.findViewById(
                        R.id.filmix_main_page
                ),
                "Нет интернета",
                Snackbar.LENGTH_SHORT
        ).show();
    }
}
