package com.pellato.global.views;

/**
 * Clears the "[bazon]" tag that ParseBazonSearchTask set before its player request, once that
 * request fails.
 */
class ClearBazonMarkerAfterPostFailure implements Runnable {
    final BazonPostFailureTask postFailureTask;

    ClearBazonMarkerAfterPostFailure(BazonPostFailureTask ths) {
        postFailureTask = ths;
    }

    @Override
    public void run() {
        postFailureTask.playerCallback.searchTask.search.api.markers = postFailureTask.playerCallback.searchTask.search.api.markers.replace("[bazon]", "");
        postFailureTask.playerCallback.searchTask.search.api.updateLoadingState();
    }
}
