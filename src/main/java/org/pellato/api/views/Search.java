/*
 * Searches a remote video catalogue by title, actor or director and shows the hits in a list or a
 * grid that share one results list. While the user types, a five-row suggestion request runs on
 * each insertion; when the box is emptied, up to six saved queries are shown instead. A submitted
 * query goes through searchMovies, which fetches twenty rows at a time and appends further pages
 * when the shown view is scrolled to its end. Each entry point that starts a new search sets
 * query, sets resetResults to true and zeroes startOffset and lastScrollEnd before calling
 * searchMovies. Tapping a result opens Profile with that row.
 */
package org.pellato.api.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.filmix.Views.Searcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ae;
import okhttp3.internal.ct;
import okhttp3.internal.e90;
import okhttp3.internal.jb0;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.SuggestionsAdapter;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.tv;
import okhttp3.internal.vv;
import okhttp3.internal.VideoApiGridAdapter;
import okhttp3.internal.VideoApiListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class Search extends AppCompatActivity {

    private GridView gridView;
    private ListView listView;
    private AutoCompleteTextView searchBox;
    private ImageView clearButton;
    /**
     * Per instance, so each screen keeps its own search; onCreate always reassigns searchParam but
     * leaves query unset unless an extra supplies one.
     */
    private String query;
    private String searchParam;
    /**
     * Backs both adapters; searchMovies replaces it only when resetResults is true, otherwise it
     * appends the next page to it.
     */
    private List<tv> results;
    /**
     * True for the first page of a new query (fresh list, scroll starts at the top); the pager
     * sets it false so later pages append and the scroll position is restored.
     */
    private boolean resetResults;
    /**
     * Value sent as the start parameter; it grows by 20 per page, matching limit=20 in the search
     * URL.
     */
    private int startOffset = 0;
    /**
     * Item count at which the last page request fired, so repeated scroll callbacks at the same
     * bottom send only one request.
     */
    private int lastScrollEnd;
    /**
     * Parallel to the rows in the suggestion list: history rows hold null, server rows hold the
     * parsed entries, and the click handler tells the two apart by that.
     */
    List<tv> suggestions;
    /**
     * Titles of history rows, indexed like suggestions; only read for null entries.
     */
    private ArrayList<String> suggestTitles;
    private ListView suggestionsView;

    /**
     * Opens the screen already searching: onCreate uses "type" as the URL parameter and runs
     * searchMovies with "query" at once.
     */
    public static void launch(Activity source, String q, String type) {
        Intent myIntent = new Intent(source, Search.class);
        myIntent.putExtra("query", q);
        myIntent.putExtra("type", type);
        source.startActivity(myIntent);
    }

    /**
     * Both handlers post their work with runOnUiThread, so results and the views are changed on
     * the UI thread.
     */
    private void searchMovies() {
        if (resetResults) { // сброс результатов для нового запроса
            results = new ArrayList<>();
        }
        // The offset is appended last, so a page request differs from the first one only in its
        // start value.
        String query_url = "http://api.videos.example/hdkinoteatr/videos?limit=20" + searchParam + Uri.encode(query) + "&start=" + this.startOffset;
        l60 request = new l60.a()
                .h(query_url)
                .b();
        nm.f().u(request).y(new q5() {
            // On failure the exception message is shown in a long toast and results stay as they
            // were.
            @Override
            public void a(o5 call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Search.this, String.format(getString(R.string.api_search_error), e.getMessage()), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The search response hides the suggestion list, because a suggestion
                        // request started by the same typing may already have shown it.
                        suggestionsView.setVisibility(View.GONE);
                        try {
                            String x = response.c().n();
                            // The returned rows are appended, so on a later page results holds
                            // every earlier page plus the new one.
                            results.addAll(vv.a(x));

                            // Checked on the whole list, so an empty later page leaves the earlier
                            // pages on screen without a toast.
                            if (results.size() == 0) {
                                Toast.makeText(Search.this, R.string.filmix_search_not_found, Toast.LENGTH_SHORT).show();
                            } else {

                                VideoApiListAdapter listAdapter = new VideoApiListAdapter(Search.this, results);
                                VideoApiGridAdapter gridAdapter = new VideoApiGridAdapter(Search.this, results);

                                // Scroll state is saved before new adapters are set, because
                                // setAdapter moves the view back to its first row.
                                Parcelable stateList = listView.onSaveInstanceState();
                                Parcelable stateGrid = gridView.onSaveInstanceState();

                                listView.setAdapter(listAdapter);
                                gridView.setAdapter(gridAdapter);

                                // Only pages after the first restore the position; a new query
                                // keeps the reset to the top.
                                if (!resetResults) {
                                    listView.onRestoreInstanceState(stateList);
                                    gridView.onRestoreInstanceState(stateGrid);
                                }

                                // Focus goes to whichever view matches the layout preference from
                                // jb0; any other value moves no focus.
                                switch (jb0.a(Search.this)) {
                                    case "Список":
                                        listView.requestFocus();
                                        break;
                                    case "Сетка":
                                        gridView.requestFocus();
                                        break;
                                }
                            }

                        } catch (Exception e) {
                            Toast.makeText(Search.this, String.format(getString(R.string.api_search_error), e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Gives the dialog index for the current parameter; a type extra other than the three known
     * ones counts as title search (0).
     */
    private int searchMode() {
        switch (searchParam) {
            case "&q=":
                return 0;
            case "&actor=":
                return 1;
            case "&director=":
                return 2;
        }
        return 0;
    }

    /**
     * Fills the suggestion list from saved queries, only when KeepSearchHistoryPrefs.a is true and withHistory is
     * set. Malformed saved data is ignored and nothing is shown.
     */
    private void showHistory(boolean withHistory) {
        if (KeepSearchHistoryPrefs.a(Search.this) && withHistory) {
            String history = e90.a.e(this);
            try {
                JSONArray historyWorker = new JSONArray(history);
                ArrayList<String> suggest = new ArrayList<>();
                // Both parallel lists are rebuilt here, replacing any server suggestions, so a
                // click on row i reads suggestTitles at i.
                suggestions = new ArrayList<>();
                suggestTitles = new ArrayList<>();
                for (int i = 0; historyWorker.length() > i; i++) {
                    String historyQuery = historyWorker.getJSONObject(i).getString("title");
                    // A null placeholder marks this row as a history entry for the click handler.
                    suggestions.add(null);
                    JSONObject suggestObj = new JSONObject();
                    suggestObj.put("title", historyQuery);
                    suggestTitles.add(historyQuery);
                    // Same keys as the rows SuggestResultTask builds, so both kinds reach SuggestionsAdapter in
                    // one shape.
                    suggestObj.put("img", "/");
                    suggestObj.put("cat", "");
                    suggest.add(suggestObj.toString());
                    // show at most six history entries
                    if (i == 5) {
                        i = historyWorker.length();
                    }
                }
                // An empty query string is passed along with history rows, unlike server rows,
                // which get the typed text.
                showSuggestions("", suggest.toArray(new String[suggest.size()]));
            } catch (Exception voice) {
            }
        }
    }

    /**
     * The list is hidden while the request runs; SuggestResultTask shows it again only if the
     * server returns rows.
     */
    private void requestSuggestions(CharSequence s) {
        if (suggestionsView.getVisibility() == View.VISIBLE) {
            suggestionsView.setVisibility(View.GONE);
        }

        // Uses the search URL with limit=5 and no start offset, e.g. typing "abc" in title mode
        // asks for five rows with &q=abc.
        String query_url = "http://api.videos.example/hdkinoteatr/videos?limit=20".replace("limit=20", "limit=5") + searchParam + Uri.encode(s.toString());

        l60 request = new l60.a()
                .h(query_url)
                .b();
        nm.f().u(request).y(new SuggestCallback(this, s));
    }

    /**
     * A new adapter is built on each call, so the list shows only the given rows.
     */
    final void showSuggestions(CharSequence s, String[] data) {
            SuggestionsAdapter suggestAdapter = new SuggestionsAdapter(this, data, s);
            suggestionsView.setAdapter(suggestAdapter);
            if (suggestionsView.getVisibility() == View.GONE) {
                suggestionsView.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Handles the speech result: the first entry of EXTRA_RESULTS becomes the query and a new
     * search starts; an empty or missing list throws and is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                query = result.get(0);
                searchBox.setText(query);
                searchBox.clearFocus();
                resetResults = true;
                startOffset = 0;
                lastScrollEnd = 0;
                searchMovies();

            } catch (Exception exception) {
                Log.e("PELLATO/RECOGNITIONERROR", exception.getMessage()
                        + " / ");
            }
        }
    }

    /**
     * searchParam is assigned before the query extra is handled because searchMovies builds its
     * URL from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        getSupportActionBar().hide();

        suggestions = new ArrayList<>();
        suggestTitles = new ArrayList<>();
        suggestionsView = findViewById(R.id.main_app_search_suggestions);
        suggestionsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchBox.clearFocus();

                // An empty suggestions list, e.g. after a server reply with no rows, makes clicks
                // do nothing.
                if (suggestions.size() > 0) {
                    tv selected = suggestions.get(position);

                    // History rows run a new search with their saved title; server rows are only
                    // logged here.
                    if (selected == null) {
                            query = suggestTitles.get(position);
                            searchBox.setText(query);
                            resetResults = true;
                            startOffset = 0;
                            lastScrollEnd = 0;
                            searchMovies();

                    } else {
                        Log.e("SUGGEST", selected.p());
                    }
                }
            }
        });


        searchBox = findViewById(R.id.main_app_edit_box);
        searchBox.setFocusable(true);
        searchBox.setFocusableInTouchMode(true);
        searchBox.setCursorVisible(true);
        searchBox.requestFocus();

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // count is the number of characters just inserted, so typing fetches suggestions and
            // shows the clear icon, while any deletion, including emptying the box, shows history
            // and the mic icon.
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (count > 0) {
                    requestSuggestions(s);
                    showHistory(false);
                    clearButton.setImageResource(R.drawable.clear_btn);
                } else {
                    showHistory(true);
                    clearButton.setImageResource(R.drawable.mic);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Submitting from the keyboard needs non-empty text; the query is then searched
                // from offset 0.
                if (actionId == EditorInfo.IME_ACTION_SEARCH & searchBox.getText().length() > 0) {
                    query = searchBox.getText().toString();
                    resetResults = true;
                    startOffset = 0;
                    lastScrollEnd = 0;
                    searchBox.clearFocus();
                    searchMovies();
                    // e90.c is called with the query only when e90.a returns false for it.
                    if (!e90.a(Search.this, query))
                        e90.c("0", query, "", Search.this);
                    return true;
                }
                return false;
            }
        });

        searchBox.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Same steps as the editor action, for hardware Enter on key-down only.
                if (keyCode == KeyEvent.KEYCODE_ENTER & keyEvent.getAction() == KeyEvent.ACTION_DOWN & searchBox.getText().length() > 0) {
                    query = searchBox.getText().toString();
                    resetResults = true;
                    startOffset = 0;
                    lastScrollEnd = 0;
                    searchBox.clearFocus();
                    searchMovies();
                    if (!e90.a(Search.this, query))
                        e90.c("0", query, "", Search.this);
                    return true;
                }
                return false;
            }
        });

        // Runs before any query extra is put in the box, so history depends only on whether the
        // box got focus.
        if (searchBox.getText().length() == 0 & searchBox.isFocused()) showHistory(true);
        else showHistory(false);

        clearButton = findViewById(R.id.main_app_search_clear_btn);
        // A long press opens a yes/no dialog; the callback passed to F calls e90.b.
        clearButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ct.e(Search.this)
                        .M(R.string.remove_search_suggest_title)
                        .i(R.string.remove_search_suggest)
                        .G(R.string.yes)
                        .z(R.string.no)
                        .F(new ct.n() {
                            @Override
                            public void a(ct dialog, kd action) {
                                searchBox.clearFocus();
                                e90.b(Search.this);
                            }
                        })
                        .L();
                return true;
            }
        });

        if (getIntent().hasExtra("type")) {
            searchParam = getIntent().getExtras().getString("type");
        } else {
            searchParam = "&q=";
        }

        // A query extra starts a search at once with resetResults still false; results is assigned
        // at the end of onCreate.
        if (getIntent().hasExtra("query")) {
            query = getIntent().getExtras().getString("query");
            searchBox.setText(query);
            searchMovies();
        }

        listView = findViewById(R.id.main_app_search_list_view);
        AbsListView.OnScrollListener pager = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // Pages the results when the last row becomes visible: with 20 rows, first 12 and 8
            // visible give 20 == 20, so startOffset goes to 20 and lastScrollEnd to 20, and later
            // calls at 20 are ignored until the list reaches 40.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Both views share this listener; the hidden one is skipped so one scroll cannot
                // send two requests.
                if (view.isShown()) {
                    int buff = firstVisibleItem + visibleItemCount;
                    // With no rows, 0 + 0 equals 0 but so does lastScrollEnd, so an empty view
                    // never asks for a page.
                    if (buff == totalItemCount & lastScrollEnd != buff) {
                        resetResults = false;
                        startOffset = startOffset + 20;
                        lastScrollEnd = buff;
                        searchMovies();
                    }
                }
            }
        };

        gridView = findViewById(R.id.main_app_search_grid_view);
        // The list and the grid page alike; only the one shown asks for pages.
        listView.setOnScrollListener(pager);
        gridView.setOnScrollListener(pager);
        // A tapped result opens the video's page, as in MainApp.
        AdapterView.OnItemClickListener opener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bound check ignores positions beyond the current results list.
                if (position < results.size()) {
                    startActivity(new Intent(Search.this, Profile.class).putExtra("movie", results.get(position)));
                }
            }
        };
        listView.setOnItemClickListener(opener);
        gridView.setOnItemClickListener(opener);

        results = new ArrayList<>();
        resetResults = true;
        lastScrollEnd = 0;
        startOffset = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // ae.a picks which preference, sc0 or tc0, gives the grid column count; other values keep
        // the layout's setting.
        if (ae.a(this).intValue() == 1) {
            int columns = sc0.a(this);
            switch (columns) {
                // 0 means automatic columns, a positive value is used as is, and a negative one
                // changes nothing.
                case (0): {
                    gridView.setNumColumns(GridView.AUTO_FIT);
                    break;
                }
                default:
                    if (columns > 0) {
                        gridView.setNumColumns(columns);
                    }
            }
        } else if (ae.a(this).intValue() == 2) {
            int columns = tc0.a(this);
            switch (columns) {
                case (0): {
                    gridView.setNumColumns(GridView.AUTO_FIT);
                    break;
                }
                default:
                    if (columns > 0) {
                        gridView.setNumColumns(columns);
                    }
            }
        }

        // Runs on every start, so a layout choice changed elsewhere shows when the screen returns.
        switch (jb0.a(this)) {
            case "Список":
                gridView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.requestFocus();
                break;
            case "Сетка":
                gridView.setVisibility(View.VISIBLE);
                gridView.requestFocus();
                listView.setVisibility(View.GONE);
                break;
        }

        invalidateOptionsMenu();
    }

    public void on_back_clicked(View view) {
        finish();
    }

    public void on_clear_clicked(View view) {
        // The button clears text when there is any and starts voice input otherwise, matching the
        // icon set in onTextChanged.
        if (searchBox.getText().length() > 0) {
            // Clearing the text fires onTextChanged with count 0, which shows history.
            searchBox.setText("");
            searchBox.requestFocus();
            results = new ArrayList<>();
            resetResults = true;
            startOffset = 0;
            lastScrollEnd = 0;
            VideoApiListAdapter listAdapter = new VideoApiListAdapter(Search.this, results);
            VideoApiGridAdapter gridAdapter = new VideoApiGridAdapter(Search.this, results);
            listView.setAdapter(listAdapter);
            gridView.setAdapter(gridAdapter);
        } else {
            searchBox.clearFocus();
            // Without speech recognition a short toast is shown and focus goes back to the box.
            if (Searcher.isVoiceRecognitionAvailable(this)) {
                Searcher.startVoiceRecognition(this, this.getString(R.string.speech_title));
            } else {
                Toast.makeText(this, R.string.function_not_working, Toast.LENGTH_SHORT).show();
                searchBox.requestFocus();
            }
        }
    }

    /**
     * The choice dialog opens with the current mode preselected by searchMode.
     */
    public void on_menu_clicked(View view) {
        new ct.e(this)
                .M(R.string.main_app_search_by)
                .s(new String[]{"Названиям фильма", "Актёрам", "Режиссерам"})
                .v(searchMode(), new ct.k() {
                    @Override
                    public boolean a(ct dialog, View view, int which, CharSequence text) {
                        // Changing the mode discards the current query and results, so no page is
                        // mixed from two parameters.
                        results = new ArrayList<>();
                        VideoApiListAdapter listAdapter = new VideoApiListAdapter(Search.this, results);
                        VideoApiGridAdapter gridAdapter = new VideoApiGridAdapter(Search.this, results);
                        listView.setAdapter(listAdapter);
                        gridView.setAdapter(gridAdapter);
                        searchBox.setText("");
                        query = "";
                        resetResults = true;
                        lastScrollEnd = 0;
                        startOffset = 0;
                        showHistory(true);
                        // Indexes match the three labels and searchMode; only these set
                        // searchParam and the hint.
                        switch (which) {
                            case 0:
                                searchParam = "&q=";
                                searchBox.setHint(R.string.search_hint);
                                break;
                            case 1:
                                searchParam = "&actor=";
                                searchBox.setHint(R.string.search_hint_actor);
                                break;
                            case 2:
                                searchParam = "&director=";
                                searchBox.setHint(R.string.search_hint_director);
                                break;
                        }
                        return true;
                    }
                })
                .L();
    }

    public void on_search_click(View view) {
        searchBox.requestFocus();
    }
}
