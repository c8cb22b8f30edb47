/*
 * Runs a film search screen: typing sends suggestion requests whose rows SuggestCallback shows in
 * the suggestion list, while submitting a query through the keyboard's search action, a voice
 * result or a history row runs performSearch, which resets paging and calls requestSearch.
 * requestSearch posts the query as form fields and splits the HTML reply into article blocks,
 * which are rebuilt into both a grid adapter and a list adapter; onCreate makes one of the two
 * views visible from a stored setting. Reaching the end of either view raises pageIndex and
 * fetches the next page, appending to the same lists. Row positions in the result views index
 * resultIds, and row positions in the suggestion list index suggestIds, history and suggestTitles,
 * which loadHistory and SuggestCallback replace. Network callbacks touch views bound in onCreate,
 * so every request depends on onCreate having run first.
 */
package com.pellato.fx.API;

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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellato.filmix.Views.Others.Kinopoisk;
import com.pellato.filmix.Views.Persons;
import com.pellato.global.frameworks.App;
import com.pellato.kinopoisk.Views.Search;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ae;
import okhttp3.internal.ap;
import okhttp3.internal.be;
import okhttp3.internal.c3;
import okhttp3.internal.FilmixItemAdapter;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.e90;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.jb0;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.la0;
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
import okhttp3.internal.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.app.Views.UpdaterView;
import ru.dalsanix.khd.aps.R;

/**
 * SuggestCallback reads and replaces the package-private fields suggestIds, suggestTitles and
 * progressBar directly, so their order and visibility rules are shared with it.
 */
public class Searcher extends AppCompatActivity {
    /**
     * suggestListView shows either history rows or fetched suggestions; searchListView shows
     * results when the list layout is chosen.
     */
    ListView suggestListView,searchListView;
    AutoCompleteTextView searchInput;
    ProgressBar progressBar;
    ImageView micButton;
    /**
     * history holds titles that line up with suggestIds for history rows, and suggestTitles does
     * the same for fetched suggestions.
     */
    ArrayList<String> history,suggestTitles;
    /**
     * A suggestion row whose id is "0" re-runs a search with the matching history title, and any
     * other id opens a Profile screen; performSearch passes "0" as the first argument to e90.c.
     */
    ArrayList<String> suggestIds = new ArrayList<String>();
    RecyclerView recyclerView;
    /**
     * Held per activity instance. onCreate resets resultIds, and a
     * first-page response replaces both.
     */
    private ArrayList<String> resultArticles = new ArrayList<String>();
    /**
     * resultIds runs parallel to resultArticles because both are appended in the same step, so a
     * tapped position in either result view maps to its id.
     */
    private ArrayList<String> resultIds;
    /**
     * query is the text last submitted, sent as the story field on every page request.
     */
    private String query;
    GridView gridView;
    /**
     * firstPage is true after performSearch and set to false by the scroll handlers before they
     * ask for a further page.
     */
    private boolean firstPage = true;
    private int pageIndex = 0;
    /**
     * lastOffset stores the item count at which the last page fetch fired, so repeated onScroll
     * calls at the same bottom position do not send duplicate requests.
     */
    private int lastOffset = 0;

