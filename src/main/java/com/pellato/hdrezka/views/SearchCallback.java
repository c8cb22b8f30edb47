/*
 * Receives the outcome of one suggestion request and moves the work to the main thread. A failure
 * only hides the loading bar; a response body is read here and passed to ParseSuggestionsTask with
 * the typed text.
 */
package com.pellato.hdrezka.views;

import java.io.IOException;

import okhttp3.internal.HttpClient;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class SearchCallback implements q5 {
    final Search search;
    final CharSequence sequence;

    SearchCallback(Search search, CharSequence sequence) {
        this.search = search;
        this.sequence = sequence;
    }

    @Override
    public void a(o5 call, IOException e) {
        search.runOnUiThread(new HideLoadingRunnable(this));
    }

    @Override
    public void b(o5 call, r70 response) {
        String body = HttpClient.readBody(response);
        search.runOnUiThread(new ParseSuggestionsTask(this, body));
    }
}
