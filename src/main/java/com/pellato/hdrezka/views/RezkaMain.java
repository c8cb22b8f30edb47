/*
 * Shows a paged grid of film cards from one of nine site listings, picked in an action-bar
 * dropdown whose first pick comes from the start-tab setting. Picking a new category resets the
 * page and the paging trigger, then calls loadItems. loadItems builds the listing address and
 * fetches it off the UI thread. Back on the UI thread, it parses the cards, replaces or extends
 * items, and rebuilds the adapter. The scroll listener asks for the next page when the grid's end
 * comes into view. canLoadMore keeps one request in flight and stops paging after an empty page. A
 * response for a category no longer shown is dropped.
 */
package com.pellato.hdrezka.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.internal.ae;
import okhttp3.internal.StartSectionPrefs;
import okhttp3.internal.de;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.vq0;
import okhttp3.internal.xo;
import okhttp3.internal.yo;
import okhttp3.internal.RezkaGridAdapter;

import ru.dalsanix.khd.aps.R;

/**
 * The Rezka catalogue, twin of the Filmix one: the site's listings by the categories of the
 * start-tab setting (StartSectionPrefs, R.array.start_tab_items), picked in the action bar and paged as the grid
 * scrolls to its end. A card opens its page; the menu opens the search, the bookmarks and the
 * settings, where the catalogue source is switched back.
 */
public class RezkaMain extends AppCompatActivity {
    /** The StartSectionPrefs keys of R.array.start_tab_items, in its order. */
    private static final List<String> CATEGORIES = Arrays.asList("nav_new_items", "nav_films", "nav_serials",
            "nav_cartoon", "nav_cartoon_series", "nav_anime", "nav_documentary", "nav_now", "nav_popular");
    /** The site's listing of each category: its path, then its query. */
    private static final String[][] LISTINGS = {{"/new/", ""}, {"/films/", ""}, {"/series/", ""},
            {"/cartoons/", ""}, {"/cartoons/multseries/", ""}, {"/animation/", ""}, {"/films/documentary/", ""},
            {"/new/", "?filter=watching"}, {"/new/", "?filter=popular"}};

