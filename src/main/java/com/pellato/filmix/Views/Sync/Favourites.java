/*
 * Shows one of the user's two server-side lists, favourites or watch later, as a grid or a list,
 * and loads more pages as the user scrolls. onCreate picks the base URL from the "i" extra and
 * starts loadItems. loadItems fetches the current page asynchronously, stores the session cookie
 * from the reply, and hands the JSON to populateItems. populateItems appends the items to two
 * parallel lists and rebinds both views. The two scroll listeners share pageNumber and
 * lastLoadedIndex, so a page is requested only once even though both views can scroll. onStart
 * applies the column count and the grid/list choice, and the back and up handlers may reopen
 * another screen before finishing.
 */
package com.pellato.filmix.Views.Sync;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.API.Profile;
import com.pellato.fx.FilmixMain;
import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.ae;
import okhttp3.internal.FilmixGridAdapter;
import okhttp3.internal.c3;
import okhttp3.internal.de;
import okhttp3.internal.dp;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.KinoBlacklistDb;
import okhttp3.internal.jb0;
import okhttp3.internal.ka0;
import okhttp3.internal.FilmixSortPrefs;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nc0;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.uc0;
import okhttp3.internal.yb0;

import org.json.JSONArray;

import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.aps.R;

public class Favourites extends AppCompatActivity {
    /**
     * Set again in onCreate with the session suffix. There the "%s" is filled with the value from
     * de.c.
     */
    private static String favoritesUrlFormat = "%s/android.php?do=favorites";
    private static String watchLaterUrlFormat = "%s/android.php?do=watch_later";
    private static String userId;
    private static String baseUrl;
    /**
     * baseUrl plus the page parameter for the page to load next; on the first load it equals
     * baseUrl.
     */
    private static String currentUrl;
    /**
     * Static and reset in every onCreate, so they reflect only the intent of the latest instance.
     */
    private static Boolean fromLauncher = false;
    private static Boolean fromLeft = false;
    GridView gridView;
    LinearLayout loadingLayout;
    ListView listView;
    /**
     * Position (first visible plus visible count) at which the last page load was triggered; it
     * keeps repeated onScroll calls at the same end position from requesting the same page again.
     */
    private int lastLoadedIndex = 0;
    /**
     * Starts at 1 for the first request, which carries no page parameter; the first scroll to the
     * end requests page 2.
     */
    private int pageNumber = 1;
    private dy httpClient = new dy();
    /**
     * Kept parallel to itemJsons: both are appended together, so index n holds the id of the nth
     * item shown, and a clicked position maps straight to its id.
     */
    private ArrayList<String> itemIds;
    private ArrayList<String> itemJsons;

