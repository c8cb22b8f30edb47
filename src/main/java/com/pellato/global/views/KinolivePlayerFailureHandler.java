/*
 * Ends a failed Kinolive player step. It removes one [kinolive] tag with replaceFirst, the one
 * KinolivePageResponseHandler appended before starting this step, and refreshes the loading state
 * without adding any source.
 */
package com.pellato.global.views;

class KinolivePlayerFailureHandler implements Runnable {
    final KinolivePlayerCallback playerCallback;

    KinolivePlayerFailureHandler(KinolivePlayerCallback kinolivePlayerCallback) {
        this.playerCallback = kinolivePlayerCallback;
    }

    @Override
    public void run() {
        VidApi vidApi = this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi;
        vidApi.markers = vidApi.markers.replaceFirst("\\[kinolive\\]", "");
        this.playerCallback.pageHandler.pageCallback.responseHandler.callback.vidApi.updateLoadingState();
    }
}
