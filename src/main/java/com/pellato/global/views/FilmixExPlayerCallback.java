package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Holds the result id for one player request. Both outcomes are posted to the UI thread, where the
 * tag is cleared.
 */
class FilmixExPlayerCallback implements q5 {
    final FilmixResultHandler resultHandler;
    final String id;

    FilmixExPlayerCallback(FilmixResultHandler ths, String fId) {
        resultHandler = ths;
        id = fId;
    }

    @Override
    public void a(o5 body, IOException e) {
        resultHandler.searchCallback.vidApi.runOnUiThread(new ClearFilmixExMarkerOnFailure(this));
    }

    @Override
    public void b(o5 body, r70 response) {
        resultHandler.searchCallback.vidApi.runOnUiThread(new ParseFilmixExTranslationsTask(this, response));
    }
}
