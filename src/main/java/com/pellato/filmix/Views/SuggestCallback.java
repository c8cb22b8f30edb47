/*
 * Routes the result of a suggestion request back to Searcher on its UI thread: a() posts
 * HideProgressOnFailure, while b() posts ParseSuggestionsRunnable when response.p() is true and
 * otherwise closes the response and posts HideProgressOnUnsuccessful.
 */
package com.pellato.filmix.Views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

class SuggestCallback implements q5 {
    final Searcher searcher;
    /**
     * The text the request was made for, handed on to showSuggestions with the parsed rows.
     */
    final CharSequence sequence;

    SuggestCallback(Searcher searcher1, CharSequence s) {
        searcher = searcher1;
        sequence = s;
    }

    @Override
    public void a(o5 call, final IOException e) {
        searcher.runOnUiThread(new HideProgressOnFailure(this));
    }

    @Override
    public void b(o5 call, final r70 response) {
        if (response.p()) {
            searcher.runOnUiThread(new ParseSuggestionsRunnable(this, response));
        } else {
            response.close();
            searcher.runOnUiThread(new HideProgressOnUnsuccessful(this));
        }
    }
}
