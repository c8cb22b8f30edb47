/*
 * Hides the search screen's loading bar on the UI thread after SuggestCallback gets an IOException
 * for a suggestion request.
 */
package com.pellato.filmix.Views;

import android.view.View;

class HideProgressOnFailure implements Runnable {
    final SuggestCallback callback;

    HideProgressOnFailure(SuggestCallback callback1) {
        callback = callback1;
    }

    @Override
    public void run() {
        callback.searcher.loadingBar.setVisibility(View.GONE);
    }
}
