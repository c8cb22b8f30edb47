package com.pellato.global.views;

/**
 * Already runs from runOnUiThread, and posts the cleanup to the UI thread again.
 */
class BazonFailureHandler implements Runnable {
    final BazonSearchCallback search;

    BazonFailureHandler(BazonSearchCallback ths) {
        search = ths;
    }

    @Override
    public void run() {
        search.api.runOnUiThread(new ClearBazonMarkerOnFailure(this));
    }
}
