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
        playerCallback.resultHandler.search.api.marker = playerCallback.resultHandler.search.api.marker.replace("[filmixexapi]", "");
        playerCallback.resultHandler.search.api.refresh();
    }
}
