package com.pellato.global.views;

import android.util.Log;

import java.io.IOException;

/**
 * Clears "[filmixexapi]" after a failed search and logs the message. A null message logs as "null
 * / ".
 */
class FilmixExIoErrorTask implements Runnable {
    final FilmixSearchCallback search;
    final IOException error;

    FilmixExIoErrorTask(FilmixSearchCallback ths, IOException e) {
        search = ths;
        error = e;
    }

    @Override
    public void run() {
        search.vidApi.markers = search.vidApi.markers.replace("[filmixexapi]", "");
        search.vidApi.updateLoadingState();
        Log.e("IOE", error.getMessage() + " / ");
    }
}
