/*
 * Shows the watch history returned by the site's list_watched endpoint in a list view and a grid
 * view that share the same data, and lets the user open, remove or wipe entries. onCreate resets
 * the static state, wires click, long-click and scroll listeners and calls loadHistory for the
 * first page. Later pages are requested when either view is scrolled to its end. loadHistory,
 * removeWatched and clearHistory each post a form to the site and apply the result to watchedItems
 * and watchedIds on the UI thread, then rebuild both adapters from those lists. onStart chooses
 * the grid's column count and which of the two views is visible.
 */
package com.pellato.filmix.Views.Sync;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.API.Profile;
import com.pellato.fx.FilmixMain;
import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.internal.ae;
import okhttp3.internal.b20;
import okhttp3.internal.c3;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.hq;
import okhttp3.internal.iq;
import okhttp3.internal.jb0;
import okhttp3.internal.ka0;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nc0;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.uc0;
import okhttp3.internal.vq0;
import okhttp3.internal.yb0;
import okhttp3.internal.yp0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.aps.R;

public class LastSeen extends AppCompatActivity {

    /**
     * Entries in display order. Position i in either adapter is index i here, and the click and
     * long-click handlers rely on that. The field is static, so it outlives an activity instance,
     * and onCreate replaces it with a fresh list.
     */
    private static List<JSONObject> watchedItems;

    /**
     * lastId is the id of the last entry after sorting and is sent as last_id to ask for the
     * following page. At 0 the parameter is left out, which requests the first page.
     * lastScrollPosition holds the first-plus-visible sum that last started a load, so reaching
     * the end once starts only one request.
     */
    private static int lastId, lastScrollPosition;
    private ListView listView;
    private GridView gridView;
    private RelativeLayout emptyView;
    /**
     * Ids already present in watchedItems. They drop repeats when a page overlaps earlier ones,
     * and they are kept in step on removal and on clear.
     */
    private static ArrayList<Integer> watchedIds;

    /**
     * Reset in onCreate, then set from the intent's "from" extra when it is present.
     */
    private static Boolean fromLauncher = false, fromLeft = false;

