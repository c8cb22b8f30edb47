/*
 * Hides the search screen's loading bar on the UI thread when SuggestCallback finds response.p()
 * false, after it has closed that response.
 */
package com.pellato.filmix.Views;

import android.view.View;

class HideProgressOnUnsuccessful implements Runnable {
    final SuggestCallback callback;

    HideProgressOnUnsuccessful(SuggestCallback callback1) {
        callback = callback1;
    }

    @Override
    public void run() {
        callback.searcher.loadingBar.setVisibility(View.GONE);
    }
}
