/*
 * Hands the Kinolive search outcome to VidApi.runOnUiThread. The IOException path posts
 * KinoliveFailureHandler and drops the exception; the response path posts KinoliveResponseHandler,
 * which begins the Kinolive chain.
 */
package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class KinoliveCallback implements q5 {
    final VidApi vidApi;

    KinoliveCallback(VidApi vidApi2) {
        this.vidApi = vidApi2;
    }

    @Override
    public void a(o5 call, IOException iOException) {
        this.vidApi.runOnUiThread(new KinoliveFailureHandler(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        this.vidApi.runOnUiThread(new KinoliveResponseHandler(this, response));
    }
}
