/*
 * Runs a film search screen where each edit of the field sends a suggestion request, and
 * SearchCallback and ParseResultsTask turn its reply into rows for showSuggestions. Submitting a
 * query through the keyboard search action, a voice result or a suggestion whose id is "0" calls
 * loadSearchResults, which fills resultIds and resultJson and rebuilds both the grid and the list
 * adapters. Taps on results or suggestions start the Kinopoisk activity with the chosen id in the
 * "id" extra. ParseResultsTask writes suggestIds and suggestIdLog, which the click handlers read.
 * The paging fields are shared by the two scroll listeners, submitSearch and loadSearchResults,
 * and every method that touches a view needs onCreate to have run first.
 */
package com.pellato.kinopoisk.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellato.filmix.Views.Others.Kinopoisk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ae;
import okhttp3.internal.dy;
import okhttp3.internal.e90;
import okhttp3.internal.jb0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.SuggestionsAdapter;
import okhttp3.internal.mu;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.KeepSearchHistoryPrefs;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.RecyclerItemClickListener;
import okhttp3.internal.KinopoiskGridAdapter;
import okhttp3.internal.KinopoiskListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class KPSearch extends AppCompatActivity {

    /**
     * Grid and list show the same results from the same array; onCreate makes one of them visible
     * when jb0.a returns one of the two values it checks.
     */
    GridView gridView;
    ListView searchList;
    /**
     * Kinopoisk ids of the suggestion rows in row order; ParseResultsTask replaces the list on
     * each reply, and both suggestion click handlers index it by the tapped position.
     */
    ArrayList<String> suggestIds = new ArrayList<>();
    /**
     * Held per activity instance; onCreate resets it. Index-aligned with resultJson and adapter
     * positions, so tapped position i maps to resultIds.get(i).
     */
    private ArrayList<String> resultIds;
    /**
     * JSON text of each result, turned into one array for both adapters; on later pages new
     * entries are appended after the old ones.
     */
    private ArrayList<String> resultJson = new ArrayList<>();

    /**
     * Text of the last submitted search; loadSearchResults sends it, and a "0" tap in the recycler
     * puts it back into the field.
     */
    private String query;
    /**
     * True for a fresh search, so the next reply replaces resultIds and resultJson and does not
     * restore the scroll position; the scroll listeners set it to false before loading more.
     */
    private boolean firstPage = true;
    private int pageNumber = 1;
    /**
     * Holds the sum of first visible position and visible count when the last end-of-list check
     * fired; an equal sum is skipped, so one arrival at the bottom loads at most once.
     */
    private int lastScrollIndex = 0;
    /**
     * Paging runs only while this is above 0, and each extra load subtracts 15.
     */
    private int itemsLeft = 0;
    private dy httpClient = new dy();
    /**
     * Concatenated "[id]" tokens of the ids taken from the current reply; the brackets keep a
     * check for "[12]" from matching inside "[123]".
     */
    private String seenIdLog = "";
    /**
     * Same kind of token log for suggestions; searchSuggestions clears it and ParseResultsTask
     * appends to it.
     */
    String suggestIdLog = "";
    ListView suggestList;
    AutoCompleteTextView searchInput;
    ImageView micButton;
    RecyclerView recyclerView;
    ProgressBar loadingBar;

    /**
     * Sends the query and reads the body before posting to the UI thread, where the body is parsed
     * as a JSON array. Entries without kinopoisk_id, and ids already in seenIdLog, are skipped,
     * and both adapters are rebuilt from all of resultJson. Example: ids 7, 7, 9 in one reply give
     * resultIds [7, 9] and seenIdLog "[7][9]". An empty array shows a not-found toast instead.
     */
    private void loadSearchResults() {
        // Cleared per call, so duplicates are filtered only within one reply, not against ids kept
        // from earlier pages.
        seenIdLog = "";
        loadingBar.setVisibility(View.VISIBLE);
        l60 request = new l60.a().h("https://moonwalk.cc/api/videos.json?api_token=YOUR_API_TOKEN&title="+Uri.encode(query)).b();
        httpClient.u(request).y(new q5() {
            @Override
            public void a(o5 call, final IOException e) {
                // View changes go through runOnUiThread because Android allows view updates only
                // on the UI thread.
                KPSearch.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingBar.setVisibility(View.GONE);
                    }
                });
            }
            @Override
            public void b(o5 call, final r70 response){

                if(response.p()) {
                    // A null body makes the parsing below fail and only hides the progress bar.
                    final String body = HttpClient.readBody(response);
                    KPSearch.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Only a fresh search starts new lists; a later page appends,
                                // keeping the two lists index-aligned.
                                if(firstPage){
                                    resultJson = new ArrayList<>();
                                    resultIds = new ArrayList<>();
                                }
                                JSONArray jArr = new JSONArray(body);
                                if (jArr.length()>0){
                                    /*После поиска*/
                                    for (int i=0;jArr.length()>i;i++){
                                        JSONObject innerObj = jArr.getJSONObject(i);
                                        // An entry holding a "serial" object is read through that
                                        // object, so kinopoisk_id is looked up at the same level
                                        // for both kinds of entry.
                                        if(innerObj.has("serial")){
                                            innerObj = innerObj.getJSONObject("serial");
                                        }
                                        if(!innerObj.isNull("kinopoisk_id")){
                                            String id = innerObj.getString("kinopoisk_id");
                                            if (!seenIdLog.contains(String.format("[%s]",id))){
                                                resultIds.add(id);
                                                resultJson.add(innerObj.toString());
                                                seenIdLog+=String.format("[%s]",id);
                                            }
                                        }
                                    }
                                    String[] itemsJson = new String[resultJson.size()];
                                    String[] array = resultJson.toArray(itemsJson);
                                    // Scroll positions are saved before setAdapter resets them,
                                    // and are restored only on later pages, so a fresh search
                                    // starts at the top.
                                    Parcelable state = searchList.onSaveInstanceState();
                                    Parcelable state2 = gridView.onSaveInstanceState();
                                    // Both adapters get the whole array, so row i in either view
                                    // matches resultIds position i.
                                    KinopoiskGridAdapter gadapter = new KinopoiskGridAdapter(KPSearch.this, array);
                                    KinopoiskListAdapter itemsAdapter = new KinopoiskListAdapter(KPSearch.this, array);
                                    gridView.setAdapter(gadapter);
                                    searchList.setAdapter(itemsAdapter);
                                    if(!firstPage) {
                                        searchList.onRestoreInstanceState(state);
                                        gridView.onRestoreInstanceState(state2);
                                    }
                                    hideKeyboardAndSuggestions();
                                }else{
                                    Toast.makeText(KPSearch.this, R.string.filmix_search_not_found, Toast.LENGTH_LONG).show();
                                }
                                // Reached after both the filled and the empty case; any JSON or
                                // adapter exception jumps to the catch, which only hides the bar.
                                loadingBar.setVisibility(View.GONE);
                            }catch (Exception e){
                                loadingBar.setVisibility(View.GONE);
                            }
                        }
                    });
                }else{
                    // A response for which response.p() is false is closed here, since its body is
                    // never read.
                    response.c().close();
                    KPSearch.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    @SuppressWarnings("all")
    private void updateKeyboard(boolean showKeyboard){
        KeepSearchHistoryPrefs.a(this);
    }

    /**
     * Takes the field text as the query and calls e90.c with it when e90.a returns false for it.
     * It then starts loadSearchResults and resets the paging fields so the scroll listeners count
     * again from page 1.
     */
    private void submitSearch(){
        hideKeyboardAndSuggestions();
        query = searchInput.getText().toString();
        if (!e90.a(KPSearch.this, query))
            e90.c("0", query, "", KPSearch.this);
        loadSearchResults();
        firstPage = true;
        pageNumber = 1;
        lastScrollIndex = 0;
    }

    /**
     * Runs on every text change. It clears suggestIdLog so ids are deduplicated within one reply
     * only, and hides the old suggestion list until ParseResultsTask shows the new one. The
     * SearchCallback keeps this exact text for showSuggestions.
     */
    private void searchSuggestions(final CharSequence query){
        suggestIdLog = "";
        loadingBar.setVisibility(View.VISIBLE);
        if(suggestList.getVisibility() == View.VISIBLE){
            suggestList.setVisibility(View.GONE);
        }
        l60 request = new l60.a().h("https://moonwalk.cc/api/videos.json?api_token=YOUR_API_TOKEN&title="+Uri.encode(query.toString())).b();
        httpClient.u(request).y(new SearchCallback(this, query));
    }

    /**
     * Replaces the suggestion adapter with rows that are JSON strings holding title, img and cat
     * keys, and makes the list visible.
     */
    final void showSuggestions(CharSequence query, String[] suggestionsArray) {
        SuggestionsAdapter adapter = new SuggestionsAdapter(this, suggestionsArray, query);
        suggestList.setAdapter(adapter);
        if(suggestList.getVisibility() == View.GONE){
            suggestList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when at least one installed activity handles ACTION_RECOGNIZE_SPEECH; on_clear_clicked
     * checks this before starting voice input.
     */
    public static boolean isSpeechRecognitionAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        List activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        return (activities.size() != 0);
    }

    /**
     * Requests free-form recognition in Russian with a single result under request code 100;
     * onActivityResult takes the first entry of EXTRA_RESULTS as the query.
     */
    public static void startSpeechRecognition(Activity activity, String title) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, title);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Hides the soft keyboard and suggestion list, and makes the field non-focusable so it cannot
     * take focus back by itself; a tap on the field runs showKeyboard, which turns each of these
     * settings back on.
     */
    public void hideKeyboardAndSuggestions(){
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Activity
                        .INPUT_METHOD_SERVICE);
        if (inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(searchInput
                    .getWindowToken(), 0);
        }
        searchInput.clearFocus();
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
        searchInput.setCursorVisible(false);
        if(suggestList.getVisibility() == View.VISIBLE){
            suggestList.setVisibility(View.GONE);
        }
        updateKeyboard(false);
    }
    public void showKeyboard(){
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(Activity
                        .INPUT_METHOD_SERVICE);
        if (inputMethodManager != null){
            inputMethodManager.showSoftInput(searchInput, 0);
        }
        // Focusability is restored before requestFocus, because Android refuses focus to a view
        // that is not focusable.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        searchInput.setCursorVisible(true);
    }

    /**
     * Runs a search from the first recognized phrase. A null or empty result list throws inside
     * the try and is only logged. setText also fires the text watcher, so a suggestion request is
     * sent as well.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent != null) {
            try {
                ArrayList<String> results = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                query = results.get(0);
                searchInput.setText(query);
                hideKeyboardAndSuggestions();
                submitSearch();
            }catch (Exception e){
                Log.e("PELLATO/RECOGNITIONERROR",e.getMessage()+" / ");
            }
        }
    }

    public void on_back_clicked(View view){
        finish();
    }

    /**
     * One button with two roles, matching the icon that onTextChanged sets. With text in the field
     * it clears it, which fires the watcher with empty text, and reopens the keyboard. With an
     * empty field it starts voice input, or shows a toast when no recognizer exists.
     */
    public void on_clear_clicked(View view){
        if(searchInput.getText().length()>0){
            searchInput.setText("");
            showKeyboard();
        }else{
            if (KPSearch.isSpeechRecognitionAvailable(KPSearch.this)) {
                KPSearch.startSpeechRecognition(KPSearch.this, getString(R.string.speech_title));
            } else
                Toast.makeText(KPSearch.this, R.string.function_not_working, Toast.LENGTH_SHORT).show();
            hideKeyboardAndSuggestions();
        }
    }

    public void on_search_click(View view){searchInput.requestFocus();}

    /**
     * The first back press only closes an open suggestion list; the activity handles the press as
     * usual only when no list is showing.
     */
    @Override
    public void onBackPressed(){
        if (suggestList.getVisibility() == View.VISIBLE){
            suggestList.setVisibility(View.GONE);
            hideKeyboardAndSuggestions();
        }else
            super.onBackPressed();
    }

    /**
     * Wires all views and listeners. Listeners that refer to fields assigned later, such as
     * searchInput and loadingBar, read them only when they fire, so this order holds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        // "White" and "Dark" match as substrings, "Black" only as the whole value ignoring case,
        // and any other value keeps the default theme.
        if(lh0.a(this).contains("White")){
            setTheme(R.style.AppTheme_NoActionBar);
        }else if (lh0.a(this).contains("Dark")){
            setTheme(R.style.AppDarkTheme_NoActionBar);
        }else if (lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher);
        // The shared layout's search-by menu belongs to the Filmix searchers; this screen has no
        // handler for it.
        findViewById(R.id.search_imageView_menu).setVisibility(View.GONE);

        gridView = findViewById(R.id.grid_searcher_filmix_view);
        gridView.setDrawSelectorOnTop(true);
        // Position i indexes resultIds directly; an index outside the list throws and the
        // exception is only printed.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    String fid = resultIds.get(i);
                    Intent intent = new Intent(KPSearch.this, Kinopoisk.class);
                    intent.putExtra("id", fid);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int count, int i2) {
                // The id check limits this listener to the grid view.
                if(absListView.getId() != R.id.grid_searcher_filmix_view){
                    return;
                }else{
                    // i is the first visible position, count the visible rows and i2 the adapter's
                    // item count, so the sum equals i2 only when the last row is on screen.
                    // Example: 10 + 5 == 15 with 15 items.
                    final int currentLastItemIndex = i + count;
                    if(currentLastItemIndex == i2) {
                        if(lastScrollIndex == currentLastItemIndex) {

                        }else{
                            // firstPage is set to false before the load so its reply appends and
                            // restores the scroll position. Example: itemsLeft 20 allows two
                            // loads, going 20 to 5 and then to -10.
                            if(itemsLeft>0){
                                firstPage = false;
                                loadingBar.setVisibility(View.VISIBLE);
                                pageNumber++;
                                itemsLeft -= 15;
                                loadSearchResults();
                            }
                            lastScrollIndex = currentLastItemIndex;
                        }
                    }
                }
            }
        });
        searchList = findViewById(R.id.searcher_filmix_list);
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    String fid = resultIds.get(i);
                    Intent intent = new Intent(KPSearch.this, Kinopoisk.class);
                    intent.putExtra("id", fid);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Same paging logic as the grid listener, but tied to the list's id; both listeners share
        // lastScrollIndex and itemsLeft.
        searchList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }
            @Override
            public void onScroll(AbsListView absListView, int i, int count, int i2) {
                if(absListView.getId() != R.id.searcher_filmix_list){
                    return;
                }else{
                    final int currentLastItemIndex = i + count;
                    if(currentLastItemIndex == i2) {
                        if(lastScrollIndex == currentLastItemIndex) {

                        }else{
                            if(itemsLeft>0){
                                firstPage = false;
                                loadingBar.setVisibility(View.VISIBLE);
                                pageNumber++;
                                itemsLeft -= 15;
                                loadSearchResults();
                            }
                            lastScrollIndex = currentLastItemIndex;
                        }
                    }
                }
            }
        });
        suggestList = findViewById(R.id.search_listView);
        // Position i indexes suggestIds, which ParseResultsTask filled in row order; an id of "0"
        // runs a full search on the field text instead of opening a film.
        suggestList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyboardAndSuggestions();
                // An empty suggestIds makes the tap do nothing beyond hiding the keyboard and
                // list.
                if(suggestIds.size()>0){
                    String fid = suggestIds.get(i);
                    if(fid.equals("0")){
                        submitSearch();
                    }else{
                        Intent intent = new Intent(KPSearch.this, Kinopoisk.class);
                        intent.putExtra("id", fid);
                        startActivity(intent);
                    }
                }
            }
        });

        resultIds = new ArrayList<>();
        // Sets a StrictMode thread policy built with permitAll for the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // One stored value shows the grid and the other shows the list; any other value leaves
        // both views as the layout declares them.
        switch (jb0.a(KPSearch.this)){
            case "Сетка":
                gridView.setVisibility(View.VISIBLE);
                searchList.setVisibility(View.GONE);
                break;
            case "Список":
                gridView.setVisibility(View.GONE);
                searchList.setVisibility(View.VISIBLE);
                break;
        }
        loadingBar = findViewById(R.id.searcher_view_loading);
        ImageView backButton = findViewById(R.id.search_imageView_logo);
        micButton = findViewById(R.id.search_imageView_mic);
        recyclerView = findViewById(R.id.search_recyclerView);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setFocusable(true);
        // Same suggestion-tap logic as suggestList, except that an id of "0" first puts the last
        // submitted query back into the field, and that setText also fires the watcher and its
        // request. The second callback, b, does nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.b() {
            @Override
            public void a(View v, int position) {
                hideKeyboardAndSuggestions();
                if(suggestIds.size()>0){
                    String fid = suggestIds.get(position);
                    if(fid.equals("0")){
                        searchInput.setText(query);
                        submitSearch();
                    }else{
                        Intent intent = new Intent(KPSearch.this, Kinopoisk.class);
                        intent.putExtra("id", fid);
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void b(View v, int position) {

            }
        }));
        searchInput = findViewById(R.id.autoCompleteTextView);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon follows whether the field is empty, as on_clear_clicked checks.
                if(charSequence.length() > 0){
                    updateKeyboard(false);
                    micButton.setImageResource(R.drawable.clear_btn);
                }else{
                    updateKeyboard(true);
                    micButton.setImageResource(R.drawable.mic);
                }
                // Every change sends a request, including empty text and the setText calls made
                // elsewhere in this class.
                searchSuggestions(charSequence);
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Only the keyboard search action is consumed; returning false for other actions leaves
        // them to the field's default handling.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i){
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboardAndSuggestions();
                        submitSearch();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // updateKeyboard gets true only when the field gains focus while empty.
                if(b){
                    if (searchInput.getText().toString().length()==0)
                        updateKeyboard(true);
                    else
                        updateKeyboard(false);
                }else {
                    updateKeyboard(false);
                }
            }
        });
        // A tap turns focusability back on after hideKeyboardAndSuggestions has turned it off.
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard();
            }
        });
    }

    @Override
    public void onStart(){
        // Runs each time the activity becomes visible, so the grid picks up the column value
        // stored at that moment.
        super.onStart();
        // 0 columns means auto-fit (-1)
        if (ae.a(KPSearch.this).equals(1)){
            // ae.a chooses the source: a result equal to 1 reads sc0.a and one equal to 2 reads
            // tc0.a, and any other result changes nothing.
            int columns = sc0.a(KPSearch.this);
            // A negative count matches neither branch and keeps the current number of columns.
            if (columns == 0){
                gridView.setNumColumns(-1);
            }else if (columns > 0){
                gridView.setNumColumns(columns);
            }
        }else if (ae.a(KPSearch.this).equals(2)){
            int columns = tc0.a(KPSearch.this);
            if (columns == 0){
                gridView.setNumColumns(-1);
            }else if (columns > 0){
                gridView.setNumColumns(columns);
            }
        }
        mu.e(KPSearch.this);
    }
}
