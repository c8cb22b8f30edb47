package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Callback for one player-page request. Both outcomes move to the UI thread, where the
 * "[videocdn]" tag is cleared.
 */
class VideocdnFileCallback implements q5 {
    final VideocdnSearchCallback search;
    final String fileId;

    VideocdnFileCallback(VideocdnSearchCallback ths, String fId) {
        search = ths;
        fileId = fId;
    }

    @Override
    public void a(o5 call, IOException e) {
        // The failure path only clears the tag and adds no entry.
        search.api.runOnUiThread(new ClearVideocdnMarkerAfterFileFailure(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        search.api.runOnUiThread(new ParseVideocdnFilesTask(this, response));
    }
}