    /**
     * Fetches one page and merges it into the shared lists. The first page is sent without
     * last_id, and each later call passes the lastId that the previous page set.
     */
    private void loadHistory(){
        oi.a formBuilder = new oi.a();
        if(lastId > 0){
            formBuilder.b("last_id", Integer.toString(lastId));
        }
        dy client = new dy.b()
                .g(Arrays.asList(b20.HTTP_1_1))
                .a();
        l60 request = new l60.a()
                .e("POST", formBuilder.c())
                .a("x-requested-with","XMLHttpRequest")
                .a("Cookie", c3.a(this))
                .a("User-Agent", vq0.a())
                .h(de.b(this)+"/api/movies/list_watched")
                .b();
        // The callback's a receives the IOException when the request fails, and b receives the
        // response. On failure no list state changes.
        client.u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                Log.e("e",e.getMessage()+"//");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // allow the same page to be requested again on the next scroll
                        lastScrollPosition = 0;
                        Toast.makeText(LastSeen.this, "Не удалось загрузить историю", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                try{
                    // keep the session cookie returned by the server
                    yb0.b(App.getContext(), String.format("FILMIXNET%s;", e00.a(response.o().toString(), "FILMIXNET(.*?);")));
                    // The body must hold a "message" object in which each key maps to an array of
                    // entries. A parse error or a missing field falls to the outer catch, which
                    // only updates the empty view, so the whole page is dropped.
                    String jsonData = response.c().n();
                    JSONObject Jobject = new JSONObject(jsonData).getJSONObject("message");
                    JSONArray Jkeys = Jobject.names();
                    final JSONArray Jarray = new JSONArray();
                    for (int i = 0; i < Jkeys.length(); ++i) {
                        String key = Jkeys.getString(i);
                        JSONArray JSubarray = Jobject.getJSONArray(key);
                        for (int j = 0; j < JSubarray.length(); j++){
                            String url = JSubarray.getJSONObject(j).getString("link");
                            // The id is the link's last path segment up to its first hyphen. For
                            // example, ".../123-title" gives "123", which is looked up as "f_123".
                            // A segment with no hyphen makes substring throw, and the whole page
                            // is dropped through the outer catch.
                            String id = url.substring(url.lastIndexOf("/")+1);
                            id = id.substring(0, id.indexOf("-"));
                            id = "f_"+id;
                            // skip entries that are on the local block list
                            if(!KinoBlacklistDb.isBlacklisted(id)){
                                Jarray.put(JSubarray.getJSONObject(j));
                            }
                        }
                    }
                    // The shared lists are only touched on the UI thread, where clicks and
                    // removals read them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                for (int i = 0; i < Jarray.length(); i++)
                                {
                                    int current_id = Jarray.getJSONObject(i).getInt("id");
                                    // Deduplicates by the numeric "id", so a repeated or
                                    // overlapping page adds no duplicate rows. The sort below then
                                    // reorders old and new entries together.
                                    if(!watchedIds.contains(current_id)){
                                        watchedIds.add(current_id);
                                        watchedItems.add(Jarray.getJSONObject(i));
                                    }
                                }
                                // newest watch date first
                                Collections.sort(watchedItems, new Comparator<JSONObject>() {
                                    @Override
                                    public int compare(final JSONObject object1, final JSONObject object2) {
                                        // w_date values are compared as text in reverse order. An
                                        // entry that lacks w_date counts as the empty string,
                                        // which is smaller than any other text, so such entries
                                        // sort after every dated one.
                                        String u1 = new String();
                                        String u2 = new String();
                                        try {
                                            u1 = (String) object1.get("w_date");
                                        } catch (JSONException ignored) {
                                        }
                                        try {
                                            u2 = (String) object2.get("w_date");
                                        } catch (JSONException ignored) {
                                        }
                                        return u2.compareTo(u1);
                                    }
                                });
                                // Each entry is handed to the adapters as its JSON text. Both
                                // adapters get the same array, so their positions match
                                // watchedItems.
                                final ArrayList<String> listdata = new ArrayList<>();
                                for(int i = 0; i < watchedItems.size(); i++){
                                    listdata.add(watchedItems.get(i).toString());
                                }
                                // The last entry after sorting sets lastId for the next request.
                                // With no entries, get(-1) throws and the catch below shows the
                                // empty view, leaving the adapters as they were.
                                lastId = new JSONObject(listdata.get(listdata.size()-1)).getInt("id");
                                final String[] adapterData = listdata.toArray(new String[listdata.size()]);
                                if(adapterData.length == 0){
                                    emptyView.setVisibility(View.VISIBLE);
                                }else {
                                    emptyView.setVisibility(View.GONE);
                                }
                                // Each view's state is saved before setAdapter and restored after
                                // it, which keeps the scroll position. Without this, appending a
                                // page would jump both views back to the top.
                                Parcelable state = listView.onSaveInstanceState();
                                Parcelable gstate = gridView.onSaveInstanceState();
                                iq lcustomAdapter = new iq(LastSeen.this, adapterData);
                                listView.setAdapter(lcustomAdapter);
                                hq gcustomAdapter = new hq(LastSeen.this, adapterData);
                                gridView.setAdapter(gcustomAdapter);
                                listView.onRestoreInstanceState(state);
                                gridView.onRestoreInstanceState(gstate);
                            }catch (Exception e){
                                if(watchedItems.isEmpty()){
                                    emptyView.setVisibility(View.VISIBLE);
                                }else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }catch (Exception e){
                    // Reached when the body could not be read or parsed. Only the empty view is
                    // updated, from whatever entries are already held.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(watchedItems.isEmpty()){
                                emptyView.setVisibility(View.VISIBLE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the server to delete the whole history. yp0.a is called with true before the request
     * and with false on either outcome. Local state is cleared only when the reply's "type" is
     * "success", and the reply's "message" is shown as a toast whenever it parses.
     */
    private void clearHistory(){
        yp0.a(LastSeen.this, true);
        oi.a formBuilder = new oi.a();
        dy client = new dy.b()
                .g(Arrays.asList(b20.HTTP_1_1))
                .a();
        l60 request = new l60.a()
                .h(de.b(this)+"/api/user/rm_history")
                .a("Cookie", c3.a(this))
                .a("x-requested-with","XMLHttpRequest")
                .e("POST", formBuilder.c())
                .b();
        client.u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                Log.e("error", e.getMessage()+"/ ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        yp0.a(LastSeen.this, false);
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        yp0.a(LastSeen.this, false);
                        try{
                            // Same cookie refresh as in loadHistory. It runs before the body is
                            // parsed, so it applies even when the clear is refused.
                            yb0.b(App.getContext(), String.format("FILMIXNET%s;", e00.a(response.o().toString(), "FILMIXNET(.*?);")));
                            JSONObject jsonObject = new JSONObject(response.c().n());
                            Toast.makeText(LastSeen.this,jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            if(jsonObject.getString("type").equals("success")){
                                LastSeen.this.emptyView.setVisibility(View.VISIBLE);
                                watchedItems.clear();
                                watchedIds.clear();
                                // Resetting both counters to 0 makes the next scroll-triggered or
                                // direct load start again from the first page, without last_id.
                                lastId = 0;
                                lastScrollPosition = 0;
                                // Empty adapters are set rather than leaving the old ones, so both
                                // views drop their rows at once.
                                listView.setAdapter(new iq(LastSeen.this, new String[0]));
                                gridView.setAdapter(new hq(LastSeen.this, new String[0]));
                            }
                        }catch (Exception e){
                            Log.e("ex",e.getMessage()+" / ");
                        }
                    }
                });
            }
        });
    }

