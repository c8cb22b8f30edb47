package com.pellato.global.views;

/**
 * Queued by VideocdnSearchCallback.b before it parses, so the search's tag clears whatever the
 * parse finds.
 */
class ClearVideocdnMarkerOnSuccess implements Runnable {
    final VideocdnSearchCallback search;

    ClearVideocdnMarkerOnSuccess(VideocdnSearchCallback ths) {
        search = ths;
    }

    @Override
    public void run() {
        search.api.markers = search.api.markers.replace("[videocdn]", "");
        search.api.updateLoadingState();
    }
}
