/*
 * Turns one suggestion response into rows for the Search screen's suggestion list. The body is
 * read in the constructor, on the thread that calls SuggestCallback.b, so run does only parsing
 * and view work on the UI thread. run replaces Search.suggestions with the parsed entries, so a
 * click on row i finds the same entry, and builds each row as JSON with title, img and cat keys
 * before calling showSuggestions. An empty result leaves the list hidden, and any exception is
 * swallowed.
 */
package org.pellato.api.views;

import java.util.ArrayList;

import okhttp3.internal.HttpClient;
import okhttp3.internal.r70;
import okhttp3.internal.vv;

import org.json.JSONObject;

class SuggestResultTask implements Runnable {
    final r70 response;
    final SuggestCallback callback;
    String body;

    SuggestResultTask(SuggestCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
        // Read here rather than in run, so the body is read before the task is posted to the UI
        // thread.
        this.body = HttpClient.readBody(response);
    }

    @Override
    public void run() {
        try {
            String x = body;
            // The list is replaced before the size check, so an empty reply also clears the old
            // entries.
            callback.search.suggestions = vv.a(x);
            if (callback.search.suggestions.size() > 0) {
                ArrayList<String> suggest = new ArrayList<>();
                for (int i = 0; i < callback.search.suggestions.size(); i++) {
                    String title = callback.search.suggestions.get(i).p();
                    String category = callback.search.suggestions.get(i).a();
                    String image = callback.search.suggestions.get(i).b();
                    String year = Integer.toString(callback.search.suggestions.get(i).u());
                    String originalTitle = callback.search.suggestions.get(i).q();
                    JSONObject suggestObj = new JSONObject();
                    // The shown title joins the parts with " / ", e.g. title A, original B, year
                    // 2001 give "A / B / 2001"; without an original title it is "A / 2001".
                    if (originalTitle.length() > 0) {
                        suggestObj.put("title", String.format("%s / %s / %s", title, originalTitle, year));
                    } else {
                        suggestObj.put("title", String.format("%s / %s", title, year));
                    }
                    suggestObj.put("img", image);
                    suggestObj.put("cat", category);
                    suggest.add(suggestObj.toString());
                }
                callback.search.showSuggestions(callback.query, suggest.toArray(new String[suggest.size()]));
            }
        } catch (Exception e) {
        }
    }
}
