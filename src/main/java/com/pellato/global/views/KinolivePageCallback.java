/*
 * Hands the outcome of one Kinolive result-page call to VidApi.runOnUiThread.
 * KinoliveResponseHandler starts one such call for each matching link. The IOException path posts
 * KinolivePageFailureHandler and the response path posts KinolivePageResponseHandler. VidApi is
 * reached through responseHandler.callback.
 */
package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class KinolivePageCallback implements q5 {
    final KinoliveResponseHandler responseHandler;

    KinolivePageCallback(KinoliveResponseHandler kinoliveResponseHandler) {
        this.responseHandler = kinoliveResponseHandler;
    }

    @Override
    public void a(o5 call, IOException iOException) {
        this.responseHandler.callback.vidApi.runOnUiThread(new KinolivePageFailureHandler(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        this.responseHandler.callback.vidApi.runOnUiThread(new KinolivePageResponseHandler(this, response));
    }
}
