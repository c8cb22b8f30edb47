/*
 * Runs on the main thread after a failed suggestion request, and only hides the activity's loading
 * bar.
 */
package com.pellato.hdrezka.views;

class HideLoadingRunnable implements Runnable {
    final SearchCallback callback;

    HideLoadingRunnable(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.search.setLoading(false);
    }
}
