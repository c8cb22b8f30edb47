/*
 * Turns the HTML from the suggestion endpoint into rows for the search screen, and runs on the
 * main thread. Each kept <li> entry adds a title and a link to the activity's parallel lists, plus
 * one JSON row with a title and an optional rating. The rows then go to showSuggestions with the
 * typed text. Any exception, including one from a null body, leaves both lists empty.
 */
package com.pellato.hdrezka.views;

import com.pellato.global.frameworks.App;

import java.util.ArrayList;

import okhttp3.internal.be;
import okhttp3.internal.e00;
import okhttp3.internal.lf0;
import okhttp3.internal.mu;

import org.json.JSONObject;

class ParseSuggestionsTask implements Runnable {
    final SearchCallback callback;
    final String body;

    ParseSuggestionsTask(SearchCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        callback.search.setLoading(false);
        try {
            // Index 0 holds the text before the first <li>, so the loop starts at 1.
            String[] lis = body.split("<li>");
            ArrayList<String> items = new ArrayList<>();
            callback.search.suggestionLinks = new ArrayList<>();
            callback.search.suggestionTitles = new ArrayList<>();
            for (int i = 1; i < lis.length; i++) {
                String li = lis[i];
                String test = e00.a(li, "<span class=\"enty\">([^\"]+)<\\/span>");
                // The & does not short-circuit, so both checks run. When both pass, the entry is
                // kept even with no title match; otherwise it is kept only when be.a(test) is
                // false.
                if (mu.b(App.getAppContext()) & lf0.a(App.getAppContext())) {
                    callback.search.suggestionTitles.add(e00.a(li, "<span class=\"enty\">([^\"]+)<\\/span>"));
                    callback.search.suggestionLinks.add(e00.a(li, "<a href=\"([^\"]+)\">"));
                    JSONObject item = new JSONObject();
                    // The pattern's group stops before a closing parenthesis, so one is appended
                    // after any </span> is removed.
                    item.put("title", e00.a(li, "<span class=\"enty\">([^\"]+)\\)").replace("</span>", "") + ")");
                    String cat = e00.a(li, "<span class=\"rating\">.*?([^\"]+)<\\/i>").replace(">", "").trim();
                    if (cat.length() > 0)
                        item.put("cat", "Рейтинг КП: " + cat);
                    items.add(item.toString());
                }  else if (!be.a(test)) {
                    callback.search.suggestionTitles.add(e00.a(li, "<span class=\"enty\">([^\"]+)<\\/span>"));
                    callback.search.suggestionLinks.add(e00.a(li, "<a href=\"([^\"]+)\">"));
                    JSONObject item = new JSONObject();
                    item.put("title", e00.a(li, "<span class=\"enty\">([^\"]+)\\)").replace("</span>", "") + ")");
                    String cat = e00.a(li, "<span class=\"rating\">.*?([^\"]+)<\\/i>").replace(">", "").trim();
                    if (cat.length() > 0)
                        item.put("cat", "Рейтинг КП: " + cat);
                    items.add(item.toString());
                }
            }
            String[] suggestions = items.toArray(new String[items.size()]);
            callback.search.showSuggestions(callback.sequence, suggestions);
        } catch (Exception ignored) {
            callback.search.suggestionLinks = new ArrayList<>();
            callback.search.suggestionTitles = new ArrayList<>();
        }
    }
}
