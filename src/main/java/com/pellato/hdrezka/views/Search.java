/*
 * Runs a search screen. Each edit of the field posts the text to a suggestion endpoint and shows
 * the returned rows, while focusing an empty field shows up to six stored history entries.
 * Submitting fetches result pages into a grid; it happens through the keyboard search action, a
 * voice result, or a suggestion row whose link is "0". Paging comes from the grid's scroll
 * listener, which bumps currentPage and calls performSearch with firstPage false, so the new items
 * are appended. results and the suggestion lists are shared between main-thread network callbacks
 * and click handlers that index them by row position.
 */
package com.pellato.hdrezka.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.appcompat.app.d;

import com.pellato.filmix.Views.Searcher;
import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ae;
import okhttp3.internal.RezkaDomainPrefs;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.e90;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.SuggestionsAdapter;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.q5;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.vh0;
import okhttp3.internal.vq0;
import okhttp3.internal.xo;
import okhttp3.internal.yo;
import okhttp3.internal.CookiePreferences;
import okhttp3.internal.RezkaGridAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

public class Search extends AppCompatActivity {
    private GridView resultsGrid;
    private AutoCompleteTextView searchField;
    private ImageView micButton;
    /**
     * The text of the last search; each results URL is built from it.
     */
    private String query = "сеня федя";
    private ProgressBar loadingBar;
    /**
     * Page number sent with a results request. It is reset to 1 for a new search and raised by the
     * scroll listener.
     */
    private int currentPage;
    /**
     * True for a new search, whose response replaces results. False when the scroll listener loads
     * the next page, whose items are appended.
     */
    private boolean firstPage;
    private ListView suggestionList;
    /**
     * The index one past the last visible item when the previous page load started. It stops
     * onScroll from asking for the same page again while the grid stays at its bottom.
     */
    private int lastLoadedCount;
    /**
     * Items backing the grid. Which object it is also tells a pending response whether it still
     * belongs to the current search.
     */
    private List<xo> results;
    private String baseUrl = "http://drhdrezka.com";
    /**
     * Titles of history rows, read when a row with link "0" is picked. Picking a server suggestion
     * also appends its title here.
     */
    private ArrayList<String> historyTitles;
    /**
     * Holds one entry per suggestion row: a link for server rows, or the stored id for history
     * rows. Both loadHistory and ParseSuggestionsTask rebuild it.
     */
    ArrayList<String> suggestionLinks;
    /**
     * Titles of server suggestion rows by position, filled by ParseSuggestionsTask.
     */
    ArrayList<String> suggestionTitles;

