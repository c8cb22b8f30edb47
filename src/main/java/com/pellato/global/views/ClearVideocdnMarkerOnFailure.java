package com.pellato.global.views;

/**
 * Removes the "[videocdn]" tag from the marker after a failed search, then refreshes.
 */
class ClearVideocdnMarkerOnFailure implements Runnable {
    final VideocdnSearchCallback search;

    ClearVideocdnMarkerOnFailure(VideocdnSearchCallback ths) {
        search = ths;
    }

    @Override
    public void run() {
        search.api.markers = search.api.markers.replace("[videocdn]", "");
        search.api.updateLoadingState();
    }
}
