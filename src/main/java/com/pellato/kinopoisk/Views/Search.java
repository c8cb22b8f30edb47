/*
 * An activity that searches a site whose address comes from RezkaDomainPrefs, shows the paged
 * results in a grid, and shows suggestions or a short history list under the input field. Typing a
 * non-empty text calls fetchSuggestions. An empty, focused field shows stored history through
 * loadHistory. A typed, spoken or tapped history query goes through submitQuery, which resets
 * paging and calls fetchResults. Scrolling to the end of the grid raises page and calls
 * fetchResults in append mode. Response callbacks return to the UI thread before they touch
 * results, page or the views, which the listeners share.
 */
package com.pellato.kinopoisk.Views;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.filmix.Views.Searcher;
import com.pellato.hdrezka.views.Profile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ae;
import okhttp3.internal.RezkaDomainPrefs;
import okhttp3.internal.ct;
import okhttp3.internal.d7;
import okhttp3.internal.e90;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.SuggestionsAdapter;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.xo;
import okhttp3.internal.yo;
import okhttp3.internal.RezkaGridAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class Search extends AppCompatActivity {
    /**
     * Only a default: onCreate replaces it with RezkaDomainPrefs.a(this) before any request is built.
     */
    private String baseUrl = "http://drhdrezka.com";
    private ProgressBar loadingView;
    private GridView resultGrid;
    private AutoCompleteTextView searchInput;
    private List<xo> results;
    /**
     * One-based page number sent in the request. A new search resets it to 1 and the scroll
     * listener raises it.
     */
    private int page;
    /**
     * Item count at which the last page load was triggered. Another page is requested only when
     * the visible end reaches a different count, so repeated scroll events at the same end send a
     * single request.
     */
    private int lastLoadedEnd;
    /**
     * True means the next fetchResults replaces the list. The scroll listener sets it to false so
     * that the next page is appended.
     */
    private boolean newSearch;
    /**
     * Sent as q. It is overwritten from the input field by submitQuery and from speech output by
     * onActivityResult.
     */
    private String query = "сеня федя";

    /**
     * Sends one GET for the current query and page, then rebuilds the grid adapter from the parsed
     * response on the UI thread.
     */
    private void fetchResults() {
        setLoading(true);

        // A fresh search installs an empty list and adapter at once, so the old items disappear
        // while the request runs.
        if (newSearch) {
            page = 1;
            lastLoadedEnd = 0;
            results = new ArrayList<>();
            resultGrid.setAdapter(new RezkaGridAdapter(Search.this, results));
        }

        // Example: query "a b" on page 2 gives baseUrl +
        // /index.php?do=search&subaction=search&q=a%20b&page=2, because Uri.encode escapes the
        // space and other reserved characters.
        String url = baseUrl + "/index.php?do=search&subaction=search&q=" + Uri.encode(query) + "&page=" + page;

        // Both values are captured now because the scroll listener and submitQuery can change
        // newSearch and results before the response arrives. target lets the callback check
        // whether its list is still the live one.
        final boolean isNewSearch = newSearch;
        final List<xo> target = results;
        nm.f().u(new l60.a().h(url).b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoading(false);
                        Toast.makeText(Search.this, "Не удалось отправить запрос, ошибка интернета", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                // The body is read before the work is posted to the UI thread. A null string is
                // turned into the error toast below.
                final String html = HttpClient.readBody(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response for an older query is dropped.
                        if (target != results)
                            return;
                        setLoading(false);
                        try {
                            if (html == null)
                                throw new IOException();

                            // newSearch is read when the request was sent. A new search replaces
                            // the list; a later page is appended.
                            if (isNewSearch) {
                                // yo.a parses the page HTML into items. On a new search its output
                                // becomes the live list. On a later page the output is appended to
                                // the list that target was taken from.
                                results = yo.a(html, false);
                            } else {
                                results.addAll(yo.a(html, false));
                            }

                            // The grid state is saved before setAdapter because a new adapter
                            // moves the grid back to the top. It is restored only for an appended
                            // page, so new results start at the top and extra pages keep the
                            // scroll position.
                            Parcelable state = resultGrid.onSaveInstanceState();

                            // Both branches install the adapter, so an empty result also clears
                            // the grid. The empty case adds the not-found toast.
                            if (results.size() > 0) {
                                resultGrid.setAdapter(new RezkaGridAdapter(Search.this, results));
                            } else {
                                resultGrid.setAdapter(new RezkaGridAdapter(Search.this, results));
                                Toast.makeText(Search.this, R.string.search_result_not_found, Toast.LENGTH_SHORT).show();
                            }

                            if (!isNewSearch) {
                                resultGrid.onRestoreInstanceState(state);
                            }

                            // Once results are shown, the keyboard and suggestions are closed and
                            // focus moves to the grid.
                            hideSuggestions();
                            resultGrid.requestFocus();

                        } catch (Exception e) {
                            Toast.makeText(Search.this, "Ошибка при получении данных", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * GONE rather than INVISIBLE gives the bar's space back to the layout.
     */
    final void setLoading(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the suggestion list from the stored string, read as a JSON array of objects with
     * "title" and "id". It does nothing unless onFocus is true and KeepSearchHistoryPrefs.a(this) holds.
     */
    private void loadHistory(boolean onFocus) {
        // filmIds and historyTitles are rebuilt here in row order, so the click handler can pick a
        // tapped row's id and title by the same index.
        if (KeepSearchHistoryPrefs.a(this) && onFocus) {
            String storage = e90.a.e(this);
            // A stored string that is empty or not a JSON array throws, and the exception is
            // swallowed, which leaves the list as it was.
            try {
                JSONArray history = new JSONArray(storage);
                ArrayList<String> jsonlist = new ArrayList<>();
                filmIds = new ArrayList<>();
                historyTitles = new ArrayList<>();
                for (int i = 0; history.length() > i; i++) {
                    JSONObject object = history.getJSONObject(i);
                    String q = object.getString("title");
                    String id = object.getString("id");
                    filmIds.add(id);
                    JSONObject suggest = new JSONObject();
                    suggest.put("title", q);
                    historyTitles.add(q);
                    // Each row becomes a JSON string with img "/" and an empty cat, in the same
                    // form as the other rows handed to showSuggestions, here with an empty query.
                    suggest.put("img", "/");
                    suggest.put("cat", "");
                    jsonlist.add(suggest.toString());
                    // Caps the list at six rows. Example: with eight stored entries, i reaches 5,
                    // is set to 8, the loop increment makes it 9, and the loop ends after rows 0
                    // to 5.
                    if (i == 5) i = history.length();

                }
                showSuggestions("", jsonlist.toArray(new String[jsonlist.size()]));
            } catch (Exception e) {
            }

        }
    }

    /**
     * Reads the field into query, calls e90.c with id "0" and the query when e90.a returns false,
     * then starts page 1 as a new search. The suggestion click handler reruns entries with id "0"
     * as plain queries.
     */
    private void submitQuery() {
        hideSuggestions();

        query = searchInput.getText().toString();

        if (!e90.a(this, query)) e90.c("0", query, "", this);

        // newSearch must be true before the call so that fetchResults replaces the list instead of
        // appending to it.
        newSearch = true;
        page = 1;
        lastLoadedEnd = 0;
        fetchResults();
    }

    private ListView suggestionList;
    ArrayList<String> filmTitles;
    ArrayList<String> filmIds;
    private ImageView micButton;

    /**
     * Runs on each non-empty text change. It shows the loading bar, hides the current list, and
     * hands the request built by d7 to SearchCallback together with the typed text.
     */
    private void fetchSuggestions(CharSequence query) {
        setLoading(true);
        if (suggestionList.getVisibility() == View.VISIBLE) suggestionList.setVisibility(View.GONE);
        d7.a(d7.b(query.toString())).y(new SearchCallback(this, query));
    }


    /**
     * Swaps in a new SuggestionsAdapter built from the rows and the query, then makes the list
     * visible if it was hidden.
     */
    final void showSuggestions(CharSequence query, String[] items) {

        SuggestionsAdapter adapter =
                new SuggestionsAdapter(this, items, query);
        suggestionList.setAdapter(adapter);
        if (suggestionList.getVisibility() == View.GONE)
            suggestionList.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the soft keyboard, drops focus from the field and hides the list. Clearing focus also
     * fires the field's focus listener with false.
     */
    public void hideSuggestions() {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        searchInput.clearFocus();
        if (suggestionList.getVisibility() == View.VISIBLE)
            suggestionList.setVisibility(View.GONE);
        loadHistory(false);
    }

    /**
     * Asks for the soft keyboard, then makes the field focused, focusable and showing its cursor,
     * so it takes input again after hideSuggestions cleared its focus.
     */
    public void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.showSoftInput(searchInput, 0);
        }
        searchInput.requestFocus();
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setCursorVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    query = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                    searchInput.setText(query);
                    hideSuggestions();
                    submitQuery();
                } catch (Exception e) {
                    Log.e("PELLATO/RECOGNITIONERROR", e.getMessage() + " / ");
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open suggestion list and the keyboard. Only when the list
        // is hidden does back leave the screen.
        if (suggestionList.getVisibility() == View.VISIBLE) {
            suggestionList.setVisibility(View.GONE);
            hideSuggestions();
        } else {
            super.onBackPressed();
        }
    }

    private ArrayList<String> historyTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        // A value that matches none of the three checks keeps the activity's default theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme_NoActionBar);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_NoActionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rezka_search);
        // The stored domain replaces the default before any request can be built.
        baseUrl = RezkaDomainPrefs.a(this);
        newSearch = true;
        page = 1;
        lastLoadedEnd = 0;

        loadingView = findViewById(R.id.searcher_view_loading);

        historyTitles = new ArrayList<>();

        resultGrid = findViewById(R.id.rezka_searcher_grid_view);
        resultGrid.setDrawSelectorOnTop(true);
        resultGrid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes results, the list given to the grid's current adapter. The
                // d() value of that item goes to Profile as extra "u".
                String type = results.get(position).d();

                Intent intent = new Intent(Search.this, com.pellato.hdrezka.views.Profile.class);
                intent.putExtra("u", type);
                startActivity(intent);
            }
        });
        resultGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.rezka_searcher_grid_view) {
                    // Example: with 20 items, 12 as the first visible position and 8 visible, the
                    // sum 20 equals the total, so page 2 is requested and lastLoadedEnd becomes
                    // 20. The next request waits until more items arrive. An empty grid gives 0 ==
                    // 0, but lastLoadedEnd is also 0, so nothing is sent.
                    int loadedItems = firstVisibleItem + visibleItemCount;
                    if (loadedItems == totalItemCount && lastLoadedEnd != loadedItems) {
                        newSearch = false;
                        page++;
                        lastLoadedEnd = loadedItems;
                        fetchResults();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        suggestionList = findViewById(R.id.search_listView);
        suggestionList
                .setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        hideSuggestions();
                        // Row index i is used in filmIds, historyTitles and filmTitles alike, so
                        // these lists must follow the adapter's row order. An id of "0" puts the
                        // stored text back into the field and searches it again. Any other id
                        // opens Kinopoisk with that id.
                        if (filmIds.size() > 0) {
                            String id = filmIds.get(i);
                            if (id.equals("0")) {
                                query = historyTitles.get(i);
                                searchInput.setText(query);
                                submitQuery();
                            } else {
                                historyTitles.add(filmTitles.get(i));
                                Intent intent = new Intent(Search.this, Kinopoisk.class);
                                intent.putExtra("id", id);
                                startActivity(intent);

                                if (!e90.a(Search.this, filmTitles.get(i)))
                                    e90.c("0", filmTitles.get(i), "", Search.this);
                            }
                        }
                    }
                });

        final ArrayList<String> savedSuggestions = new ArrayList<>();
        micButton = findViewById(R.id.search_imageView_mic);
        micButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press on the mic shows a dialog built from these string resources. The
                // callback given to F hides the suggestions and calls e90.b.
                new ct.e(Search.this)
                        .M(R.string.remove_search_suggest_title)
                        .i(R.string.remove_search_suggest)
                        .G(R.string.yes)
                        .z(R.string.no)
                        .F(new ct.n() {
                            @Override
                            public void a(ct dialog, kd which) {
                                hideSuggestions();
                                e90.b(Search.this);
                            }
                        })
                        .L();
                return true;
            }
        });

        searchInput = findViewById(R.id.autoCompleteTextView);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon depends on whether the field is empty. An empty field shows the mic
                // icon and the history list.
                if (charSequence.length() > 0) {
                    loadHistory(false);
                    micButton.setImageResource(R.drawable.clear_btn);
                    // Suggestions are requested only for a field with text.
                    fetchSuggestions(charSequence);
                } else {
                    loadHistory(true);
                    micButton.setImageResource(R.drawable.mic);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves its default handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideSuggestions();
                    submitQuery();
                    return true;
                }
                return false;
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On focus, history is shown only for an empty field, which matches what the text
                // watcher does for an empty field.
                if (b) {

                    if (searchInput.getText().toString().length() == 0)
                        loadHistory(true);
                    else
                        loadHistory(false);

                } else {
                    loadHistory(false);
                }
            }
        });
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
        // The keyboard is requested as soon as the screen is built.
        showKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The column count is reapplied on each start. ae.a selects whether sc0 or tc0 is read. A
        // value of 0 means AUTO_FIT and a positive value means a fixed count, while a negative
        // value or any other ae.a result leaves the grid unchanged.
        if (ae.a(this) == 1) {
            int columns = sc0.a(this);
            if (columns == 0) {
                resultGrid.setNumColumns(GridView.AUTO_FIT);
            } else if (columns > 0) {
                resultGrid.setNumColumns(columns);
            }
        } else if (ae.a(this) == 2) {
            int columns = tc0.a(this);
            if (columns == 0) {
                resultGrid.setNumColumns(GridView.AUTO_FIT);
            } else if (columns > 0) {
                resultGrid.setNumColumns(columns);
            }
        }
        // Closes the screen when the bundled resource text has been altered
        if (!getResources().getString(R.string.offical_site).equals("ОФИЦИАЛЬНЫЙ САЙТ")) finish();
    }

    /**
     * Finishes directly, without going through onBackPressed, so an open suggestion list is not
     * closed first.
     */
    public void on_back_clicked(View view) {
        finish();
    }

    /**
     * Only focuses the field. Unlike showKeyboard, it does not ask for the soft keyboard.
     */
    public void on_search_click(View v) {
        searchInput.requestFocus();
    }

    /**
     * One button serves as both clear and mic, matching the icon the text watcher sets. With text,
     * it empties the field and reopens the keyboard. With an empty field, it starts voice input,
     * whose result returns through onActivityResult, or shows a toast when recognition is
     * unavailable.
     */
    public void on_clear_clicked(View view) {
        if (searchInput.getText().length() > 0) {
            searchInput.setText("");
            showKeyboard();
        } else {
            if (Searcher.isVoiceRecognitionAvailable(this))
                Searcher.startVoiceRecognition(this, getString(R.string.speech_title));
            else
                Toast.makeText(this, R.string.function_not_working, Toast.LENGTH_SHORT).show();
            hideSuggestions();
        }
    }
}
