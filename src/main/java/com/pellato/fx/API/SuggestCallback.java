/*
 * Handles the reply to one suggestion request: on failure, or when response.p() is false, it only
 * hides the spinner. Otherwise it reads the body on the network thread and then, on the UI thread,
 * matches the FILMIXNET pattern against response.o() and passes the rewrapped value to yb0.b. It
 * then parses the "posts" array, rebuilds the searcher's suggestIds and suggestTitles in row
 * order, and passes the JSON-encoded rows to showSuggestions. Because it writes to Searcher fields
 * directly, the order of those lists defines what each suggestion row position means.
 */
package com.pellato.fx.API;

import android.util.Log;
import android.view.View;

import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.be;
import okhttp3.internal.e00;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.yb0;

import org.json.JSONArray;
import org.json.JSONObject;

class SuggestCallback implements q5 {
    final Searcher searcher;
    final CharSequence sequence;

    SuggestCallback(Searcher searcher, CharSequence sequence){
        this.searcher = searcher;
        this.sequence = sequence;
    }

    @Override
    public void a(o5 call, IOException e) {
        searcher.runOnUiThread(new Runnable() {
            public void run() {
                searcher.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void b(o5 call, final r70 response) {
        if(response.p()){
            String read = null;
            try {
                // A failed read leaves body null, so the JSON parse below throws and the catch
                // block hides the spinner.
                read = response.c().n();
            } catch (Exception w) {
                Log.e("EXXX", w.getMessage()+" / ");
            }
            final String body = read;
            searcher.runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        String coo = response.o().toString();
                        String fxCooRe = "FILMIXNET(.*?);";

                        String cook = e00.a(coo, fxCooRe);
                        // The captured value is wrapped back into "FILMIXNET<value>;" before it is
                        // stored.
                        cook = String.format("FILMIXNET%s;", cook);
                        yb0.b(App.getContext(), cook);

                        JSONObject json = new JSONObject(body);
                        JSONArray items = json.getJSONArray("posts");
                        ArrayList<String> arrayList = new ArrayList<String>();
                        // Both lists are replaced before the loop so that row i of the new adapter
                        // matches index i in each list.
                        searcher.suggestIds = new ArrayList<String>();
                        searcher.suggestTitles = new ArrayList<String>();
                        for (int i = 0; items.length() > i; i++) {
                            JSONObject n = items.getJSONObject(i);

                            if(!KinoBlacklistDb.isBlacklisted(String.format("f_%s", n.getString("id"))) && !be.a(n.getString("title"))) {

                                String title = n.getString("title");
                                String Id = n.getString("id");
                                searcher.suggestIds.add(Id);
                                searcher.suggestTitles.add(title);
                                String cats = n.getString("categories");
                                String poster = n.getString("poster");
                                String year = n.getString("year");
                                String name_original = n.getString("original_name");


                                JSONObject data = new JSONObject();

                                // With title "A", original name "B" and year "2001", the row reads
                                // "A / B / 2001"; an empty original name gives "A / 2001".
                                if(name_original.length()>0) {
                                    data.put("title", String.format("%s / %s / %s", title, name_original, year));
                                }
                                else
                                    data.put("title", String.format("%s / %s", title, year));

                                data.put("img", poster);
                                data.put("cat", cats);
                                arrayList.add(data.toString());


                                // The stop check sits inside the filter: at most six rows are kept
                                // when the entry at index 5 passes, but if that entry is filtered
                                // out the loop goes on through later entries.
                                if (i == 5) {
                                    i = items.length();
                                }
                            }
                        }

                        String[] Items = arrayList.toArray(new String[arrayList.size()]);
                        searcher.showSuggestions(sequence, Items);
                        searcher.progressBar.setVisibility(View.GONE);
                    } catch (Exception w) {
                        Log.e("EXXX", w.getMessage()+" / ");
                        searcher.progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Closing the response here releases it, since no body is read on this path.
            response.close();
            searcher.runOnUiThread(new Runnable() {
                public void run() {
                    searcher.progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
