/*
 * Lets the user browse bookmark folders with the stored site cookie: the first view lists folders
 * parsed from the favorites page, and picking one shows its items in a grid that requests further
 * pages as the user scrolls to the end. Both requests are asynchronous and apply their results on
 * the UI thread. The paging fields page, firstPage and lastScrollPosition are shared by the folder
 * click handler, the scroll listener and the request callbacks, and are reset together whenever a
 * folder is chosen. Back navigation first returns from the grid to the folder list, and only then
 * leaves, opening RezkaMain when the screen came from the launcher or the left menu.
 */
package com.pellato.hdrezka.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ae;
import okhttp3.internal.de;
import okhttp3.internal.e00;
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
import okhttp3.internal.CookiePreferences;
import okhttp3.internal.xo;
import okhttp3.internal.yg;
import okhttp3.internal.yo;
import okhttp3.internal.RezkaGridAdapter;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class Favorites extends AppCompatActivity {
    /**
     * Set from the "from" extra; with fromLeftMenu it decides whether leaving this screen opens
     * RezkaMain.
     */
    private boolean fromLauncher;
    private boolean fromLeftMenu;
    private ListView categoryList;
    private int categoryIndex;
    /**
     * One JSONObject per folder with keys title, subtitle and id, in page order, so a list
     * position indexes straight into it.
     */
    private List<JSONObject> categories;
    private LinearLayout loadingView;
    private GridView gridView;
    /**
     * Items shown in the grid: replaced by a first page, appended to by later pages, and read by
     * position when a cell is tapped.
     */
    private List<xo> favoriteItems;
    /**
     * 1-based page number placed into the items URL.
     */
    private int page;
    /**
     * Value of firstVisibleItem + visibleItemCount when the last page request fired; it stops
     * repeated onScroll calls at the same end position from requesting the same page twice.
     */
    private int lastScrollPosition;
    /**
     * Folder id taken from the chosen category's "id", used as a path segment in the items URL.
     */
    private String categoryId;
    /**
     * True when the next items response should replace the list rather than extend it.
     */
    private boolean firstPage;

    private void loadFavorites() {
        setLoadingVisible(true);
        // For folder id "5" and page 2 the path becomes /favorites/5/page/2/ after the base from
        // de.f; the cookie header makes the request carry the user's session.
        nm.f().u(
                new l60.a()
                        .h( String.format("%s/favorites/%s/page/%d/", de.f(this), categoryId, page))
                        .a("X-App-Hdrezka-App", "1")
                        .a("User-Agent", vq0.a())
                        .a("Cookie", CookiePreferences.getRezkaCookie(this))
                        .b()
        ).y(new q5() {
            // On failure the indicator is hidden; for a further page the counter and scroll
            // marker are stepped back so reaching the bottom requests that page again.
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);
                        if (!firstPage) {
                            page--;
                            lastScrollPosition = 0;
                        }
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                // The body is read on the callback thread; only the captured string is passed to
                // the UI thread.
                final String html = HttpClient.readBody(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);

                        try {
                            // A null body is turned into an exception so it takes the same error
                            // path as a parse failure.
                            if (html == null) {
                                throw new IOException();
                            }
                            // yo.a turns the HTML into item objects; a first page starts the list
                            // afresh, a later one is appended to what is already shown.
                            if (firstPage) {
                                favoriteItems = yo.a(html, false);
                            } else {
                                favoriteItems.addAll(yo.a(html, false));
                            }

                            RezkaGridAdapter favoriteItemAdapter = new RezkaGridAdapter(Favorites.this, favoriteItems);
                            // Setting a new adapter resets the grid's scroll, so its state is
                            // saved before setAdapter and restored for later pages, keeping the
                            // user's place while new items appear below.
                            Parcelable listState = gridView.onSaveInstanceState();
                            gridView.setAdapter(favoriteItemAdapter);
                            gridView.setVisibility(View.VISIBLE);
                            // Swaps the folder list out for the grid; both back handlers reverse
                            // this swap.
                            categoryList.setVisibility(View.GONE);
                            if (!firstPage) {
                                gridView.onRestoreInstanceState(listState);
                            }
                        } catch (Exception err) {
                            showLoadError();
                        }
                    }
                });
            }
        });
    }

    private void loadCategories() {
        setLoadingVisible(true);
        nm.f().u(
                new l60.a()
                    .h( String.format("%s/favorites/", de.f(this)) )
                    .a("X-App-Hdrezka-App", "1")
                    .a("User-Agent", vq0.a())
                    .a("Cookie", CookiePreferences.getRezkaCookie(this))
                    .b()
        ).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                // Unlike the items request, a failed folder request only hides the indicator: no
                // message is shown and nothing is retried.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                final String html = HttpClient.readBody(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);

                        try {
                            if (html == null) {
                                throw new IOException();
                            }
                            // Each element returned by e00.d is taken as one folder's markup; the
                            // lazy .*? keeps a match from running past the end of its own link.
                            List<String> items = e00.d(html, "<div id=\"favorite-cat-.*?<\\/span><\\/a>");
                            // Rebuilt from scratch, so loading again does not duplicate folders.
                            categories = new ArrayList<>();

                            for(int i = 0; i < items.size(); i++) {
                                String category = items.get(i);
                                String categoryId = e00.a(category, "data-cat_id=\"([^\"]+)\"");
                                String title = e00.a(category, "<span class=\"name\">([^\"]+)<\\/span>");
                                // The subtitle is a fixed label followed by the text inside the
                                // fb-1 bold tag.
                                String subtitle = "\u0412 \u0440\u0430\u0437\u0434\u0435\u043b\u0435: " + e00.a(category, "<b class=\"fb-1\">([^\"]+)<\\/b>");

                                categories.add(
                                        new JSONObject()
                                                .put("title", title)
                                                .put("subtitle", subtitle)
                                                .put("id", categoryId)
                                );
                            }

                            yg favoriteItemAdapter = new yg(Favorites.this, categories);
                            categoryList.setAdapter(favoriteItemAdapter);
                            categoryIndex = 0;
                            D().C("\u0420\u0430\u0437\u0434\u0435\u043b\u044b \u0437\u0430\u043a\u043b\u0430\u0434\u043e\u043a");
                        } catch (Exception err) {
                            showLoadError();
                        }
                    }
                });
            }
        });
    }

    private void showLoadError() {
        Toast.makeText(this, "\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438", Toast.LENGTH_SHORT).show();
    }

    private void setLoadingVisible(boolean visible) {
        if(visible) {
            // GONE is used so the hidden indicator takes no layout space.
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    // Returns to the category list if items are shown, otherwise closes the screen
    @Override
    public boolean J() {
        if (gridView.getVisibility() == View.VISIBLE) {
            gridView.setVisibility(View.GONE);
            categoryList.setVisibility(View.VISIBLE);
            return false;
        }

        // "from" can equal only one of "launcher" and "left", so at most one of these two checks
        // starts RezkaMain.
        if (fromLauncher) {
            startActivity(new Intent(this, RezkaMain.class));
        }

        if (fromLeftMenu) {
            startActivity(new Intent(this, RezkaMain.class));
        }

        finish();
        return false;
    }

    @Override
    public void onBackPressed() {
        // Same steps as J for the system back button; the grid-to-list step consumes the press
        // without closing the screen.
        if (gridView.getVisibility() == View.VISIBLE) {
            gridView.setVisibility(View.GONE);
            categoryList.setVisibility(View.VISIBLE);
            return;
        }

        if (fromLauncher) {
            startActivity(new Intent(this, RezkaMain.class));
        }

        if (fromLeftMenu) {
            startActivity(new Intent(this, RezkaMain.class));
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else {
            if (lh0.a(this).contains("Dark")) {
                setTheme(R.style.AppDarkTheme_actionBar);
            } else if (lh0.a(this).equalsIgnoreCase("Black")) {
                setTheme(R.style.AppBlackTheme_actionBar);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rezkas_favorite);
        setTitle("\u041c\u043e\u0438 \u0437\u0430\u043a\u043b\u0430\u0434\u043a\u0438");
        D().t(true);
        loadingView = findViewById(R.id.rezka_favs_loading);


        // When "from" is absent both flags stay false, and leaving only finishes this activity.
        if (getIntent().hasExtra("from")) {
            fromLauncher = getIntent().getExtras().getString("from").equals("launcher");
            fromLeftMenu = getIntent().getExtras().getString("from").equals("left");
        }

        // Starting paging state: page 1, first-page mode and a scroll marker of 0, which the
        // scroll listener needs so an empty grid (0 + 0 == 0) does not request a page.
        categories = new ArrayList<>();
        favoriteItems = new ArrayList<>();
        page = 1;
        lastScrollPosition = 0;
        firstPage = true;

        gridView = findViewById(R.id.rezka_favs_grid_items_view);
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes favoriteItems, the same list the current adapter was built
                // from.
                String link = favoriteItems.get(position).d();

                Intent profileActivity = new Intent(Favorites.this, Profile.class);
                profileActivity.putExtra("u", link);
                startActivity(profileActivity);
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load the next page once the end of the grid is reached
                if(view.getId() == R.id.rezka_favs_grid_items_view) {
                    // Example: firstVisibleItem 12 and visibleItemCount 8 with 20 items give
                    // lastItem 20, which equals the total; with the marker at 0 this requests page
                    // 2 and stores 20, so further onScroll calls at 20 do nothing until more items
                    // raise the total.
                    final int lastItem = firstVisibleItem + visibleItemCount;
                    if(lastItem == totalItemCount) {
                        if(lastScrollPosition != lastItem) {
                            firstPage = false;
                            page++;
                            lastScrollPosition = lastItem;
                            loadFavorites();
                        }
                    }
                }
            }
        });

        categoryList = findViewById(R.id.rezka_favs_list_view);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Choosing a folder resets the list and all paging state before loading, so
                    // the first response replaces rather than appends and the previous folder's
                    // scroll marker cannot block the new load.
                    categoryId = categories.get(position).getString("id");
                    favoriteItems = new ArrayList<>();
                    firstPage = true;
                    page = 1;
                    lastScrollPosition = 0;
                    String title = categories.get(position).getString("title");
                    D().C(title);
                    loadFavorites();
                } catch (Exception e) {
                }
            }
        });
        // Only the folder list is requested at start; items wait for a folder tap.
        loadCategories();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart so a changed column setting applies whenever the screen returns; ae.a
        // picks which setting to read, and a result other than 1 or 2 leaves the grid's columns as
        // they are.
        if (ae.a(this) == 1) {
            int columnCount = (sc0.a(this));
            // A count of 0 means auto-fit and a positive count fixes the columns, e.g. 3 gives
            // three columns; a negative count leaves the grid unchanged.
            if (columnCount == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (columnCount > 0) {
                gridView.setNumColumns(columnCount);
            }
        } else if (ae.a(this) == 2) {
            int columnCount = (tc0.a(this));
            if (columnCount == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (columnCount > 0) {
                gridView.setNumColumns(columnCount);
            }
        }

        mu.e(this);
    }
}