    /**
     * Removes one entry on the server by its id, then drops it from both lists and rebuilds the
     * adapters. item is the same object the long-click handler took from watchedItems, so remove
     * finds it. A failed request is only logged, and the lists stay unchanged. On any response the
     * entry is removed locally without reading the body.
     */
    private void removeWatched(final String id, final JSONObject item){
        oi.a formBuilder = new oi.a()
                .b("id", id);
        dy client = new dy.b()
                .g(Arrays.asList(b20.HTTP_1_1))
                .a();
        l60 request = new l60.a()
                .h(de.b(this)+"/api/movies/rm_watched")
                .a("Cookie", c3.a(this))
                .a("User-Agent", vq0.a())
                .a("x-requested-with","XMLHttpRequest")
                .e("POST", formBuilder.c())
                .b();
        client.u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                Log.e("ex",e.getMessage()+" / ");
            }

            @Override
            public void b(o5 call, final r70 response) {
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            yb0.b(App.getContext(), String.format("FILMIXNET%s;", e00.a(response.o().toString(), "FILMIXNET(.*?);")));
                            watchedItems.remove(item);
                            // Integer.valueOf selects remove(Object), which removes the id value.
                            // remove(int) would instead remove whatever sits at that index. For
                            // example, with id 5 and only three ids it would throw.
                            watchedIds.remove(Integer.valueOf(Integer.parseInt(id)));
                            final ArrayList<String> listdata = new ArrayList<>();
                            for(int i = 0; i < watchedItems.size(); i++){
                                listdata.add(watchedItems.get(i).toString());
                            }
                            final String[] adapterData = listdata.toArray(new String[listdata.size()]);
                            if(adapterData.length == 0){
                                LastSeen.this.emptyView.setVisibility(View.VISIBLE);
                            }else {
                                LastSeen.this.emptyView.setVisibility(View.GONE);
                            }
                            // Scroll state is kept around the adapter swap as in loadHistory, so
                            // deleting a row does not scroll the views to the top.
                            Parcelable lstate = listView.onSaveInstanceState();
                            Parcelable gstate = gridView.onSaveInstanceState();
                            iq lcustomAdapter = new iq(LastSeen.this, adapterData);
                            listView.setAdapter(lcustomAdapter);
                            hq gcustomAdapter = new hq(LastSeen.this, adapterData);
                            gridView.setAdapter(gcustomAdapter);
                            listView.onRestoreInstanceState(lstate);
                            gridView.onRestoreInstanceState(gstate);
                        }catch (Exception ignored){

                        }
                    }
                });
            }
        });
    }

    /**
     * Routes the same way as onBackPressed, then finishes and returns the superclass result.
     */
    @Override
    public boolean J() {
        // Both flags come from the single "from" extra, so at most one of them is true. With
        // neither set, the activity just finishes.
        if(fromLauncher){
            startActivity(new Intent(this, SplashScreen.class));
        }
        if(fromLeft){
            // Only ka0.a values 0 and 3 start a main screen. Any other value starts nothing before
            // finish.
            if(ka0.a(App.getContext()) == 0){
                startActivity(new Intent(LastSeen.this, nc0.a() ? FilmixMain.class : com.pellato.fx.FilmixMain.class));
            }else if(ka0.a(App.getContext()) == 3){
                startActivity(new Intent(LastSeen.this, com.pellato.fx.FilmixMain.class));
            }
        }
        finish();
        return super.J();
    }

    @Override
    public void onBackPressed() {
        if(fromLauncher){
            startActivity(new Intent(this, SplashScreen.class));
        }
        if(fromLeft){
            if(ka0.a(App.getContext()) == 0){
                startActivity(new Intent(LastSeen.this, nc0.a() ? FilmixMain.class : com.pellato.fx.FilmixMain.class));
            }else if(ka0.a(App.getContext()) == 3){
                startActivity(new Intent(LastSeen.this, com.pellato.fx.FilmixMain.class));
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so that it applies to this
        // activity's views. "White" and "Dark" match as substrings and "Black" only as a whole
        // word in any case. A value containing both "White" and "Dark" takes the first branch.
        // With no match, the default theme stays.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        }else if(lh0.a(this).equalsIgnoreCase("Black")){
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_seen);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // The flags are static, so without this reset a launch with no "from" extra would keep the
        // values from an earlier launch.
        fromLauncher = false;
        fromLeft = false;
        if(this.getIntent().hasExtra("from")){
            fromLauncher = getIntent().getExtras().getString("from").equals("launcher");
            fromLeft = getIntent().getExtras().getString("from").equals("left");
        }
        D().t(true);
        setTitle("Просмотренные");
        if(uc0.a(this)){
            D().C(ph0.a(this));
        }
        emptyView = findViewById(R.id.empty_history_view);
        // Fresh lists and counters are set for each onCreate because these fields are static and
        // would otherwise carry over the previous instance's entries and paging point.
        watchedItems = new ArrayList<>();
        lastScrollPosition = 0;
        lastId = 0;
        watchedIds = new ArrayList<>();
        gridView = findViewById(R.id.last_seen_drid_view);
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // Opens the tapped title. It passes the link's last path segment, up to its
                    // first hyphen, as "u". ka0.a picks the target for values 0 and 3. Any other
                    // value, a missing link or a segment without a hyphen does nothing.
                    Uri uri = Uri.parse(watchedItems.get(i).getString("link"));
                    String id = uri.getLastPathSegment();
                    id = id.substring(0, id.indexOf("-"));
                    if (ka0.a(App.getContext()) == 0) {
                        Intent intent = new Intent(LastSeen.this, Profile.class);
                        intent.putExtra("u", id);
                        startActivity(intent);
                    } else if (ka0.a(App.getContext()) == 3) {
                        Intent intent = new Intent(LastSeen.this, com.pellato.fx.API.Profile.class);
                        intent.putExtra("u", id);
                        startActivity(intent);
                    }
                }catch (Exception ignored){

                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // Offers a single delete choice that calls removeWatched with the entry's
                    // "id". Returning true consumes the long press, so no click follows it.
                    final JSONObject item = watchedItems.get(i);
                    new ct.e(LastSeen.this)
                            .s(new String[]{"Удалить"})
                            .t(new ct.i() {
                                @Override
                                public void a(ct dialog, View itemView, int which, CharSequence text) {
                                    try{
                                        removeWatched(item.getString("id"), item);
                                    }catch (JSONException ignored){

                                    }
                                }
                            })
                            .L();
                }catch (Exception ignored){

                }
                return true;
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(absListView.getId() == R.id.last_seen_drid_view){
                    // For example, with 20 items, 8 visible and the first visible at 12, the sum
                    // is 20 and equals the total. If lastScrollPosition is not 20, it is set to 20
                    // and a page loads. Later scroll events at the end see 20 and skip until the
                    // list grows. On an empty view the sum is 0, which matches the initial 0, so
                    // nothing loads from here.
                    int sumPosition = firstVisibleItem+visibleItemCount;
                    // load the next page once the end is reached
                    if(sumPosition == totalItemCount && lastScrollPosition != sumPosition){
                        lastScrollPosition = sumPosition;
                        loadHistory();
                    }
                }
            }
        });
        listView = findViewById(R.id.last_seen_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // Same navigation as the grid's click handler, reading the entry at the same
                    // index.
                    Uri uri = Uri.parse(watchedItems.get(i).getString("link"));
                    String id = uri.getLastPathSegment();
                    id = id.substring(0, id.indexOf("-"));
                    if (ka0.a(App.getContext()) == 0) {
                        Intent intent = new Intent(LastSeen.this, Profile.class);
                        intent.putExtra("u", id);
                        startActivity(intent);
                    } else if (ka0.a(App.getContext()) == 3) {
                        Intent intent = new Intent(LastSeen.this, com.pellato.fx.API.Profile.class);
                        intent.putExtra("u", id);
                        startActivity(intent);
                    }
                }catch (Exception ignored){

                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(absListView.getId() == R.id.last_seen_list_view){
                    // Same paging rule as the grid. Both views share lastScrollPosition, so
                    // whichever view reaches a given end first starts the single load.
                    int sumPosition = firstVisibleItem+visibleItemCount;
                    // load the next page once the end is reached
                    if(sumPosition == totalItemCount && lastScrollPosition != sumPosition){
                        lastScrollPosition = sumPosition;
                        loadHistory();
                    }
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // Same single delete choice as on the grid, acting on the entry at the pressed
                    // index.
                    final JSONObject item = watchedItems.get(i);
                    new ct.e(LastSeen.this)
                            .s(new String[]{"Удалить"})
                            .t(new ct.i() {
                                @Override
                                public void a(ct dialog, View itemView, int which, CharSequence text) {
                                    try{
                                        removeWatched(item.getString("id"), item);
                                    }catch (JSONException ignored){

                                    }
                                }
                            })
                            .L();
                }catch (Exception ignored){

                }
                return true;
            }
        });
        // Loads the first page directly, because the scroll listeners do not start a load while
        // the views are empty.
        loadHistory();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_last_seen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Asks for confirmation first. clearHistory runs only from the callback passed to F, and
        // the menu item still falls through to the superclass.
        if (id == R.id.menu_last_seen_removeall) {
            new ct.e(this)
                    .i(R.string.want_you_erase_all_history)
                    .G(R.string.yes)
                    .z(R.string.no)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            clearHistory();
                        }
                    })
                    .L();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // ae.a value 1 reads the column count from sc0 and value 2 from tc0. A count of 0 means
        // AUTO_FIT, a positive count is used as is, and a negative count leaves the grid
        // unchanged.
        if(ae.a(this) == 1){
            int value = sc0.a(this);
            if(value == 0){
                gridView.setNumColumns(GridView.AUTO_FIT);
            }else if(value > 0){
                gridView.setNumColumns(value);
            }
        }else if(ae.a(this) == 2){
            int value = tc0.a(this);
            if(value == 0){
                gridView.setNumColumns(GridView.AUTO_FIT);
            }else if(value > 0){
                gridView.setNumColumns(value);
            }
        }
        // "Сетка" shows only the grid and "Список" only the list. Any other mode leaves both as
        // the layout set them. Both adapters are filled on every rebuild, so switching modes needs
        // no reload.
        String mode = jb0.a(this);
        switch (mode) {
            case "Сетка":
                gridView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                break;
            case "Список":
                gridView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
        }
        mu.e(this);
        super.onStart();
    }


}