    /**
     * Shows the loading view, builds the sorted URL, and sends the request without blocking. Each
     * outcome ends on the UI thread: success hides the loader and populates the views, while a
     * failed call, a non-success reply or an exception while reading the reply hides the loader,
     * shows the error toast and closes the screen.
     */
    private void loadItems() {
        setLoadingVisibility(View.VISIBLE);
        // The direction follows the sort field: a sort pref of "title" gives
        // "...&orderby=title&orderdir=asc", and any other field gives orderdir=desc.
        String orderby = FilmixSortPrefs.a(this).equals("title") ? "asc" : "desc";
        String url = String.format("%s&orderby=%s&orderdir=%s", currentUrl, FilmixSortPrefs.a(this), orderby);
        l60 req = new l60.a().h(url).a("Accept", "").a("User-Agent", "").b();
        // When nc0.a() is true, a new dy client replaces the one from nm.a set in onCreate before
        // the call is made.
        if (nc0.a()) {
            req = new l60.a().h(url).a("Accept", "").a("User-Agent", "").b();
            httpClient = new dy();
        }
        httpClient.u(req).y(new q5() {
            @Override
            public void a(o5 call, IOException error) {
                // View changes are posted with runOnUiThread so they run on the main thread,
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    public void run() {
                        setLoadingVisibility(View.GONE);
                        Toast.makeText(Favourites.this, String.format(getResources().getString(R.string.favs_load_net_error), "0"), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                // Only a reply for which p() is true is parsed; any other reply is closed unread
                // in the else branch.
                if (response.p()) {
                    try {
                        // keep the session cookie sent back with the response
                        String userVariable = e00.a(response.o().toString(), "FILMIXNET(.*?);");
                        userVariable = String.format("FILMIXNET%s;", userVariable);
                        yb0.b(App.c(), userVariable);
                        final String json = response.c().n();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                setLoadingVisibility(View.GONE);
                                populateItems(json);
                            }
                        });
                    } catch (Exception ignored) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                setLoadingVisibility(View.GONE);
                                Toast.makeText(Favourites.this, String.format(getResources().getString(R.string.favs_load_net_error), "0"), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                } else {
                    // Closing the unread reply releases it, since its body is never consumed on
                    // this path.
                    response.close();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            setLoadingVisibility(View.GONE);
                            Toast.makeText(Favourites.this, String.format(getResources().getString(R.string.favs_load_net_error), "0"), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }

            }
        });
    }

    private void setLoadingVisibility(Integer visibility) {
        loadingLayout.setVisibility(visibility);
    }

    /**
     * Items accumulate across pages: each call appends the new page, then rebuilds both adapters
     * from the full array. Scroll state is saved before the adapters are swapped and restored
     * after, so the views keep their place instead of jumping back to the top. A JSON error is
     * swallowed, and the adapters are then left as they were.
     */
    private void populateItems(String items) {
        try {
            JSONArray json = new JSONArray(items);

            for (int i = 0; json.length() > i; ++i) {
                // Items for which KinoBlacklistDb.isBlacklisted returns true on the key "f_<id>" are skipped and never
                // shown.
                if (!KinoBlacklistDb.isBlacklisted(String.format("f_%s", json.getJSONObject(i).getString("id")))) {
                    String item_str = json.getJSONObject(i).toString();
                    itemJsons.add(item_str);
                    itemIds.add(json.getJSONObject(i).getString("id"));
                }
            }

            // The new adapters get a fresh array copy of every item loaded so far, not just this
            // page.
            String[] stringItems = new String[itemJsons.size()];
            String[] arrayItems = itemJsons.toArray(stringItems);
            Parcelable listState;
            Parcelable gridState;

            listState = listView.onSaveInstanceState();
            gridState = gridView.onSaveInstanceState();

            FilmixGridAdapter gridAdapter = new FilmixGridAdapter(Favourites.this, arrayItems);
            dp listAdapter = new dp(Favourites.this, arrayItems);
            gridView.setAdapter(gridAdapter);
            listView.setAdapter(listAdapter);

            listView.onRestoreInstanceState(listState);
            gridView.onRestoreInstanceState(gridState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // "launcher" reopens the splash screen; "left" reopens the main screen only when ka0.a
        // returns 0 or 3. Other values start nothing, and the screen always finishes.
        if (fromLauncher)
            startActivity(new Intent(Favourites.this, SplashScreen.class));
        if (fromLeft) {
            if (ka0.a(App.c()) == 0) {
                if (nc0.a())
                    startActivity(new Intent(Favourites.this, FilmixMain.class));
                else
                    startActivity(new Intent(Favourites.this, com.pellato.fx.FilmixMain.class));
            } else if (ka0.a(App.c()) == 3) {
                startActivity(new Intent(Favourites.this, com.pellato.fx.FilmixMain.class));
            }
        }
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (fromLauncher)
            startActivity(new Intent(Favourites.this, SplashScreen.class));
        // Same navigation as onBackPressed, then the default up handling.
        if (fromLeft) {
            if (ka0.a(App.c()) == 0) {
                if (nc0.a())
                    startActivity(new Intent(Favourites.this, FilmixMain.class));
                else
                    startActivity(new Intent(Favourites.this, com.pellato.fx.FilmixMain.class));
            } else if (ka0.a(App.c()) == 3) {
                startActivity(new Intent(Favourites.this, com.pellato.fx.FilmixMain.class));
            }
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the inflated views use it; a value
        // matching none of the branches keeps the default theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites2);

        // The session suffix from c3.e is added to the plain paths, so it is there once. When
        // nc0.a() is true, the formats are replaced by the v2 paths, which use "?" instead.
        this.favoritesUrlFormat = "%s/android.php?do=favorites" + c3.e("&");
        this.watchLaterUrlFormat = "%s/android.php?do=watch_later" + c3.e("&");
        if (nc0.a()) {
            this.favoritesUrlFormat = "%s/api/v2/favourites" + c3.e("?");
            this.watchLaterUrlFormat = "%s/api/v2/deferred" + c3.e("?");
        }

        // Replaces the default dy client created at field initialisation.
        this.httpClient = nm.a(this);

        // Lifts the StrictMode thread checks for the main thread, so disk or network calls there
        // are not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        getSupportActionBar().t(true);
        // getExtras() is dereferenced directly, so the launching intent must carry extras,
        // including "t" for the title and "i" for the list.
        setTitle(getIntent().getExtras().getString("t"));
        if (uc0.a(Favourites.this)) {
            getSupportActionBar().C(ph0.a(this));
        }
        fromLauncher = false;
        fromLeft = false;
        // "from" is optional; without it both flags stay false and back or up only finishes this
        // screen.
        if (getIntent().hasExtra("from")) {
            fromLauncher = getIntent().getExtras().getString("from").equals("launcher");
            fromLeft = getIntent().getExtras().getString("from").equals("left");
        }

        userId = de.c(this);
        // 0 selects favourites and 1 selects watch later. Any other value leaves the static
        // baseUrl as it was before.
        switch (getIntent().getExtras().getInt("i")) {
            case 0:
                baseUrl = String.format(favoritesUrlFormat, this.userId);
                break;
            case 1:
                baseUrl = String.format(watchLaterUrlFormat, this.userId);
                break;
        }
        currentUrl = baseUrl;

        loadingLayout = findViewById(R.id.favs_loading);

        listView = findViewById(R.id.favs_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // The click position indexes itemIds, which lines up with the adapter array
                    // built in populateItems.
                    String item = itemIds.get(position);

                    Intent intent_filmix = new Intent(Favourites.this, Profile.class);
                    intent_filmix.putExtra("u", item);
                    startActivity(intent_filmix);
                } catch (Exception e) {
                }

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.favs_list_view) {
                    // Worked example: first visible 10 and 10 visible out of 20 gives 20, which
                    // equals the total; if lastLoadedIndex is 0, page 2 is requested and
                    // lastLoadedIndex becomes 20. On an empty view, 0 + 0 equals a total of 0, but
                    // lastLoadedIndex is also 0, so nothing loads before the first reply arrives.
                    final int currentPosition = firstVisibleItem + visibleItemCount;
                    if ((currentPosition == totalItemCount) && lastLoadedIndex != currentPosition) {
                        pageNumber++;
                        // With nc0.a() the page goes in "page", otherwise in "cstart"; both are
                        // appended with "&" after the session suffix already on baseUrl.
                        if (nc0.a())
                            currentUrl = baseUrl + "&page=" + pageNumber;
                        else
                            currentUrl = baseUrl + "&cstart=" + pageNumber;
                        lastLoadedIndex = currentPosition;
                        loadItems();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        gridView = findViewById(R.id.favs_grid_view);
        // Shares pageNumber and lastLoadedIndex with the list listener, so whichever view triggers
        // a load advances the page for both.
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
                try {
                    String item = itemIds.get(position);

                    Intent intent_filmix = new Intent(Favourites.this, Profile.class);
                    intent_filmix.putExtra("u", item);
                    startActivity(intent_filmix);
                } catch (Exception e) {
                    Log.e("grd_item_sel_err", "err: " + e.getMessage());
                }
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.favs_grid_view) {
                    final int currentPosition = firstVisibleItem + visibleItemCount;
                    if ((currentPosition == totalItemCount) && lastLoadedIndex != currentPosition) {
                        pageNumber++;
                        if (nc0.a())
                            currentUrl = baseUrl + "&page=" + pageNumber;
                        else
                            currentUrl = baseUrl + "&cstart=" + pageNumber;
                        lastLoadedIndex = currentPosition;
                        loadItems();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
        // The lists must exist before the first loadItems, since populateItems appends to them
        // when the reply comes back.
        itemJsons = new ArrayList<>();
        itemIds = new ArrayList<>();
        loadItems();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Mode 1 reads the column count from sc0 and mode 2 from tc0. 0 means auto-fit, a positive
        // count is used as given, and a negative count or any other mode leaves the grid's current
        // setting.
        if (ae.a(this) == 1) {
            int num = sc0.a(this);
            if (num == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (num > 0) {
                gridView.setNumColumns(num);
            }
        } else if (ae.a(this) == 2) {
            int num = tc0.a(this);
            if (num == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (num > 0) {
                gridView.setNumColumns(num);
            }
        }
        // The first label shows the grid and hides the list, and the second does the reverse; any
        // other value leaves both views as they are.
        switch (jb0.a(this)) {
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
}
