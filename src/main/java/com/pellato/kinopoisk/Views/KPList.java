/*
 * Shows a paged list of title updates fetched as JSON, in a grid view and a list view that share
 * the same data. The top-bar dropdown picks a category, sets the base request path and starts a
 * fresh load. Scrolling either view to its end loads the next page by adding "&page=N" to that
 * base. loadUpdates sends the request with a callback, then on the UI thread parses the "updates"
 * array, skips repeated kinopoisk ids and rebuilds both adapters from the parallel itemIds and
 * itemJsons lists. Tapping an item opens Kinopoisk with that item's id.
 */
package com.pellato.kinopoisk.Views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.a;

import com.pellato.filmix.Views.Others.Kinopoisk;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.ae;
import okhttp3.internal.jb0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.KinopoiskGridAdapter;
import okhttp3.internal.KinopoiskListAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class KPList extends AppCompatActivity {
    /**
     * Parallel to itemJsons: index i in both lists belongs to the same item. The click handlers
     * use this list to map an adapter position to an id.
     */
    private ArrayList<String> itemIds;
    private ArrayList<String> itemJsons;
    /**
     * Both paths are static, so they are shared with any other instance. baseRequestPath holds the
     * category path without a page, and requestPath is what loadUpdates actually requests.
     */
    private static String baseRequestPath;
    private static String requestPath;
    private int selectedIndex;
    /**
     * True when the next response should replace the lists and start the views at the top. False
     * when it should append and keep the scroll position.
     */
    private boolean refreshing;
    /**
     * Stays false until the first response parses, so scrolling cannot request more pages before
     * any data exists. Nothing sets it back to false.
     */
    private boolean loaded;
    /**
     * Page numbers start at 1. Only the scroll listeners add the page to the path, so page 1 uses
     * the bare base path.
     */
    private int page;
    GridView gridView;
    ListView listView;
    // Already loaded ids, each wrapped as "[id]"
    private String loadedIdsText = "";
    /**
     * The end index (first visible position plus visible count) that last triggered a page load. A
     * load fires only when the current end differs from it, so resting at the same end does not
     * repeat the request.
     */
    private int lastScrollPosition;
    LinearLayout loadingLayout;
    @Override
    public boolean J() {
        finish();
        return super.J();
    }
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that inflated views use it. A theme string matching none of
        // the three keeps the default theme.
        if(lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if(lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if(lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kplist);

        D().t(true);

        loadingLayout = findViewById(R.id.kp_items_loading);

        refreshing = false;

        this.itemIds = new ArrayList<String>();
        this.itemJsons = new ArrayList<String>();
        page = 1;
        loaded = false;
        loadedIdsText = "";


        ArrayAdapter adapter = new ArrayAdapter<String>(KPList.this, R.layout.spinner_item, getResources().getStringArray(R.array.kp_topbar_items));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        D().u(false);
        D().y(1);
        // Runs for each dropdown choice. Positions 0 to 5 set both paths, and any other position
        // keeps the previous ones. The paging state is then reset so the load replaces the lists;
        // loadedIdsText is cleared by the response handler because refreshing is true.
        D().x(adapter, new a.c() {
            @Override
            public boolean a(int itemPosition, long itemId) {
                selectedIndex = itemPosition;
                switch (selectedIndex) {
                    case 0:
                        requestPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN";
                        baseRequestPath = requestPath;
                        break;
                    case 1:
                        requestPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN&category=Russian";
                        baseRequestPath = requestPath;
                        break;
                    case 2:
                        requestPath = "/api/serials_updates.json?api_token=YOUR_API_TOKEN";
                        baseRequestPath = requestPath;
                        break;
                    case 3:
                        requestPath = "/api/serials_updates.json?api_token=YOUR_API_TOKEN&category=Russian";
                        baseRequestPath = requestPath;
                        break;
                    case 4:
                        requestPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN&category=Anime";
                        baseRequestPath = requestPath;
                        break;
                    case 5:
                        requestPath = "/api/serials_updates.json?api_token=YOUR_API_TOKEN&category=Anime";
                        baseRequestPath = requestPath;
                        break;
                }
                refreshing = true;
                page = 1;
                lastScrollPosition = 0;
                itemJsons = new ArrayList<String>();
                itemIds = new ArrayList<String>();
                loadUpdates();
                return false;
            }
        });

        // Requires the Intent to carry extras, or getExtras() returns null and this line throws.
        // getInt returns 0 when "id" is absent.
        selectedIndex = getIntent().getExtras().getInt("id");
        D().z(selectedIndex);

        this.gridView = findViewById(R.id.kp_list_grid);
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception, such as a position past the end of itemIds, is swallowed, and the
                // tap does nothing.
                try {
                    String kpId = itemIds.get(position);
                    Intent kpIntent = new Intent(KPList.this, Kinopoisk.class);
                    kpIntent.putExtra("id", kpId);
                    startActivity(kpIntent);
                } catch (Exception e){
                    //Ignore
                }
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.kp_list_grid) {
                    // Example: first visible 20 plus 10 visible equals a total of 30,
                    // lastScrollPosition 0 differs, and loaded is true, so page becomes 2 and the
                    // path gets "&page=2". Until new items raise the total, later events at 30
                    // match lastScrollPosition and do not reload. An empty view gives 0 + 0 = 0,
                    // which equals lastScrollPosition 0, so nothing fires.
                    int currentScrollState = firstVisibleItem + visibleItemCount;
                    if (currentScrollState == totalItemCount && lastScrollPosition != currentScrollState && loaded) {
                        refreshing = false;
                        page++;

                        requestPath = baseRequestPath + "&page=" + page;
                        lastScrollPosition = currentScrollState;
                        loadUpdates();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
        });

        this.listView = findViewById(R.id.kp_list_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String kpId = itemIds.get(position);
                    Intent kpIntent = new Intent(KPList.this, Kinopoisk.class);
                    kpIntent.putExtra("id", kpId);
                    startActivity(kpIntent);
                } catch (Exception e){
                    //Ignore
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.kp_list_list) {
                    // Uses the same paging rule as the grid and shares page, lastScrollPosition
                    // and requestPath with it.
                    int currentScrollState = firstVisibleItem + visibleItemCount;
                    if (currentScrollState == totalItemCount && lastScrollPosition != currentScrollState && loaded) {
                        refreshing = false;
                        page++;

                        requestPath = baseRequestPath + "&page=" + page;
                        lastScrollPosition = currentScrollState;
                        loadUpdates();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // ae.a chooses the column setting: 1 uses sc0.a and 2 uses tc0.a. A count of 0 means
        // AUTO_FIT. A negative count, or any other ae value, leaves the grid's columns unchanged.
        if(ae.a(KPList.this) == 1) {
            int numColumns = sc0.a(KPList.this);
            if(numColumns == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if(numColumns > 0) {
                gridView.setNumColumns(numColumns);
            }
        } else if(ae.a(KPList.this) == 2) {
            int numColumns = tc0.a(KPList.this);
            if(numColumns == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if(numColumns > 0) {
                gridView.setNumColumns(numColumns);
            }
        }
        String listMode = jb0.a(KPList.this);
        // The first case shows only the grid and the second shows only the list. Any other value
        // leaves both visibilities as they were.
        switch (listMode) {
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
    }

    private void loadUpdates() {
        loadingLayout.setVisibility(View.VISIBLE);
        nm.f().u(new l60.a().h("https://streamguard.cc" + requestPath).b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                // An IOException goes to showLoadError, which hides the indicator on the UI
                // thread.
                showLoadError();
            }

            @Override
            public void b(o5 call, final r70 response) {
                // The body is read on the callback thread. If reading fails, body stays null, new
                // JSONObject fails inside the try below, and the catch handles it.
                if (response.p()) {
                    String body;
                    try {
                        body = response.c().n();
                    } catch (IOException e) {
                        body = null;
                    }
                    final String htmlBody = body;
                    // Parsing and the list changes run on the UI thread because they touch views
                    // and the lists that the click handlers read.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingLayout.setVisibility(View.GONE);
                            if (refreshing) {
                                itemJsons = new ArrayList<String>();
                                itemIds = new ArrayList<String>();
                                loadedIdsText = "";
                            }
                            try {
                                JSONObject jObject = new JSONObject(htmlBody);
                                JSONArray jArr = jObject.getJSONArray("updates");
                                for (int i = 0; i < jArr.length(); i++) {
                                    JSONObject item = jArr.getJSONObject(i);
                                    // An entry with a "serial" key is replaced by that nested
                                    // object, so both shapes are read the same way below.
                                    if (item.has("serial")) {
                                        item = item.getJSONObject("serial");
                                    }
                                    // isNull is true for a missing key as well as for JSON null,
                                    // so items without a kinopoisk_id are dropped.
                                    if (!item.isNull("kinopoisk_id")) {
                                        String currentItemId = item.getString("kinopoisk_id");
                                        // Brackets keep ids from matching inside each other:
                                        // "[123]" does not contain "[12]", so id 12 is still added
                                        // after 123.
                                        if (!loadedIdsText.contains(String.format("[%s]", currentItemId))) {
                                            itemIds.add(currentItemId);
                                            itemJsons.add(item.toString());
                                            loadedIdsText += String.format("[%s]", currentItemId);
                                        }
                                    }
                                }

                                // Both adapters are rebuilt from the full lists each time. The old
                                // scroll states are saved first so that an appended page keeps the
                                // current place.
                                String items[] = new String[itemJsons.size()];
                                items = itemJsons.toArray(items);
                                Parcelable listViewState = listView.onSaveInstanceState();
                                Parcelable gridViewState = gridView.onSaveInstanceState();

                                KinopoiskGridAdapter gridAdapter = new KinopoiskGridAdapter(KPList.this, items);
                                KinopoiskListAdapter listAdapter = new KinopoiskListAdapter(KPList.this, items);

                                gridView.setAdapter(gridAdapter);
                                listView.setAdapter(listAdapter);

                                // On a refresh the saved states are not restored, so the views
                                // start at the top of the new list.
                                if (!refreshing) {
                                    listView.onRestoreInstanceState(listViewState);
                                    gridView.onRestoreInstanceState(gridViewState);
                                }

                                loaded = true;
                            } catch (Exception e) {
                                // The error message appears only while no items are loaded. A
                                // later page that fails leaves the existing items in place with no
                                // message.
                                if (itemJsons.size() == 0) {
                                    Toast.makeText(KPList.this, R.string.kp_items_load_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                } else {
                    // The response is closed here before the error is reported.
                    response.close();
                    showLoadError();
                }
            }
        });
    }

    private void showLoadError() {
        // Posts to the UI thread, so the request callbacks can call it. It shows the message
        // without checking whether items are already loaded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(KPList.this, R.string.kp_items_load_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
