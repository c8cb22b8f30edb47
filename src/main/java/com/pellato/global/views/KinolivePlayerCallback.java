/*
 * Carries the kl_ key and the player file address from KinolivePageResponseHandler into the last
 * Kinolive step. It hands that step's outcome to VidApi.runOnUiThread: the IOException path posts
 * KinolivePlayerFailureHandler, and the response path posts KinolivePlayerResponseHandler, which
 * reads id and url to build the source entry.
 */
package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class KinolivePlayerCallback implements q5 {
    final String id;
    final KinolivePageResponseHandler pageHandler;
    final String url;

    KinolivePlayerCallback(KinolivePageResponseHandler kinolivePageResponseHandler, String str, String str2) {
        this.pageHandler = kinolivePageResponseHandler;
        this.id = str;
        this.url = str2;
    }

    @Override
    public void a(o5 call, IOException iOException) {
        this.pageHandler.pageCallback.responseHandler.callback.vidApi.runOnUiThread(new KinolivePlayerFailureHandler(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        this.pageHandler.pageCallback.responseHandler.callback.vidApi.runOnUiThread(new KinolivePlayerResponseHandler(this, response));
    }
}
