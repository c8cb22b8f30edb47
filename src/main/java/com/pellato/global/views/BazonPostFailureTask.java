package com.pellato.global.views;

/**
 * Second hop for a failed player request. It only posts the tag cleanup.
 */
class BazonPostFailureTask implements Runnable {
    final BazonPlayerCallback playerCallback;

    BazonPostFailureTask(BazonPlayerCallback ths) {
        playerCallback = ths;
    }

    @Override
    public void run() {
        playerCallback.searchTask.search.api.runOnUiThread(new ClearBazonMarkerAfterPostFailure(this));
    }
}
