package com.pellato.global.views;

import java.io.IOException;

import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

/**
 * Carries the chosen search result into ParseBazonEvalTask. Both outcomes are posted to the UI
 * thread.
 */
class BazonPlayerCallback implements q5 {
    final ParseBazonSearchTask searchTask;
    final String id;
    final String name;
    final String url;
    final String title;
    final String add;

    /**
     * ParseBazonSearchTask passes the "rus / year" info as n and the "translation / quality" text
     * as t.
     */
    BazonPlayerCallback(ParseBazonSearchTask ths, String fId, String n, String u, String t, String s) {
        searchTask = ths;
        id = fId;
        name = n;
        url = u;
        title = t;
        add = s;
    }

    @Override
    public void a(o5 body, IOException e) {
        // The failure path only clears the tag.
        searchTask.search.api.runOnUiThread(new BazonPostFailureTask(this));
    }

    @Override
    public void b(o5 body, r70 response) {
        searchTask.search.api.runOnUiThread(new ParseBazonEvalTask(this, response));
    }
}
