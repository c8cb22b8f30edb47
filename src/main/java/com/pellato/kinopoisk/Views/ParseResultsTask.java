/*
 * Turns one suggestion reply into rows for KPSearch's suggestion list and the matching ids in
 * suggestIds. The constructor reads the body, and SearchCallback.b builds the task before posting
 * it, so the reading happens on the callback's thread and run only parses on the UI thread.
 * Entries without kinopoisk_id, or already in suggestIdLog, are skipped, and the loop ends after
 * the entry at index 5 is added.
 */
package com.pellato.kinopoisk.Views;

import android.view.View;

import java.util.ArrayList;

import okhttp3.internal.HttpClient;
import okhttp3.internal.r70;

import org.json.JSONArray;
import org.json.JSONObject;

class ParseResultsTask implements Runnable {
    final SearchCallback callback;
    final r70 response;
    String responseStr;

    ParseResultsTask(SearchCallback callback, r70 response) {
        this.callback = callback;
        this.response = response;
        this.responseStr = HttpClient.readBody(response);
    }

    @Override
    public void run() {
        try {
            JSONArray jArr = new JSONArray(responseStr);
            ArrayList<String> items = new ArrayList<>();
            // Replaced before parsing, so a reply that throws midway leaves only the ids parsed up
            // to that point.
            callback.search.suggestIds = new ArrayList<>();
            for (int i = 0; jArr.length() > i; i++) {
                JSONObject innerObj = jArr.getJSONObject(i);
                if(innerObj.has("serial")){
                    innerObj = innerObj.getJSONObject("serial");
                }
                if(!innerObj.isNull("kinopoisk_id")){
                    String name = innerObj.getString("title_ru");
                    String id = innerObj.getString("kinopoisk_id");
                    // Turns the actors array into a comma list; for example ["A","B"] loses its
                    // brackets and quotes and becomes A, B. Brackets, quotes and commas inside
                    // names are rewritten too.
                    String cat = innerObj.getJSONObject("material_data").getJSONArray("actors").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", ");
                    String pic_url = String.format("https://st.kp.yandex.net/images/film_iphone/iphone360_%s.jpg", id);
                    String year = innerObj.getString("year");
                    String originalName = innerObj.getString("title_en");
                    JSONObject obj = new JSONObject();
                    // An empty title_en gives "name / year", and any other value gives "name /
                    // original / year".
                    if(originalName.length()>0){
                        obj.put("title", String.format("%s / %s / %s", name, originalName, year));
                    }else{
                        obj.put("title", String.format("%s / %s", name, year));
                    }
                    obj.put("img", pic_url);
                    obj.put("cat", cat);
                    if (!callback.search.suggestIdLog.contains(String.format("[%s]", id))){
                        callback.search.suggestIds.add(id);
                        items.add(obj.toString());
                        // stop the loop once the entry at index 5 was added
                        if(i == 5){
                            i = jArr.length();
                        }
                        callback.search.suggestIdLog+=String.format("[%s]",id);
                    }

                }
            }
            String[] arr = new String[items.size()];
            arr = items.toArray(arr);
            // Passes the callback's saved text rather than the field's current text, so the rows
            // match the request that produced them.
            callback.search.showSuggestions(callback.sequence, arr);
            callback.search.loadingBar.setVisibility(View.GONE);

        } catch (Exception e) {
            // A missing key or a malformed body ends parsing and only hides the bar; the list
            // stays hidden, as searchSuggestions left it.
            callback.search.loadingBar.setVisibility(View.GONE);

        }
    }
}