    /**
     * history starts empty so the click handlers can index it before any history has been loaded.
     */
    public Searcher() {
        new dy();
        history = new ArrayList<String>();
    }
    /**
     * Sends pageIndex as search_start. The response is applied on the UI thread and uses
     * firstPage as it was when the request was sent.
     */
    private void requestSearch() {
        final boolean isFirstPage = firstPage;
        // Every path through the callback below hides this spinner again, whether the request
        // fails, succeeds or throws while parsing.
        progressBar.setVisibility(View.VISIBLE);

        // The fields carry the query as story and the page number as search_start; the remaining
        // pairs are fixed values sent unchanged with every page.
        oi.a builder = new oi.a()
                .b("scf", "fx")
                .b("story", this.query)
                .b("search_start", String.valueOf(pageIndex))
                .b("do", "search")
                .b("subaction", "search")
                .b("years_ot", "1902")
                .b("years_do", "2021")
                .b("kpi_ot", "1")
                .b("kpi_do", "10")
                .b("imdb_ot", "1")
                .b("imdb_do", "10")
                .b("sort_name", "")
                .b("undefined", "asc")
                .b("sort_date", "")
                .b("sort_favorite", "")
                .b("simple", "1");
        oi formBody = builder.c();

        // The address returned by de.b(this) serves both as the prefix of the endpoint URL and as
        // the referer header, and the cookie comes from c3.a with the application context.
        l60 request = new l60.a()
                .h(de.b(this) + "/engine/ajax/sphinx_search.php")
                .a("Accept", "*/*")
                .a("Cookie", c3.a(App.getContext()))
                .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121" +
                        " Safari/537.36")
                .a("referer", de.b(this))
                .a("x-requested-with", "XMLHttpRequest")
                .f(formBody)
                .b();
        // The callback's a receives the IOException of a failed call and b receives the response;
        // both hop to the UI thread because Android views may only be changed there.
        nm.d().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);

                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                // The body is read here, off the UI thread, for error responses too.
                final String body = HttpClient.readBody(response);
                // When response.p() is false, only the spinner is hidden and the current results
                // stay on screen.
                if(response.p()){

                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                // On a first page the lists are replaced so an earlier query's
                                // results do not mix in; on later pages new articles are appended
                                // to the existing lists.
                                if(isFirstPage){
                                    resultArticles = new ArrayList<String>();
                                    resultIds = new ArrayList<String>();
                                }


                                String ArticleSplit = "<article";
                                String ArticleBlocks[];
                                // Splitting on the opening tag puts the text before the first
                                // article at index 0, so the loop starts at 1; for example,
                                // "head<article A<article B" gives ["head", " A", " B"] and two
                                // articles.
                                ArticleBlocks = body.split(ArticleSplit);


                                if(ArticleBlocks.length>0){
                                    for(int i=1;ArticleBlocks.length>i;i++){
                                        String article = ArticleBlocks[i];

                                        // Each pattern holds one capture group: the data-id
                                        // attribute of the like span and the content attribute of
                                        // the name heading.
                                        String ArticleId = e00.a(article, "<span class=\"like\" data-id=\"(.*?)\">");
                                        String title = e00.a(article, "<h2 class=\"name\" itemprop=\"name\" content=\"(.*?)\">");
                                        // An article is kept only when its id with an "f_" prefix
                                        // is not blacklisted and be.a(title) is false;
                                        // SuggestCallback applies the same check to suggestion
                                        // ids.
                                        if(!KinoBlacklistDb.isBlacklisted(String.format("f_%s", ArticleId))&&!be.a(title)) {

                                            resultIds.add(ArticleId);
                                            resultArticles.add(article);
                                        }
                                    }
                                    // Rz holds every article gathered so far, not only this page,
                                    // because both adapters are rebuilt from the full list on each
                                    // response.
                                    String[] sArr = new String[resultArticles.size()];
                                    String[] Rz = resultArticles.toArray(sArr);

                                    // Scroll state is taken before setAdapter replaces the
                                    // adapters and moves the views back to the top; it is restored
                                    // only for later pages, so a new query starts at the top.
                                    Parcelable state = searchListView.onSaveInstanceState();
                                    Parcelable state_grid = gridView.onSaveInstanceState();

                                    ap gridAdapter = new ap(Searcher.this,Rz);
                                    FilmixItemAdapter adapter = new FilmixItemAdapter(Searcher.this, Rz);

                                    gridView.setAdapter(gridAdapter);
                                    searchListView.setAdapter(adapter);

                                    if(!isFirstPage) {
                                        searchListView.onRestoreInstanceState(state);
                                        gridView.onRestoreInstanceState(state_grid);
                                    }

                                    hideKeyboard();

                                    // The not-found toast depends on the raw block count: fewer
                                    // than 2 elements means nothing followed the split point,
                                    // while blocks that the filter removed do not trigger it.
                                    if(isFirstPage && ArticleBlocks.length<2){
                                        Toast.makeText(Searcher.this,R.string.filmix_search_not_found,Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    Toast.makeText(Searcher.this,R.string.filmix_search_not_found,Toast.LENGTH_LONG).show();
                                }
                                progressBar.setVisibility(View.GONE);
                            } catch (Exception w){
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }
    /**
     * Only a true argument can load anything, and only when KeepSearchHistoryPrefs.a also agrees. Every
     * loadHistory(false) call leaves the suggestion list untouched.
     */
    private void loadHistory(boolean firstRun){
        if(KeepSearchHistoryPrefs.a(this)&&firstRun) {
            // The stored text is parsed as a JSON array of objects, each carrying a title and an
            // id.
            String his = e90.a.e(this);
            try {
                JSONArray items = new JSONArray(his);

                ArrayList<String> arrayList = new ArrayList<String>();
                // Replaced so that row positions in the suggestion list index these lists.
                suggestIds = new ArrayList<String>();
                history = new ArrayList<String>();

                for (int i = 0; items.length() > i; i++) {
                    JSONObject item = items.getJSONObject(i);

                    String title = item.getString("title");
                    String id = item.getString("id");
                    suggestIds.add(id);


                    // Each row is encoded as a JSON string with title, img and cat keys, the same
                    // shape SuggestCallback builds, so one SuggestionsAdapter type shows both
                    // kinds of row.
                    JSONObject data = new JSONObject();
                    data.put("title", title);

                    history.add(title);

                    data.put("img", "/");
                    data.put("cat", "");
                    arrayList.add(data.toString());

                    // Setting i to the array length ends the loop after index 5, so at most six
                    // history rows are shown.
                    if (i == 5) {
                        i = items.length();
                    }

                }
                String[] Items = arrayList.toArray(new String[arrayList.size()]);
                // An empty sequence is passed because history rows are not tied to any typed text.
                showSuggestions("", Items);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Hides the keyboard, takes the input text as the new query and starts a fresh first-page
     * request.
     */
    private void performSearch(){
        hideKeyboard();

        query = searchInput.getText().toString();

        // The query is passed to e90.c only when e90.a(this, query) returns false.
        if(!e90.a(this, query)) {
            e90.c(
                    "0",
                    query,
                    "",
                    this
            );
        }

        // A new query starts at page 1; the first scroll-triggered fetch sends search_start 2.
        firstPage = true;
        pageIndex = 1;
        lastOffset = 0;

        requestSearch();
    }

    /**
     * Hides the suggestion list while the request runs and shows the spinner; SuggestCallback
     * shows the list again when rows arrive.
     */
    private void requestSuggestions(final CharSequence sequence){
        progressBar.setVisibility(View.VISIBLE);
        if(suggestListView.getVisibility()==View.VISIBLE)
            suggestListView.setVisibility(View.GONE);
        String searchWord;
        try {
            // The typed text is URL-encoded for the query string, so "star wars" becomes
            // "star+wars"; if encoding fails, the raw text is used.
            searchWord = URLEncoder.encode(sequence.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            searchWord = sequence.toString();
        }
        l60 request = new l60.a()
                .h(de.b(this) + "/api/v2/suggestions?search_word="+searchWord)
                .a("accept", "application/json, text/javascript, */*; q=0.01")
                .a("Cookie", c3.a(App.getContext()))
                .a("referer", de.b(this))
                .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121" +
                        " Safari/537.36")
                .a("x-requested-with", "XMLHttpRequest")
                .b();
        // The sequence travels with the callback so the rows it produces are shown with the text
        // that asked for them.
        nm.d().u(request).y(new SuggestCallback(this, sequence));
    }

    /**
     * A new adapter replaces the old one on every call, and the list is shown if it was hidden.
     */
    final void showSuggestions(final CharSequence sequence, String[] Items){
        SuggestionsAdapter adapter = new SuggestionsAdapter(this, Items, sequence);
        suggestListView.setAdapter(adapter);

        if(suggestListView.getVisibility()==View.GONE) {

            suggestListView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns true when at least one installed activity can handle the speech recognition intent.
     */
    public static boolean isVoiceAvailable(Context ctx){
        final PackageManager pm = ctx.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() != 0) {

            return true;
        } else {

            return false;
        }
    }
    /**
     * Asks for one free-form Russian result; onActivityResult handles it without checking the
     * request code 100.
     */
    public static void startVoiceRecognition(Activity activity, String prompt) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        activity.startActivityForResult(intent, 100);
    }
    /**
     * Besides hiding the soft keyboard, this makes the input unfocusable so a later touch does not
     * reopen the keyboard; showKeyboard undoes each of these settings.
     */
    public void hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)
                this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        searchInput.clearFocus();
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
        searchInput.setCursorVisible(false);
        if(suggestListView.getVisibility()==View.VISIBLE) {
            suggestListView.setVisibility(View.GONE);
        }

        this.loadHistory(false);
    }
    public void showKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)
                this.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(searchInput, 0);
        }
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        searchInput.setCursorVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            try {

                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                String myTitile = thingsYouSaid.get(0);
                this.query = myTitile;
                searchInput.setText(myTitile);
                hideKeyboard();
                performSearch();

            } catch (Exception es) {
                Log.e("PELLATO/RECOGNITIONERROR", es.getMessage()+" / ");
            }
        }
    }
    @Override
    public void onBackPressed(){
        if(suggestListView.getVisibility()==View.VISIBLE) {
            suggestListView.setVisibility(View.GONE);
            hideKeyboard();
        }
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so the inflated views use it; "White" and "Dark"
        // match as substrings and "Black" only as the whole value ignoring case, and any other
        // value keeps the default theme.
        if(lh0.a(this).contains("White")){
            setTheme(R.style.AppTheme_NoActionBar);
        } else if(lh0.a(this).contains("Dark")){
            setTheme(R.style.AppDarkTheme_NoActionBar);
        } else if(lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_NoActionBar);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        nm.a(this);


        suggestTitles = new ArrayList<>();
        try{
            // The version name with its dots removed is read as a number, so "2.3.1" becomes 231;
            // if that is at most vh0.a(this), a non-cancelable dialog sends the user to
            // UpdaterView, and a name that does not parse skips the check.
            int fromRep = vh0.a(this);
            String currentAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.replace(".", "");
            int appVersion = Integer.parseInt(currentAppVersion);
            if(appVersion<=fromRep){
                new AlertDialog.Builder(this)
                        .setTitle("Необходимо обновить")
                        .setMessage("Приложения нужно обновить чтобы дальше работал.")
                        .setCancelable(false)
                        .setPositiveButton(R.string.update_word, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Searcher.this, UpdaterView.class));
                                finish();
                            }
                        })
                        .show();
            }
        } catch (Exception e){

        }

        // A deep link forwards its last path segment as "u": a segment containing "[rezka]" goes
        // to the hdrezka Profile with that marker stripped ("abc[rezka]" becomes "abc"), and any
        // other segment goes to this package's Profile. finish only schedules the close, so the
        // setup below still runs.
        if(getIntent()!=null&&getIntent().getData()!=null){
            Uri uri = getIntent().getData();

            if (uri.getLastPathSegment().contains("[rezka]")) {
                String uri2 = uri.getLastPathSegment();
                uri2 = uri2.replace("[rezka]","");
                Intent x = new Intent(this, com.pellato.hdrezka.views.Profile.class);
                x.putExtra("u", uri2);
                startActivity(x);
                finish();
            } else {
                String uri2 = uri.getLastPathSegment();
                Intent x = new Intent(this, com.pellato.fx.API.Profile.class);
                x.putExtra("u", uri2);
                startActivity(x);
                finish();
            }



        }

        gridView = findViewById(R.id.grid_searcher_filmix_view);
        //Set on item click listener for items in grid view
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    // Positions line up with resultIds because ids and articles are added together
                    // and the adapter is built from resultArticles.
                    String contentId = resultIds.get(position);
                    Intent intent = new Intent(Searcher.this, Profile.class);
                    intent.putExtra("u", contentId);
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(absListView.getId() == R.id.grid_searcher_filmix_view) {
                    // lastItem equal to totalItemCount means the last row is visible; for an empty
                    // adapter both are 0, which equals the reset lastOffset, so no page is fetched
                    // before any results exist.
                    final int lastItem = firstVisibleItem + visibleItemCount;
                    if(lastItem == totalItemCount){
                        // After 20 results, reaching the bottom gives lastItem 20, which differs
                        // from lastOffset 0, so pageIndex goes from 1 to 2 and lastOffset becomes
                        // 20; further scroll events at 20 are ignored until the list grows.
                        if(lastOffset != lastItem) {
                            firstPage = false;
                            progressBar.setVisibility(View.VISIBLE);
                            pageIndex = pageIndex + 1;
                            requestSearch();
                            lastOffset = lastItem;
                        }
                    }
                }
            }
        });

        searchListView = findViewById(R.id.searcher_filmix_list);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    String contentId = resultIds.get(position);
                    Intent intent = new Intent(Searcher.this, Profile.class);
                    intent.putExtra("u", contentId);
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        searchListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(absListView.getId() == R.id.searcher_filmix_list) {
                    // Same paging rule as the grid; both views share pageIndex and lastOffset, so
                    // only one fetch fires per new bottom position.
                    final int lastItem = firstVisibleItem + visibleItemCount;

                    if(lastItem == totalItemCount){
                        if(lastOffset != lastItem) {
                            firstPage = false;
                            progressBar.setVisibility(View.VISIBLE);
                            pageIndex = pageIndex + 1;
                            requestSearch();
                            lastOffset = lastItem;
                        }
                    }
                }


            }
        });

        suggestListView = findViewById(R.id.search_listView);




            // A history row re-runs a search with its title, and a fetched suggestion opens its
            // Profile and records the title; the "0" check decides which list the position
            // indexes.
            suggestListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    hideKeyboard();

                    // With no loaded ids, a tap does nothing beyond hiding the keyboard.
                    if(suggestIds.size()>0) {
                        String contentId = suggestIds.get(position);
                        if (contentId.equals("0")) {
                            query = history.get(position);
                            searchInput.setText(query);
                            performSearch();

                        } else {
                            history.add(suggestTitles.get(position));
                            Intent intent = new Intent(Searcher.this, Profile.class);
                            intent.putExtra("u", contentId);
                            startActivity(intent);

                            // The title is passed to e90.c only when e90.a returns false for it,
                            // the same rule performSearch applies to typed queries.
                            if(!e90.a(Searcher.this, suggestTitles.get(position))) {

                                e90.c(
                                        "0",
                                        suggestTitles.get(position),
                                        "",
                                        Searcher.this
                                );
                            }

                        }
                    }
                }
            });



        resultIds = new ArrayList<String>();
        // The thread policy is set to permit all operations on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // "Сетка" (grid) shows gridView and "Список" (list) shows searchListView; any other value
        // leaves both views as the layout sets them.
        switch (jb0.a(this)) {
            case "Сетка":
                gridView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                break;
            case "Список":
                gridView.setVisibility(View.GONE);
                searchListView.setVisibility(View.VISIBLE);
                break;
        }

        progressBar = findViewById(R.id.searcher_view_loading);
        ImageView logoView = findViewById(R.id.search_imageView_logo);

        micButton = findViewById(R.id.search_imageView_mic);


        // A long press asks for confirmation, and the callback given to F hides the keyboard and
        // calls e90.b; returning true keeps the press from also counting as a click.
        micButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new ct.e(Searcher.this)
                        .M(R.string.remove_search_suggest_title)
                        .i(R.string.remove_search_suggest)
                        .G(R.string.yes)
                        .z(R.string.no)
                        .F(new ct.n() {
                            @Override
                            public void a(ct dialog, kd result) {
                                hideKeyboard();

                                e90.b(Searcher.this);
                            }
                        })
                        .L();



                return true;
            }
        });

        recyclerView = findViewById(R.id.search_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(true);
        // Mirrors the suggestion list's click rule, using suggestIds positions, but does not
        // record the title of an opened item.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.b() {
            @Override
            public void a(View view, int position) {
                hideKeyboard();

                if(suggestIds.size()>0) {
                    String contentId = suggestIds.get(position);
                    if (contentId.equals("0")) {
                        query = history.get(position);
                        searchInput.setText(query);
                        performSearch();

                    } else {

                        Intent intent = new Intent(Searcher.this, Profile.class);
                        intent.putExtra("u", contentId);
                        startActivity(intent);



                    }
                }

            }

            @Override
            public void b(View view, int position) {

            }


        }));
        searchInput = findViewById(R.id.autoCompleteTextView);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so any deletion takes the else
                // branch and asks for history even when text remains; suggestions are requested on
                // every change, including empty text.
                if(count>0) {
                    loadHistory(false);
                    micButton.setImageResource(R.drawable.clear_btn);
                } else {

                    loadHistory(true);
                    micButton.setImageResource(R.drawable.mic);
                }



                requestSuggestions(s);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action falls through to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Gaining focus with empty input asks for history rows.
                if(hasFocus) {
                    if (searchInput.getText().toString().length() == 0) {
                        loadHistory(true);
                    } else {
                        loadHistory(false);
                    }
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


        // The voice_assist extra starts recognition right away when it is true and a recognizer
        // exists; in every other case the keyboard is shown.
        if(getIntent().hasExtra("voice_assist")){
            if(getIntent().getBooleanExtra("voice_assist", false)){
                if(isVoiceAvailable(this)) {

                    startVoiceRecognition(this, getString(R.string.speech_title));
                } else {
                    showKeyboard();
                }
            }
            else{
                showKeyboard();
            }
        }
        else{
            showKeyboard();
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // When la0.a(this) is true, the search key starts voice input or shows the keyboard; in
        // both branches the back key goes through onBackPressed so an open suggestion list closes
        // first.
        if (la0.a(this)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_SEARCH:

                    if(isVoiceAvailable(this)) {

                        startVoiceRecognition(this, getString(R.string.speech_title));
                    } else {
                        showKeyboard();
                    }
                    return true;
                case KeyEvent.KEYCODE_BACK:

                    onBackPressed();
                    return true;

            }
            return super.onKeyDown(keyCode, event);
        }
        else if ((KeyEvent.KEYCODE_BACK) == event.getKeyCode()){

            onBackPressed();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The column count comes from sc0 or tc0, depending on whether ae.a returns 1 or 2; a
        // value of 0 means auto-fit, and a negative value leaves the current count unchanged.
        if (ae.a(this) == 1){
            int p = sc0.a(this);
            if (p == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            }
            else if (p > 0) {
                gridView.setNumColumns(p);
            }
        }
        else if (ae.a(this) == 2){
            int p = tc0.a(this);
            if (p == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            }
            else if (p > 0) {
                gridView.setNumColumns(p);
            }
        }

        // Close the screen if the site name resource was altered
        String fofSite = getResources().getString(R.string.offical_site);
        String fofProd = "ОФИЦИАЛЬНЫЙ САЙТ";
        if(!fofSite.equals(fofProd)){
            finish();
        }
        mu.e(this);

    }

    public void on_back_clicked(View view) {finish();}

    /**
     * The same button clears text when there is any, and otherwise starts voice input or shows a
     * toast when no recognizer is installed.
     */
    public void on_clear_clicked(View view) {
        int length = searchInput.getText().length();

        if(length>0) {
            searchInput.setText("");
            showKeyboard();
        }
        else {
            if(isVoiceAvailable(this))
                startVoiceRecognition(this, getString(R.string.speech_title));
            else
                Toast.makeText(this, R.string.function_not_working, Toast.LENGTH_SHORT).show();

            hideKeyboard();
        }

    }

    public void on_search_click(View view) {
        searchInput.requestFocus();
    }

    /**
     * The menu's first entry opens the person search, and the second asks for a numeric id and
     * passes the trimmed input to Kinopoisk as "id".
     */
    public void on_search_menu_licked(View view) {
        new ct.e(this)
                .N("Меню")
                .s(
                        new String[] {
                                "Поиск по актёрам, режиссёрам",
                                "Поиск по КиноПоиск ID"
                        }
                )
                .t((dialog, itemView, position, text) -> {
                    if(position == 0){
                        startActivity(
                                new Intent(
                                        Searcher.this,
                                        Persons.class
                                )
                        );
                    } else if(position == 1){
                        new ct.e(Searcher.this)
                                .o("Например: 666", null, false, (dialog1, input) -> {
                                    Intent x = new Intent(Searcher.this, Kinopoisk.class);
                                    x.putExtra("id", input.toString().trim());

                                    startActivity(x);
                                })
                                .p(InputType.TYPE_CLASS_NUMBER)
                                .N("Введите КиноПоиск ID")
                                .L();
                    }
                    else if(position == 2){
                        Intent x = new Intent(Searcher.this, Search.class);
                        startActivity(x);
                    }
                })
                .L();

    }
}
