/*
 * Ends a failed Kinolive search by stripping every [kinolive] tag from VidApi.markers with
 * replace, then refreshing the loading state.
 */
package com.pellato.global.views;

class KinoliveFailureHandler implements Runnable {
    final KinoliveCallback callback;

    KinoliveFailureHandler(KinoliveCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void run() {
        VidApi vidApi = this.callback.vidApi;
        vidApi.markers = vidApi.markers.replace("[kinolive]", "");
        this.callback.vidApi.updateLoadingState();
    }
}
