package com.pellato.global.views;

/**
 * Clears "[videocdn]" when a player-page request fails. Nothing is added to the list.
 */
class ClearVideocdnMarkerAfterFileFailure implements Runnable {
    final VideocdnFileCallback fileCallback;

    ClearVideocdnMarkerAfterFileFailure(VideocdnFileCallback ths) {
        fileCallback = ths;
    }

    @Override
    public void run() {
        fileCallback.search.api.markers = fileCallback.search.api.markers.replace("[videocdn]", "");
        fileCallback.search.api.updateLoadingState();
    }
}
