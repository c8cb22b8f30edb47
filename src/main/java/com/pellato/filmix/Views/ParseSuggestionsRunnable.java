/*
 * Turns a suggestion response into rows for Searcher's suggestion list, running on the UI thread
 * where SuggestCallback posts it. It rebuilds searcher.suggestIds and suggestTitles in step with
 * the row strings, so a tapped row's position finds its id and title. It then calls
 * showSuggestions with the text the request was made for and hides the loading bar. Any exception
 * only hides the bar.
 */
package com.pellato.filmix.Views;

import android.view.View;

import com.pellato.global.frameworks.App;

import java.util.ArrayList;

import okhttp3.internal.be;
import okhttp3.internal.e00;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.lf0;
import okhttp3.internal.mu;
import okhttp3.internal.r70;
import okhttp3.internal.yb0;

import org.json.JSONArray;
import org.json.JSONObject;

class ParseSuggestionsRunnable implements Runnable {
    final SuggestCallback callback;
    final r70 response;

    ParseSuggestionsRunnable(SuggestCallback callback1, r70 r) {
        callback = callback1;
        response = r;
    }

    @Override
    public void run() {
        try {
            // Same FILMIXNET handling as in Searcher.search: the value e00.a extracts from
            // response.o() is passed to yb0.b, rebuilt as "FILMIXNET<value>;".
            yb0.b(App.c(), String.format("FILMIXNET%s;", e00.a(response.o().toString(), "FILMIXNET(.*?);")));
            // The body is read here on the UI thread; Searcher.onCreate sets a permit-all
            // StrictMode thread policy before any request is sent.
            String res = response.c().n();
            JSONArray array = new JSONArray(res);
            ArrayList<String> strings = new ArrayList<>();
            // Both lists are replaced before parsing, so a failure partway leaves them holding
            // only the rows added so far, and showSuggestions is never called for that response.
            callback.searcher.suggestIds = new ArrayList<>();
            callback.searcher.suggestTitles = new ArrayList<>();
            for(int i=0; array.length()>i; i++){
                JSONObject object = array.getJSONObject(i);
                // Items for which KinoBlacklistDb.isBlacklisted("f_<id>") is true are skipped. When mu.b and lf0.a are not
                // both true, titles that match be.a are skipped as well.
                if(!KinoBlacklistDb.isBlacklisted(String.format("f_%s", object.getString("id")))) {
                    String name = object.getString("title");
                    if (mu.b(App.c()) & lf0.a(App.c())) {
                        String id = object.getString("id");
                        callback.searcher.suggestIds.add(id);
                        callback.searcher.suggestTitles.add(name);
                        // Actor names become one text: ["A","B"] loses brackets and quotes to A,B
                        // and then reads "A, B"; commas, brackets or quotes inside a name are
                        // changed the same way.
                        String genre = object.getJSONArray("actors").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", ");
                        String img = object.getString("poster");
                        String year = object.getString("year");
                        String original_name = object.getString("original_title");
                        JSONObject e = new JSONObject();
                        // A row title reads "name / original / year", or "Home / 2020" style "name
                        // / year" when original_title is empty.
                        if (original_name.length() > 0) {
                            e.put("title", String.format("%s / %s / %s", name, original_name, year));
                        } else {
                            e.put("title", String.format("%s / %s", name, year));
                        }
                        e.put("img", img);
                        e.put("cat", genre);
                        strings.add(e.toString());
                        // Once index 5 is accepted the loop ends, so six accepted leading items
                        // give six rows; if index 5 is skipped, no later index equals 5 and every
                        // remaining item is still considered.
                        if (i == 5) i = array.length();
                    } else
                    if (be.a(object.getString("title"))
                    ) ;
                    else {
                        // Builds the same row as the branch above, for items kept because
                        // be.a(title) is false.
                        String id = object.getString("id");
                        callback.searcher.suggestIds.add(id);
                        callback.searcher.suggestTitles.add(name);
                        String genre = object.getJSONArray("actors").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", ");
                        String img = object.getString("poster");
                        String year = object.getString("year");
                        String original_name = object.getString("original_title");
                        JSONObject e = new JSONObject();
                        if (original_name.length() > 0) {
                            e.put("title", String.format("%s / %s / %s", name, original_name, year));
                        } else {
                            e.put("title", String.format("%s / %s", name, year));
                        }
                        e.put("img", img);
                        e.put("cat", genre);
                        strings.add(e.toString());
                        if (i == 5) i = array.length();
                    }
                }

            }
            // The rows and callback.sequence, the text this request was sent for, go to a new
            // adapter.
            callback.searcher.showSuggestions(callback.sequence, strings.toArray(new String[strings.size()]));
            callback.searcher.loadingBar.setVisibility(View.GONE);
        } catch (Exception e){
            callback.searcher.loadingBar.setVisibility(View.GONE);
        }
    }
}
