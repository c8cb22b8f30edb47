/*
 * Hides the KPSearch progress bar; SearchCallback.b posts it to the UI thread after closing a
 * response for which response.p() is false.
 */
package com.pellato.kinopoisk.Views;

import android.view.View;

class HideLoadingOnUnsuccessful implements Runnable {
    final SearchCallback callback;

    HideLoadingOnUnsuccessful(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.search.loadingBar.setVisibility(View.GONE);
    }
}
