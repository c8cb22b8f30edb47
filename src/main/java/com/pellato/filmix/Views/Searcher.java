/*
 * Runs the search screen. Typing sends suggestion requests through fetchSuggestions and
 * SuggestCallback, whose ParseSuggestionsRunnable fills suggestList via showSuggestions, while an
 * empty focused field shows up to six stored history rows from loadHistory. Submitting by keyboard
 * action, voice result or history tap goes through submitSearch, which resets paging and calls
 * search; each response is filtered, merged into searchResults and searchIds, and shown in the
 * grid or list. Reaching the end of either view asks for the next page of the same query. Taps
 * open a profile screen with the id found at the row's position in the matching id list.
 */
package com.pellato.filmix.Views;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.global.frameworks.App;
import com.pellato.hdrezka.views.Profile;
import com.pellato.kinopoisk.Views.Search;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ac0;
import okhttp3.internal.ae;
import okhttp3.internal.be;
import okhttp3.internal.FilmixGridAdapter;
import okhttp3.internal.c3;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dp;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.e90;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.jb0;
import okhttp3.internal.ka0;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.la0;
import okhttp3.internal.lf0;
import okhttp3.internal.lh0;
import okhttp3.internal.SuggestionsAdapter;
import okhttp3.internal.mu;
import okhttp3.internal.nc0;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.vh0;
import okhttp3.internal.RecyclerItemClickListener;
import okhttp3.internal.yb0;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

/**
 * Search screen. Results are kept as raw JSON strings in searchResults with matching ids in
 * searchIds, and both lists belong to this instance of the screen. The grid and
 * list adapters are built from searchResults, and a tapped position is looked up in searchIds, so
 * the two lists must always be appended together.
 */
public class Searcher extends AppCompatActivity {
    private ArrayList<String> searchResults = new ArrayList<>();
    private ArrayList<String> searchIds;

    /**
     * Last text searched; set by submitSearch from the field, by voice results and history taps,
     * and overwritten in search() for one phrase.
     */
    private String query;
    /**
     * Its icon switches between clear_btn and mic in onTextChanged; a long press builds the
     * remove_search_suggest prompt.
     */
    ImageView micButton;
    /**
     * Made visible when a suggestion or search request starts; every callback path, whether
     * success, empty result, failure or exception, sets it back to GONE.
     */
    ProgressBar loadingBar;
    /**
     * Ids of the rows in suggestList, in row order. ParseSuggestionsRunnable and loadHistory(true)
     * both replace it, and the click handlers read it by row position; history rows carry id "0".
     */
    ArrayList<String> suggestIds = new ArrayList<String>();
    /**
     * Titles kept in the same order as suggestIds; a tap on a non-history suggestion reads its
     * title from here.
     */
    ArrayList<String> suggestTitles;
    /**
     * Taken when a request is sent. Its results are cleared only while this was true; otherwise
     * they are appended and the scroll state is kept.
     */
    private boolean firstPage = true;
    /**
     * End position (first visible plus visible count) that last triggered a next-page request, so
     * repeated onScroll calls at the same end don't ask twice; submitSearch resets it to 0.
     */
    private int scrollPosition = 0;
    /** The results page asked for: 1 for a new query, one more at each end of the scroll. */
    private int page = 1;

    GridView gridView;
    ListView suggestList;
    RecyclerView resultsRecycler;
    ListView listView;

    AutoCompleteTextView searchInput;

    /**
     * Rebuilt on every loadHistory(true), so the click handlers can index it by list position.
     */
    ArrayList<String> history;                            // Search suggestions

    public Searcher() {
        new dy();
        history = new ArrayList<>();
    }

    /**
     * Run search
     */

