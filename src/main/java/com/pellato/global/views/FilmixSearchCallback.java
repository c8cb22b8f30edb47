/*
 * Hands both outcomes of the Filmix search call to VidApi.runOnUiThread, so no work runs on the
 * calling thread. a, which receives an IOException, posts FilmixExIoErrorTask; b posts
 * FilmixResultHandler with the response.
 */
package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class FilmixSearchCallback implements q5 {
    final VidApi vidApi;

    FilmixSearchCallback(VidApi vidApi2) {
        this.vidApi = vidApi2;
    }

    @Override
    public void a(o5 call, IOException iOException) {
        this.vidApi.runOnUiThread(new FilmixExIoErrorTask(this, iOException));
    }

    @Override
    public void b(o5 call, r70 response) {
        this.vidApi.runOnUiThread(new FilmixResultHandler(this, response));
    }
}
