package org.pellato.api.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Receives the suggestion response for one typed text and hands it to the UI thread. When
 * response.p() is true, SuggestResultTask runs there; otherwise the response is closed. The
 * failure path and the false branch post empty runnables, so nothing is shown in those cases.
 */
class SuggestCallback implements q5 {
    final Search search;
    /**
     * Kept so SuggestResultTask can pass the typed text to SuggestionsAdapter.
     */
    final CharSequence query;

    SuggestCallback(Search search, CharSequence query) {
        this.search = search;
        this.query = query;
    }

    @Override
    public void a(o5 call, IOException e) {
        search.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void b(o5 call, r70 response) {
        if (response.p()) {
            search.runOnUiThread(new SuggestResultTask(this, response));
        } else {
            response.close();
            search.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