    private void search () {
        // Captured at send time because a scroll can set firstPage to false before this response
        // arrives: after submit, page 1 is sent, and a scroll sends page 2, the page 1 response
        // must still clear the lists.
        final boolean isFirstPage = firstPage;
        loadingBar.setVisibility(View.VISIBLE);
        String domain; dy httpClient;
        // When ac0.a(this) is true a fixed host and the dy from nm.b are used; otherwise
        // de.c(this) gives the host and nm.a the dy.
        if (ac0.a(this))
        {
            domain = "https://filmix.vip:8044"; httpClient = nm.b(this);
        }
        else
            {
            domain = de.c(this);
            httpClient = nm.a(this);
        }

        // Any query containing this phrase, in any letter case, is replaced by a fixed string, and
        // query keeps the replaced value.
        if(query.toLowerCase().contains("comedy баттл")){query = "gpn_content_protecting";}
        // The query is URI-encoded; a page parameter is added only from page 2 on, so page 3 adds
        // "&cstart=3" here and "&page=3" on the api/v2 path below.
        l60 request = new l60.a()
                .h(domain+"/android.php?do=search&story="+Uri.encode(query)+c3.e("&")+(page > 1 ? "&cstart="+page : ""))
                .a("Accept", "")
                .a("User-Agent", "")
                .a("X-Requested-With", "XMLHttpRequest")
                .b();
        // When nc0.a() is true, the host from de.c(App.c()), a new dy and the api/v2 search path
        // replace everything chosen above.
        if(nc0.a())
        {
            domain = de.c(App.c());
            httpClient = new dy();
            request = new l60.a()
                    .h(domain+"/api/v2/search?story="+Uri.encode(query)+c3.e("&")+(page > 1 ? "&page="+page : ""))
                    .a("Accept", "")
                    .a("User-Agent", "")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .b();
        }
        // The callbacks change views only through runOnUiThread.
        httpClient.u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingBar.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                // When response.p() is false the response is closed and only the loading bar is
                // hidden.
                if (response.p()) {
                    final String res;
                    try {
                        // The body is read before posting; a read failure is routed to the failure
                        // callback a, which hides the bar.
                        res = response.c().n();
                    } catch (IOException e) {
                        a(call, e);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Passes the FILMIXNET value that e00.a extracts from response.o()
                                // to yb0.b, rebuilt as "FILMIXNET<value>;".
                                yb0.b(App.c(), String.format("FILMIXNET%s;", e00.a(response.o().toString(), "FILMIXNET(.*?);")));

                                // Only a first page replaces both lists; later pages append to
                                // what earlier responses left, keeping ids and results at the same
                                // positions.
                                if(isFirstPage){
                                    searchResults = new ArrayList<>();
                                    searchIds = new ArrayList<>();
                                }

                                JSONArray array = new JSONArray(res);
                                if (array.length() > 0) {
                                    for (int i = 0; array.length()>i; i++) {
                                        JSONObject object = array.getJSONObject(i);
                                        // Any item for which KinoBlacklistDb.isBlacklisted("f_<id>") is true is skipped
                                        // entirely.
                                        if(!KinoBlacklistDb.isBlacklisted(String.format("f_%s", object.getString("id")))) {
                                            // mu.b and lf0.a are joined with the non-short-circuit
                                            // &, so both are always called. When both are true
                                            // every non-blacklisted item is kept; otherwise items
                                            // with be.a(title) true are dropped.
                                            if(mu.b(App.c())& lf0.a(App.c()))
                                            {
                                                searchIds.add(object.getString("id"));
                                                searchResults.add(object.toString());
                                            }
                                            else
                                                if(be.a(object.getString("title")));
                                                else
                                            {
                                                searchIds.add(object.getString("id"));
                                                searchResults.add(object.toString());
                                            }
                                        }
                                    }

                                    // The adapters get the whole accumulated list, not only this
                                    // page: a second page of 20 added to 20 rebuilds both from 40
                                    // strings.
                                    String[] strings = new String[searchResults.size()];
                                    strings = searchResults.toArray(strings);

                                    // States are saved before setAdapter resets scrolling, and
                                    // restored only for later pages, so paging keeps the user's
                                    // place while a new query starts at the top.
                                    Parcelable state = listView.onSaveInstanceState();
                                    Parcelable vState = gridView.onSaveInstanceState();
                                    FilmixGridAdapter adapter = new FilmixGridAdapter(Searcher.this, strings);
                                    dp listAdapter = new dp(Searcher.this, strings);
                                    gridView.setAdapter(adapter);
                                    listView.setAdapter(listAdapter);

                                    if(!isFirstPage){
                                        listView.onRestoreInstanceState(state);
                                        gridView.onRestoreInstanceState(vState);
                                    }

                                    // Also hides the suggestion list and leaves the field
                                    // unfocusable, even when this response came from scrolling to
                                    // a later page.
                                    hideKeyboard();
                                } else if (isFirstPage) {
                                    // An empty array leaves the adapters as they were; only a
                                    // first page shows the not-found message.
                                    Toast.makeText(Searcher.this, R.string.filmix_search_not_found, Toast.LENGTH_LONG).show();
                                }
                                loadingBar.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                loadingBar.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Load history to suggestions
     */

    private void loadHistory(boolean show){

        // Nothing is shown unless KeepSearchHistoryPrefs.a allows history.
        if(KeepSearchHistoryPrefs.a(this)){
            // With show false, or when KeepSearchHistoryPrefs.a is false, nothing happens, so the
            // calls with false from hideKeyboard, onTextChanged and onFocusChange leave the list
            // as it is.
            if(show){

                // The text from e90.a.e is parsed as a JSON array whose objects need title and id;
                // a parse error or missing key ends in the empty catch with the lists filled up to
                // that row and nothing shown.
                String viewed = e90.a.e(Searcher.this);

                try {
                    JSONArray array = new JSONArray(viewed);
                    ArrayList<String> res = new ArrayList<>();
                    // suggestIds, suggestTitles and history are rebuilt to match these rows.
                    suggestIds = new ArrayList<>();
                    suggestTitles = new ArrayList<>();
                    history = new ArrayList<>();

                    // Setting i to the array length after index 5 ends the loop, so at most six
                    // rows appear: a ten-entry history shows entries 0 to 5.
                    for(int i=0;array.length()>i;i++){
                        JSONObject object = array.getJSONObject(i);
                        String name = object.getString("title");
                        String id = object.getString("id");
                        suggestIds.add(id);
                        suggestTitles.add(name);
                        JSONObject e = new JSONObject();
                        e.put("title", name);
                        // history holds the same titles in the same order as suggestIds, so a tap
                        // on row n whose id is "0" searches history.get(n).
                        history.add(name);
                        e.put("img", "/");
                        e.put("cat", "");
                        res.add(e.toString());
                        if(i == 5) i = array.length();
                    }

                    // Passes an empty sequence, as these rows don't come from typed text.
                    showSuggestions("", res.toArray(new String[res.size()]));
                } catch (Exception ignored){
                }

            }
        }
    }

    /**
     * Submit search
     */

    private void submitSearch () {
        hideKeyboard();
        query = searchInput.getText().toString();
        // e90.c is called only when e90.a returns false for this query, and always with id "0",
        // the id the click handlers treat as a past query to search again.
        if(!e90.a(this, query)) {
            e90.c("0", query, "", this);
        }
        // A new query starts again at its first page.
        firstPage = true;
        scrollPosition = 0;
        page = 1;
        search();
    }

    /**
     * Refresh suggested results
     * @param sequence Query
     */

    private void fetchSuggestions(CharSequence sequence) {
        loadingBar.setVisibility(View.VISIBLE);
        // The list stays hidden from here until ParseSuggestionsRunnable calls showSuggestions;
        // after a failure it stays hidden.
        if(suggestList.getVisibility() == View.VISIBLE) {
            suggestList.setVisibility(View.GONE);
        }
            String domain;
            dy httpClient;
            // Same host and dy choice as search(); here the path asks for suggests with no page
            // and a Cookie header from c3.a(App.c()) is sent.
            if(ac0.a(this)) {domain = "https://filmix.vip:8044";
                httpClient = nm.b(this);
            }
            else {
                domain = de.c(this);
                httpClient = nm.a(this);
            }

            l60 request = new l60.a()
                    .h(domain+"/android.php?do=search&story="+Uri.encode(sequence.toString())+"&suggests")
                    .a("Accept", "")
                    .a("Cookie", c3.a(App.c()))
                    .a("User-Agent", "")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .b();
            if(nc0.a())
            {
                httpClient = new dy();
                domain = de.c(App.c());
                request = new l60.a()
                        .h(domain+"/api/v2/search?story="+Uri.encode(sequence.toString())+"&suggests")
                        .a("Accept", "")
                        .a("Cookie", c3.a(App.c()))
                        .a("User-Agent", "")
                        .a("X-Requested-With", "XMLHttpRequest")
                        .b();

            }
            // Runs on every text change and nothing cancels an earlier request, so the last
            // response to arrive decides the rows; SuggestCallback carries the sequence to
            // showSuggestions.
            httpClient.u(request).y(new SuggestCallback(this, sequence));
    }

    /**
     * Show suggested results
     * @param sequence Query
     * @param strings Json responces
     */

    final void showSuggestions(CharSequence sequence, String[] strings) {
        // A new adapter replaces the old one each call; callers must rebuild suggestIds and
        // suggestTitles to the same rows first, since taps index them by position.
        SuggestionsAdapter llAdapter = new SuggestionsAdapter(this, strings, sequence);
        suggestList.setAdapter(llAdapter);
        if(suggestList.getVisibility() == View.GONE) {
            suggestList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Check whether system can make voice recognition
     * @param context Context
     * @return boolean
     */

    public static boolean isVoiceRecognitionAvailable(Context context) {
        final PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> resultsInfo = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // True when at least one installed activity handles ACTION_RECOGNIZE_SPEECH; an empty
        // result means voice input is unavailable.
        return resultsInfo.size() != 0;
    }

    /**
     * Start voice recognition
     * @param activity activity
     * @param prompt prompt
     */

    public static void startVoiceRecognition(Activity activity, String prompt) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        // Asks for one Russian free-form result; onActivityResult does not check request code 100,
        // so any successful result carrying EXTRA_RESULTS is taken as spoken text.
        activity.startActivityForResult(intent, 100);
    }

    /* Soft keyboard functions */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        searchInput.clearFocus();
        // Until showKeyboard runs, the field can't take focus, so on_search_click's requestFocus
        // doesn't focus it; taps still reach its click listener, which calls showKeyboard. The
        // closing loadHistory(false) changes nothing.
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
        searchInput.setCursorVisible(false);
        if(suggestList.getVisibility() == View.VISIBLE) {
            suggestList.setVisibility(View.GONE);
        }
        loadHistory(false);
    }

    public void showKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(searchInput, 0);
        }
        // Focus is requested after focusability is restored.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        searchInput.setCursorVisible(true);
    }

    /**
     * Handle activity result
     * @param requestCode Request code
     * @param resultCode Result code
     * @param data Results
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty candidate list throws inside the try and is only logged.
        if (resultCode == RESULT_OK && data!=null) {
            try {
                ArrayList<String> candidates = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                query = candidates.get(0);

                searchInput.setText(query);
                hideKeyboard();

                // submitSearch reads the text set above, so query ends up equal to the first
                // candidate and paging starts at page 1.
                submitSearch();
            } catch (Exception e) {
                Log.e("PELLATO/RECOGNITIONERROR", e.getMessage() + " / ");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion list; only when it is already hidden does the
        // activity handle back itself.
        if(suggestList.getVisibility() == View.VISIBLE) {
            suggestList.setVisibility(View.GONE);
            hideKeyboard();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView to take effect; a value
        // matching none of the three keeps the activity's default theme.
        if(lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme_NoActionBar);
        }
        else
            if(lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_NoActionBar);
        }
        else
                if(lh0.a(this).equalsIgnoreCase("Black"))
                {setTheme(R.style.AppBlackTheme_NoActionBar);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        nm.a(this);
        suggestTitles = new ArrayList<>();

        try
        {
            // versionName with its dots removed is read as one number, so "2.5.1" becomes 251; at
            // or below vh0.a's value, a d.a is built whose update_word listener opens UpdaterView
            // and finishes this screen. A versionName that doesn't parse skips the check.
            int required_version = vh0.a(this);
            int current_version = Integer.parseInt(getPackageManager().getPackageInfo(getPackageName(), 0).versionName.replace(".",""));

            if(current_version <= required_version)
            {
                new d.a(this).u("Необходимо обновить").i("Приложения нужно обновить чтобы дальше работал.").d(false)
                        .q(R.string.update_word, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i)
                            {
                                Intent intent = new Intent(Searcher.this, UpdaterView.class);
                                startActivity(intent);
                                Searcher.this.finish();

                            }
                        }).w();
            }


        }
        catch (Exception e){}

        if(getIntent() != null) {
            if(getIntent().getData() != null){
                Uri data = getIntent().getData();
                // A URI containing "[rezka]" goes to the hdrezka Profile with everything after its
                // first "/" minus the marker: "x/y/[rezka]z" gives "y/z".
                if (data.toString().contains("[rezka]")) {
                    String path = data.toString();
                    path = path.substring(path.indexOf("/") + 1);
                    path = path.replace("[rezka]", "");

                    Intent intent = new Intent(this, Profile.class);
                    intent.putExtra("u", path);
                    startActivity(intent);
                    // finish() doesn't return from onCreate, so the rest of the setup below still
                    // runs for a closing screen.
                    finish();
                }else {

                    // Other URIs pass their last path segment as the id, but only when ka0.a is 0
                    // or 3; otherwise the screen stays open for a normal search.
                    String id = data.getLastPathSegment();
                    if(ka0.a(App.c()) == 0) {
                        Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                        intent.putExtra("u", id);
                        startActivity(intent);
                        finish();
                    }else
                        if(ka0.a(App.c()) == 3)
                        {
                            Intent intent = new Intent(this, com.pellato.fx.API.Profile.class);
                            intent.putExtra("u", id);
                            startActivity(intent);
                            finish();
                        }
                }
            }
        }

        gridView = findViewById(R.id.grid_searcher_filmix_view);
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // Grid positions match searchIds because both adapters are built from
                    // searchResults, which is always appended together with it; an out-of-range
                    // position only prints the stack trace.
                    String id_ = searchIds.get(position);
                    Intent intent = new Intent(Searcher.this, com.pellato.fx.API.Profile.class);
                    intent.putExtra("u", id_);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,  int totalItemCount) {
                if(view.getId() == R.id.grid_searcher_filmix_view) {
                    int position = firstVisibleItem + visibleItemCount;
                    // Once its last item is visible, the next page is asked for, once per end
                    // position.
                    if (firstVisibleItem+visibleItemCount == totalItemCount && scrollPosition != position)
                    {
                        // With 20 results and 12 visible, reaching the end gives 8+12=20, so page
                        // 2 is asked for and further calls at 20 do nothing. A first page that
                        // fits on screen (0+5=5) asks for page 2 at once, while an empty grid
                        // (0+0=0) matches the starting scrollPosition 0.
                        scrollPosition = position;
                        firstPage = false;
                        page++;
                        search();
                    }
                }
            }
        });

        listView = findViewById(R.id.searcher_filmix_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    String id_ = searchIds.get(position);
                    Intent intent = new Intent(Searcher.this, com.pellato.fx.API.Profile.class);
                    intent.putExtra("u", id_);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Same paging as the grid, sharing scrollPosition, page and firstPage, so either view
        // advances the one query.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,  int totalItemCount) {
                if(view.getId() == R.id.searcher_filmix_list) {
                    int position = firstVisibleItem + visibleItemCount;
                    if (firstVisibleItem+visibleItemCount == totalItemCount && scrollPosition != position)
                    {
                        scrollPosition = position;
                        firstPage = false;
                        page++;
                        search();
                    }
                }
            }
        });

        suggestList = findViewById(R.id.search_listView);
        suggestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                hideKeyboard();
                // An empty suggestIds ignores the tap. History rows (id "0") search their title
                // again via submitSearch; other rows open the profile for that id and pass the
                // title to e90.c when e90.a returns false.
                if(suggestIds.size() > 0) {
                    String item = suggestIds.get(position);
                    if(item.equals("0")){
                        query = history.get(position);
                        searchInput.setText(query);
                        submitSearch ();
                    }else {
                        history.add(suggestTitles.get(position));
                        Intent intent = new Intent(Searcher.this, com.pellato.fx.API.Profile.class);
                        intent.putExtra("u", item);
                        startActivity(intent);

                        if (!e90.a(Searcher.this, suggestTitles.get(position))) {
                            e90.c("0", suggestTitles.get(position), "", Searcher.this);
                        }
                    }
                }
            }
        });

        // Starts with no ids. searchResults is not cleared here.
        searchIds = new ArrayList<>();

        // A permit-all thread policy lets blocking work on the main thread, such as the body read
        // in ParseSuggestionsRunnable, pass StrictMode's checks.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        String presentation = jb0.a(this);
        // Only these two values change visibility; any other value leaves grid and list as the
        // layout sets them.
        switch (presentation) {
            case "Сетка":
                gridView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                break;
            case "Список":
                gridView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
        }

        loadingBar = findViewById(R.id.searcher_view_loading);

        // Search app logo

        ImageView searchLogo = findViewById(R.id.search_imageView_logo);

        // Mic button

        micButton = findViewById(R.id.search_imageView_mic);
        // A long press builds a ct.e from the remove_search_suggest title, text and yes/no
        // strings; its ct.n listener hides the keyboard and calls e90.b. Returning true consumes
        // the long press.
        micButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new ct.e(Searcher.this)
                        .M(R.string.remove_search_suggest_title)
                        .i(R.string.remove_search_suggest)
                        .G(R.string.yes)
                        .z(R.string.no)
                        .F(new ct.n() {
                            @Override
                            public void a(ct alertDialog, kd which) {
                                hideKeyboard();
                                e90.b(Searcher.this);
                            }
                        })
                        .L();

                return true;
            }
        });
        resultsRecycler = findViewById(R.id.search_recyclerView);
        resultsRecycler.setLayoutManager( new LinearLayoutManager(this));
        resultsRecycler.setFocusable(true);
        // Same tap handling as suggestList, except that the title is neither added to history nor
        // passed to e90.c.
        resultsRecycler.addOnItemTouchListener(
                new RecyclerItemClickListener(this, resultsRecycler, new RecyclerItemClickListener.b() {
                    @Override
                    public void a(View view, int position) {
                        hideKeyboard();
                        if(suggestIds.size() > 0) {
                            String item = suggestIds.get(position);
                            if(item.equals("0")){
                                query = history.get(position);
                                searchInput.setText(query);
                                submitSearch ();
                            }else {
                                Intent intent = new Intent(Searcher.this, com.pellato.fx.API.Profile.class);
                                intent.putExtra("u", item);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void b(View view, int position) {
                    }
                })
        );

        // Searchbox (AutoComplete text view)

        searchInput = findViewById(R.id.autoCompleteTextView);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void afterTextChanged(Editable s) {}

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so any deletion counts as 0:
                // deleting one letter of "abc" shows history and the mic icon even though text
                // remains.
                if(count > 0){
                    loadHistory(false);
                    micButton.setImageResource(R.drawable.clear_btn);
                } else {
                    loadHistory(true);
                    micButton.setImageResource(R.drawable.mic);
                }
                // Runs for every change, including empty text, and hides the list that
                // loadHistory(true) may just have shown until its response arrives.
                fetchSuggestions(s);
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and keep their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    submitSearch ();
                    return true;
                }
                return false;
            }
        });

        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus with an empty field shows history; every other focus change calls
                // loadHistory(false), which changes nothing.
                if (b) {
                   if(searchInput.getText().toString().length() == 0) {
                       loadHistory(true);
                   } else {
                       loadHistory(false);
                   }
                }else{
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

        // Voice input starts only when voice_assist is true and a recognizer exists; every other
        // case opens the keyboard.
        if (getIntent().hasExtra("voice_assist")) {
            if (getIntent().getBooleanExtra("voice_assist", false)) {
                if (isVoiceRecognitionAvailable(this)) {
                    startVoiceRecognition(this, getString(R.string.speech_title));
                } else {
                    showKeyboard();
                }
            } else {
                showKeyboard();
            }
        } else {
            showKeyboard();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes are Android's 84 (KEYCODE_SEARCH) and 4 (KEYCODE_BACK): the search key starts
        // voice input only when la0.a is true, and back always goes through onBackPressed so an
        // open suggestion list closes first.
        if(la0.a(this)) {
            switch (event.getKeyCode()) {
                case 84:
                if (isVoiceRecognitionAvailable(this)) {
                    startVoiceRecognition(this, getString(R.string.speech_title));
                } else {
                    showKeyboard();
                }
                    return true;
                case 4:
                    onBackPressed();
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        else {
            switch (event.getKeyCode()) {
                case 4:
                    onBackPressed();
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Configure grid view on activity start
     */
    @Override
    public void onStart() {
        super.onStart();
        // ae.a picks which setting gives the column count, 1 reading sc0.a and 2 reading tc0.a. 0
        // means auto-fit, a positive value such as 3 sets three columns, and a negative value or
        // any other ae.a result leaves the grid unchanged.
        if(ae.a(this) == 1)
        {
            int i = sc0.a(this);
            if(i == 0)
            {
                gridView.setNumColumns(GridView.AUTO_FIT); // auto
            } else {
                if(i > 0) {gridView.setNumColumns(i);} // manual
            }
        }
        else
            if(ae.a(this) == 2)
        {
            int i = tc0.a(this);
            if(i == 0)
            {
                gridView.setNumColumns(GridView.AUTO_FIT); // auto
            } else {
                if(i > 0) {gridView.setNumColumns(i);} // manual
            }
        }

        // Runs on every start, and the screen closes whenever the offical_site string resource
        // differs from this exact text.
        if(!getResources().getString(R.string.offical_site).equals("ОФИЦИАЛЬНЫЙ САЙТ"))
        {
            finish();
        }

        mu.e(this);
    }

    /*
    Callback functions
     */

    public void on_back_clicked (View view) {
        finish();
    }

    public void on_clear_clicked (View view) {
        // With text, clearing it fires onTextChanged with count 0, which loads history and fetches
        // suggestions for the empty text; with no text, voice input starts or a toast shows, then
        // the keyboard is hidden.
        if (searchInput.getText().length() > 0) {
            searchInput.setText("");
            showKeyboard();
        }
        else {
            if (isVoiceRecognitionAvailable (this)) {
                startVoiceRecognition(this, getString(R.string.speech_title));
            }
            else {
                Toast.makeText(this, R.string.function_not_working, Toast.LENGTH_SHORT).show();
            }
            hideKeyboard();
        }
    }

    public void on_search_click (View view) {
        // Has no effect while hideKeyboard has left the field unfocusable; showKeyboard restores
        // focusability.
        searchInput.requestFocus();
    }

    public void on_search_menu_licked (View view) {
        new ct.e(this)
                .N("Меню")
                .s(new String[]{"Поиск по актёрам, режиссёрам", "Поиск по КиноПоиск ID"})
                .t(new ct.i() {
                    @Override
                    public void a(ct dialog, View itemView, int which, CharSequence text) {
                        if(which == 0) {
                            // Item 0 opens Persons.
                            startActivity(new Intent(Searcher.this, Persons.class));
                        } else if (which == 1) {
                            // The typed id is trimmed and passed to Kinopoisk as a string under
                            // "id", without parsing.
                            new ct.e(Searcher.this)
                                    .o("Например: 666", null, false, new ct.h() {
                                        @Override
                                        public void a(ct dialog, CharSequence input) {
                                            Intent intent = new Intent(Searcher.this, Kinopoisk.class);
                                            intent.putExtra("id", input.toString().trim());
                                            startActivity(intent);
                                        }
                                    }).p(InputType.TYPE_CLASS_NUMBER)
                                    .N("Введите КиноПоиск ID")
                                    .L();
                        } else if (which == 2) {
                            Intent intent = new Intent(Searcher.this, Search.class);
                            startActivity(intent);
                        }
                    }
                })
                .L();
    }
}
