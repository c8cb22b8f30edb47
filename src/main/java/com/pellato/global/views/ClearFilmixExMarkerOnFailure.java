package com.pellato.global.views;

/**
 * Failure path of the player request: removes the "[filmixexapi]" tag and refreshes, adding
 * nothing.
 */
class ClearFilmixExMarkerOnFailure implements Runnable {
    final FilmixExPlayerCallback playerCallback;

    ClearFilmixExMarkerOnFailure(FilmixExPlayerCallback ths) {
        playerCallback = ths;
    }

    @Override
    public void run() {
        playerCallback.resultHandler.searchCallback.vidApi.markers = playerCallback.resultHandler.searchCallback.vidApi.markers.replace("[filmixexapi]", "");
        playerCallback.resultHandler.searchCallback.vidApi.updateLoadingState();
    }
}
