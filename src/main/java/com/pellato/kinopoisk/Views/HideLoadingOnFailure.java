/*
 * Hides the KPSearch progress bar; SearchCallback.a posts it to the UI thread when a suggestion
 * request reports an IOException.
 */
package com.pellato.kinopoisk.Views;

import android.view.View;

class HideLoadingOnFailure implements Runnable {
    final SearchCallback callback;

    HideLoadingOnFailure(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.search.loadingBar.setVisibility(View.GONE);
    }
}
