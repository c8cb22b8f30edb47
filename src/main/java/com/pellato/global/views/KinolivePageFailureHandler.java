/*
 * Ends a failed Kinolive page step. It removes a single [kinolive] tag with replaceFirst,
 * balancing the one tag KinoliveResponseHandler appended for this page, then refreshes the loading
 * state.
 */
package com.pellato.global.views;

class KinolivePageFailureHandler implements Runnable {
    final KinolivePageCallback pageCallback;

    KinolivePageFailureHandler(KinolivePageCallback kinolivePageCallback) {
        this.pageCallback = kinolivePageCallback;
    }

    @Override
    public void run() {
        VidApi vidApi = this.pageCallback.responseHandler.callback.vidApi;
        vidApi.markers = vidApi.markers.replaceFirst("\\[kinolive\\]", "");
        this.pageCallback.responseHandler.callback.vidApi.updateLoadingState();
    }
}