    /**
     * Fetches one page for query and fills the grid on the main thread. With firstPage true it
     * starts a new results list at page 1; otherwise it asks for currentPage and the response is
     * appended.
     */
    private void performSearch() {
        setLoading(true);
        if (firstPage) {
            currentPage = 1;
            lastLoadedCount = 0;
            results = new ArrayList<xo>();
        }

        // If encoding fails, the raw query is sent unchanged.
        String encodedQuery = query;
        try {
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (Exception ignored) {
        }

        // For example, query "abc" on page 2 gives baseUrl followed by
        // /search/?do=search&subaction=search&q=abc&page=2. It is sent with the stored cookie and
        // a User-Agent from vq0.a().
        l60 request = new l60.a()
                .h(baseUrl + "/search/?do=search&subaction=search&q=" + encodedQuery + "&page=" + currentPage)
                .a("Cookie", CookiePreferences.getRezkaCookie(App.getAppContext()))
                .a("X-App-Hdrezka-App", "1")
                .a("User-Agent", vq0.a())
                .b();

        // Copies are taken now because firstPage and results can change before the response
        // arrives. target lets the callback see whether a newer search has replaced results.
        final boolean isFirstPage = firstPage;
        final List<xo> target = results;
        nm.f().u(request).y(new q5() {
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
                // The body is read on the calling thread, before posting to the main thread.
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
                            // A first page swaps in a new list, so any other response still tied
                            // to the old list fails the target check. Later pages add to the same
                            // list object.
                            if (isFirstPage)
                                results = yo.a(html, true);
                            else
                                results.addAll(yo.a(html, true));
                            // The scroll position is saved before the adapter is replaced and
                            // restored only for appended pages. A new search therefore starts at
                            // the top, while paging keeps the user's place.
                            Parcelable state = resultsGrid.onSaveInstanceState();
                            // Both branches set the same adapter; an empty result also shows a
                            // not-found toast.
                            if (results.size() > 0) {
                                resultsGrid.setAdapter(new RezkaGridAdapter(Search.this, results));
                            } else {
                                resultsGrid.setAdapter(new RezkaGridAdapter(Search.this, results));
                                Toast.makeText(Search.this, R.string.search_result_not_found, Toast.LENGTH_SHORT).show();
                            }
                            if (!isFirstPage)
                                resultsGrid.onRestoreInstanceState(state);
                            // Hides the keyboard and suggestion list before focus moves to the
                            // grid.
                            hideSearchUi();
                            resultsGrid.requestFocus();
                        } catch (Exception e) {
                            Toast.makeText(Search.this, "Ошибка при получении данных", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Package-private so ParseSuggestionsTask and HideLoadingRunnable can call it; every shown
     * caller runs on the main thread.
     */
    final void setLoading(boolean visible) {
        if (visible)
            loadingBar.setVisibility(View.VISIBLE);
        else
            loadingBar.setVisibility(View.GONE);
    }

    /**
     * Fills the suggestion list from stored history. It only does so when allow is true and KeepSearchHistoryPrefs.a
     * passes; otherwise nothing changes. Positions in suggestionLinks match rows in the list, and
     * the click handler relies on that.
     */
    private void loadHistory(boolean allow) {
        if (KeepSearchHistoryPrefs.a(this)) {
            if (allow) {
                // The stored value is read as a JSON array of objects with title and id. A JSON
                // error is swallowed, and showSuggestions is then not called.
                String cachedHistory = e90.a.e(this);
                try {
                    JSONArray history = new JSONArray(cachedHistory);
                    ArrayList<String> suggestions = new ArrayList<>();
                    suggestionLinks = new ArrayList<>();
                    historyTitles = new ArrayList<>();
                    int i = 0;
                    while (history.length() > i) {
                        JSONObject item = history.getJSONObject(i);
                        String title = item.getString("title");
                        String id = item.getString("id");
                        suggestionLinks.add(id);
                        JSONObject h = new JSONObject();
                        h.put("title", title);
                        historyTitles.add(title);
                        // History rows get a fixed img and an empty cat, so they show no rating.
                        h.put("img", "/");
                        h.put("cat", "");
                        suggestions.add(h.toString());
                        // Show at most six history entries
                        if (i == 5)
                            i = history.length();
                        i++;
                    }
                    showSuggestions("", suggestions.toArray(new String[suggestions.size()]));
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Starts a new search from the field's text. It calls e90.c with "0" and the text unless e90.a
     * already returns true for it, then resets paging and calls performSearch.
     */
    private void submitSearch() {
        hideSearchUi();
        query = searchField.getText().toString();
        if (!e90.a(this, query)) {
            e90.c("0", query, "", this);
        }
        // Setting firstPage makes performSearch start a new list, so a pending page response for
        // the old list is dropped.
        firstPage = true;
        currentPage = 1;
        lastLoadedCount = 0;
        performSearch();
    }

    /**
     * Posts the text as form field q to de.f(this) followed by /engine/ajax/search.php.
     * SearchCallback keeps s so the rows are shown together with it.
     */
    private void requestSuggestions(final CharSequence s) {
        setLoading(true);
        // The list stays hidden while the request is pending; ParseSuggestionsTask shows it again.
        if (suggestionList.getVisibility() == View.VISIBLE)
            suggestionList.setVisibility(View.GONE);
        l60 request = new l60.a()
                .h(String.format("%s/engine/ajax/search.php", de.f(this)))
                .a("X-Requested-With", "XMLHttpRequest")
                .a("X-App-Hdrezka-App", "1")
                .a("User-Agent", vq0.a())
                .f(new oi.a().b("q", s.toString()).c())
                .b();

        nm.f().u(request).y(new SearchCallback(this, s));
    }

    /**
     * The first argument is only passed on to the SuggestionsAdapter adapter.
     */
    final void showSuggestions(CharSequence unused, String[] items) {
        SuggestionsAdapter adapter = new SuggestionsAdapter(Search.this, items, unused);
        suggestionList.setAdapter(adapter);
        if (suggestionList.getVisibility() == View.GONE) {
            suggestionList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used before each search and after row clicks. Clearing focus also fires the field's focus
     * listener with focused false.
     */
    public void hideSearchUi() {
        InputMethodManager imgr;
        imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imgr != null) {
            imgr.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
        searchField.clearFocus();
        if (suggestionList.getVisibility() == View.VISIBLE)
            suggestionList.setVisibility(View.GONE);
        loadHistory(false);
    }

    /**
     * Used at startup, on a field click and after the field is cleared. It opens the keyboard and
     * makes the field focusable with a visible cursor.
     */
    public void showKeyboard() {
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imgr != null)
            imgr.showSoftInput(searchField, 0);
        searchField.requestFocus();
        searchField.setFocusable(true);
        searchField.setFocusableInTouchMode(true);
        searchField.setCursorVisible(true);
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (result == RESULT_OK && data != null) {
            try {
                query = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
                searchField.setText(query);
                hideSearchUi();
                submitSearch();
            } catch (Exception i) {
                Log.e("PELLATO/RECOGNITIONERROR", i.getMessage() + " / ");
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(suggestionList.getVisibility() == View.VISIBLE)
        {
            suggestionList.setVisibility(View.GONE);
            hideSearchUi();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it. A name containing White or Dark, or equal to Black ignoring case, picks a theme; any
        // other name keeps the default.
        if (lh0.a(this).contains("White"))
            setTheme(R.style.AppTheme_NoActionBar);
        else if (lh0.a(this).contains("Dark"))
            setTheme(R.style.AppDarkTheme_NoActionBar);
        else if (lh0.a(this).equalsIgnoreCase("Black"))
            setTheme(R.style.AppBlackTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rezka_search);
        // Result searches use this base, while suggestion requests use de.f instead.
        baseUrl = RezkaDomainPrefs.a(this);
        firstPage = true;
        currentPage = 1;
        lastLoadedCount = 0;
        loadingBar = findViewById(R.id.searcher_view_loading);
        historyTitles = new ArrayList<>();
        try {
            // The versionName with dots removed is parsed as a number, so 1.2.3 becomes 123. When
            // that number is at or below vh0.a's value, a dialog that cannot be dismissed offers
            // UpdaterView and closes this screen. Any parse or lookup error skips the check.
            int Disver = vh0.a(this);
            if (Integer.parseInt(getPackageManager().getPackageInfo(getPackageName(), 0).versionName.replace(".", "")) <= Disver) {
                new d.a(this)
                        .u("Необходимо обновить")
                        .i("Приложения нужно обновить чтобы дальше работал.")
                        .d(false)
                        .q(R.string.update_word, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int p2) {
                                startActivity(new Intent(Search.this, UpdaterView.class));
                                finish();
                            }
                        }).w();
            }
        } catch (Exception ignored) {
        }
        resultsGrid = findViewById(R.id.rezka_searcher_grid_view);
        resultsGrid.setDrawSelectorOnTop(true);
        // Grid positions index results directly, and the item's d() value goes to Profile as extra
        // u.
        resultsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
                String url = results.get(p3).d();
                Intent intent = new Intent(Search.this, Profile.class);
                intent.putExtra("u", url);
                startActivity(intent);
            }
        });
        resultsGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView p1, int p2) {
            }

            @Override
            public void onScroll(AbsListView l, int p2, int p3, int p4) {
                if (l.getId() == R.id.rezka_searcher_grid_view) {
                    int last = p2 + p3;
                    if (last == p4 && lastLoadedCount != last) {
                        firstPage = false;
                        currentPage++;
                        lastLoadedCount = last;
                        performSearch();
                    }
                }
            }
        });
        suggestionList = findViewById(R.id.search_listView);
        // History and server rows share this handler. Link "0" searches by the history title at
        // that position; any other link opens Profile and passes the title to e90.c unless e90.a
        // returns true for it. The size check avoids indexing an empty list.
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
                hideSearchUi();
                if (suggestionLinks.size() > 0) {
                    String url = suggestionLinks.get(p3);
                    if (url.equals("0")) {
                        query = historyTitles.get(p3);
                        searchField.setText(query);
                        submitSearch();
                    } else {
                        historyTitles.add(suggestionTitles.get(p3));
                        Intent intent = new Intent(Search.this, Profile.class);
                        intent.putExtra("u", url);
                        startActivity(intent);
                        if (!e90.a(Search.this, suggestionTitles.get(p3))) {
                            e90.c("0", suggestionTitles.get(p3), "", Search.this);
                        }
                    }
                }
            }
        });
        ArrayList<String> searchLinks = new ArrayList<>();
        micButton = findViewById(R.id.search_imageView_mic);
        // A long press on the mic asks for confirmation, then hides the search UI and calls e90.b.
        micButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p1) {
                new ct.e(Search.this)
                        .M(R.string.remove_search_suggest_title)
                        .i(R.string.remove_search_suggest)
                        .G(R.string.yes)
                        .z(R.string.no)
                        .F(new ct.n() {
                            @Override
                            public void a(ct dialog, kd which) {
                                hideSearchUi();
                                e90.b(Search.this);
                            }
                        })
                        .L();
                return true;
            }
        });
        searchField = findViewById(R.id.autoCompleteTextView);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text. An empty field brings back the mic icon and the
                // history list.
                if (s.length() > 0) {
                    loadHistory(false);
                    micButton.setImageResource(R.drawable.clear_btn);
                } else {
                    loadHistory(true);
                    micButton.setImageResource(R.drawable.mic);
                }
                // Every change sends a suggestion request, including clearing the field.
                requestSuggestions(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the keyboard search action submits; returning false leaves other actions to default
        // handling.
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p1, int action, KeyEvent event) {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    hideSearchUi();
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
        // Only focus on an empty field shows history; loadHistory(false) in the other cases leaves
        // the list unchanged.
        searchField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p1, boolean focused) {
                if (focused) {
                    if (searchField.getText().toString().length() == 0)
                        loadHistory(true);
                    else
                        loadHistory(false);
                } else
                    loadHistory(false);

            }
        });
        searchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                showKeyboard();
            }
        });
        // The keyboard opens as soon as the screen is created.
        showKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ae.a(this).intValue() == 1) {
            int columns = sc0.a(this);
            if (columns == 0) {
                resultsGrid.setNumColumns(-1);
            } else if (columns > 0) {
                resultsGrid.setNumColumns(columns);
            }
        } else if (ae.a(this).intValue() == 2) {
            int columns = tc0.a(this);
            if (columns == 0) {
                resultsGrid.setNumColumns(-1);
            } else if (columns > 0) {
                resultsGrid.setNumColumns(columns);
            }
        }
        if (!getResources().getString(R.string.offical_site).equals("ОФИЦИАЛЬНЫЙ САЙТ"))
            finish();
        mu.e(this);
    }

    public void on_back_clicked(View p1) {
        finish();
    }

    /**
     * The same button clears a non-empty field and reopens the keyboard. With an empty field it
     * starts voice input through Searcher, and onActivityResult reads the recognizer's results.
     */
    public void on_clear_clicked(View p1) {
        if (searchField.getText().length() > 0) {
            searchField.setText("");
            showKeyboard();
        } else {
            if (Searcher.isVoiceRecognitionAvailable(this)) {
                Searcher.startVoiceRecognition(this, getString(R.string.speech_title));
            } else
                Toast.makeText(this, R.string.function_not_working, Toast.LENGTH_SHORT).show();
            hideSearchUi();
        }
    }

    /**
     * Only focuses the field; its focus listener then decides whether history is shown.
     */
    public void on_search_click(View p1) {
        searchField.requestFocus();
    }

}