    private GridView grid;
    private View loading;
    private View errorPage;
    /**
     * The cards in grid order; a click reads its card from here by position, so this list must
     * stay the one given to the adapter.
     */
    private List<xo> items = new ArrayList<>();
    /** The category shown, -1 before the first. */
    private int category = -1;
    /**
     * One-based page of the current category: set to 1 on each new pick, and raised by the scroll
     * listener before it calls loadItems, which reads it.
     */
    private int page;
    /** Item count at the last paging trigger, so one end of the grid asks for one page. */
    private int lastItemCount;
    /** Cleared when a page comes back without cards: the listing has no more. */
    private boolean canLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the layout is inflated in it; a stored name
        // that matches none of the three keeps the activity's declared theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rezka_main);
        loading = findViewById(R.id.new_items_loading);
        errorPage = findViewById(R.id.error_page);
        grid = findViewById(R.id.grid_items_view);
        grid.setDrawSelectorOnTop(true);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RezkaMain.this, Profile.class);
                // Profile takes either a full link or a site path, so the card's value is passed
                // as it is.
                intent.putExtra("u", items.get(position).d());
                startActivity(intent);
            }
        });
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // last is one past the last visible position; for example, first 12, visible 8 and
                // total 20 give 20, equal to the total, so the end is in view.
                int last = firstVisibleItem + visibleItemCount;
                // The check against lastItemCount stops repeated scroll callbacks at the same end
                // from asking twice, and canLoadMore is false while a load runs and after an empty
                // page.
                if (last == totalItemCount && last != lastItemCount && canLoadMore) {
                    lastItemCount = last;
                    page++;
                    loadItems();
                }
            }
        });

        // The dropdown's positions index CATEGORIES and LISTINGS directly, so
        // R.array.start_tab_items must keep their order.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item,
                getResources().getStringArray(R.array.start_tab_items));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        D().u(false);
        D().y(1);
        D().x(adapter, new a.c() {
            @Override
            public boolean a(int itemPosition, long itemId) {
                // Picking the category shown again keeps its grid.
                if (itemPosition == category) {
                    return true;
                }
                category = itemPosition;
                page = 1;
                lastItemCount = 0;
                loadItems();
                return true;
            }
        });
        // A stored key that is not in CATEGORIES gives indexOf -1, clamped to the first category.
        D().z(Math.max(0, CATEGORIES.indexOf(StartSectionPrefs.a(this))));
    }

    /** Loads the current page of the current category; the first page replaces the grid. */
    private void loadItems() {
        // Cleared first so scrolling cannot start a second request while this one runs; only a
        // page that comes back with cards sets it again.
        canLoadMore = false;
        loading.setVisibility(View.VISIBLE);
        errorPage.setVisibility(View.GONE);
        // The category is captured so that a late reply to an earlier pick can be recognised and
        // ignored.
        final int requested = category;
        String[] listing = LISTINGS[category];
        // For example, category 7 at page 3 gives base + "/new/page/3/?filter=watching"; page 1
        // has no page segment.
        String url = de.f(this) + listing[0] + (page > 1 ? "page/" + page + "/" : "") + listing[1];
        nm.f().u(new l60.a()
                .h(url)
                .a("X-App-Hdrezka-App", "1")
                .a("User-Agent", vq0.a())
                .b()
        ).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError(requested);
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                String body = null;
                try {
                    // body stays null when the check fails or reading throws, and the finally
                    // closes the response in every case.
                    body = response.p() ? response.c().n() : null;
                } catch (Exception ignored) {
                } finally {
                    response.close();
                }
                final String html = body;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply for a category no longer shown changes nothing; the newer load
                        // owns the views and canLoadMore.
                        if (requested != category) {
                            return;
                        }
                        // canLoadMore stays false after an error, so only the retry button loads
                        // again.
                        if (html == null) {
                            showError(requested);
                            return;
                        }
                        loading.setVisibility(View.GONE);
                        List<xo> found = yo.a(html, false);
                        // Page 1 starts a fresh list; later pages append to the one already shown.
                        if (page == 1) {
                            items = new ArrayList<>();
                        }
                        items.addAll(found);
                        // A new adapter sends the grid back to the top, so the saved state is
                        // restored for appended pages, while page 1 stays at the top.
                        Parcelable state = grid.onSaveInstanceState();
                        grid.setAdapter(new RezkaGridAdapter(RezkaMain.this, items));
                        if (page > 1) {
                            grid.onRestoreInstanceState(state);
                        }
                        // An empty page ends paging until a later load comes back with cards.
                        canLoadMore = !found.isEmpty();
                    }
                });
            }
        });
    }

    /**
     * An error for a category no longer shown is ignored, so the views of the current one are left
     * alone.
     */
    private void showError(int requested) {
        if (requested == category) {
            loading.setVisibility(View.GONE);
            errorPage.setVisibility(View.VISIBLE);
        }
    }

    /** Retry of the error page: asks again for the page that failed. */
    public void on_update_clicked(View view) {
        // The retry uses the current category and page. page was raised before the failed load, so
        // a failed page 3 is asked for again as page 3.
        loadItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rezka_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.rezka_search:
                startActivity(new Intent(this, Search.class));
                return true;
            case R.id.rezka_favs:
                startActivity(new Intent(this, Favorites.class));
                return true;
            case R.id.rezka_settings:
                startActivity(new Intent(this, Settings.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // As on the other Rezka grids: 0 columns is auto-fit, a negative count keeps the layout's.
        int columns = ae.a(this) == 1 ? sc0.a(this) : ae.a(this) == 2 ? tc0.a(this) : -1;
        if (columns == 0) {
            grid.setNumColumns(GridView.AUTO_FIT);
        } else if (columns > 0) {
            grid.setNumColumns(columns);
        }
        mu.e(this);
    }
}
