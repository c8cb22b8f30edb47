package com.pellato.global.views;

/**
 * Last step of a failed Bazon search: removes the "[bazon]" tag and refreshes.
 */
class ClearBazonMarkerOnFailure implements Runnable {
    final BazonFailureHandler failureHandler;

    ClearBazonMarkerOnFailure(BazonFailureHandler ths) {
        failureHandler = ths;
    }

    @Override
    public void run() {
        failureHandler.search.api.markers = failureHandler.search.api.markers.replace("[bazon]", "");
        failureHandler.search.api.updateLoadingState();
    }
}
