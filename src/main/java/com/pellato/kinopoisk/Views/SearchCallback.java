package com.pellato.kinopoisk.Views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Handles one suggestion request. It keeps the text that produced the request, so showSuggestions
 * gets that text even if the field has changed since.
 */
class SearchCallback implements q5 {
    final KPSearch search;
    final CharSequence sequence;

    SearchCallback(KPSearch search, CharSequence sequence) {
        this.search = search;
        this.sequence = sequence;
    }

    @Override
    public void a(o5 call, final IOException e) {
        search.runOnUiThread(new HideLoadingOnFailure(this));
    }

    @Override
    public void b(o5 call, final r70 response) {

        if (response.p()) {
            search.runOnUiThread(new ParseResultsTask(this, response));

        } else {
            search.runOnUiThread(new HideLoadingOnUnsuccessful(this));

        }
    }
}
