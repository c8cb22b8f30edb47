/*
 * Shows one of two server-side film lists, chosen by the "i" extra, as an endlessly paged grid and
 * list that share one data set. onCreate builds the first page URL, wires the click and scroll
 * listeners, and calls loadItems. loadItems sends an asynchronous request whose callback moves to
 * the UI thread and hands the HTML to parseItems. parseItems appends each article block and its
 * link to two parallel lists and rebuilds both adapters from them, so clicks in either view index
 * the same itemUrlList. Scrolling to the end bumps pageNumber and loads again; onStart picks the
 * column count and which view is visible, and back navigation may reopen a launcher screen.
 */
package com.pellato.fx.API;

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

import com.pellato.fx.FilmixMain;
import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.ae;
import okhttp3.internal.ap;
import okhttp3.internal.c3;
import okhttp3.internal.FilmixItemAdapter;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.jb0;
import okhttp3.internal.ka0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.HideCamripPrefs;
import okhttp3.internal.uc0;
import okhttp3.internal.yb0;

import ru.dalsanix.khd.app.SplashScreen;
import ru.dalsanix.khd.aps.R;

public class Favourites extends AppCompatActivity {
    /**
     * The %s is filled with userKey in onCreate, so that value supplies everything before
     * /loader.php; paging later appends "&cstart=N" to the result.
     */
    private static String favoritesUrlFormat = "%s/loader.php?do=favorites";
    private static String watchLaterUrlFormat = "%s/loader.php?do=watch_later";
    /**
     * These flags are static. They are assigned from the "from" extra when it is present, and a
     * launch without it resets both to false.
     */
    private static Boolean openSplashOnBack = false;
    private static Boolean openMainOnBack = false;
    ListView listView;
    GridView gridView;
    LinearLayout loadingView;
    private dy httpClient;
    private ArrayList<String> itemHtmlList;
    private ArrayList<String> itemUrlList;
    /**
     * baseListUrl is the page-1 URL and stays fixed, while currentPageUrl is what loadItems
     * actually requests and is rebuilt from it for each later page.
     */
    private static String baseListUrl;
    private static String currentPageUrl;
    private static String userKey;
    /**
     * lastScrollEnd holds the item total at which the last page load fired; starting at 0 stops an
     * empty view (0 + 0 == 0) from triggering a load. pageNumber is 1 for the bare URL, so the
     * first scroll-triggered request asks for cstart=2.
     */
    private int lastScrollEnd = 0;
    private int pageNumber = 1;

    public Favourites() {
        // Replaced by nm.d() in onCreate before any request is sent.
        httpClient = new dy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so inflated views use it;
        // a value matching none of the three checks keeps the declared theme. "White" and "Dark"
        // are substring matches, while "Black" must match the whole string ignoring case.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites2);
        httpClient = nm.d();

        // permitAll lifts every thread-policy check on this thread. The response body is read
        // on the callback thread below, before runOnUiThread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras() is dereferenced without a null check, so the launching intent must carry
        // extras, including "t" and "i".
        this.setTitle(getIntent().getExtras().getString("t"));
        if (uc0.a(this)) {
            this.getSupportActionBar().setSubtitle(ph0.a(this));
        }

        if (getIntent().hasExtra("from")) {
            openSplashOnBack = getIntent().getExtras().getString("from").equals("launcher");
            openMainOnBack = getIntent().getExtras().getString("from").equals("left");
        } else {
            openSplashOnBack = false;
            openMainOnBack = false;
        }

        userKey = de.b(this);

        // Only 0 and 1 set baseListUrl; because the field is static, any other value leaves
        // whatever an earlier launch stored.
        switch (getIntent().getExtras().getInt("i")) {
            case 0:
                baseListUrl = String.format(favoritesUrlFormat, userKey);
                break;
            case 1:
                baseListUrl = String.format(watchLaterUrlFormat, userKey);
                break;
        }

        // The first request uses the bare URL without a cstart parameter.
        currentPageUrl = baseListUrl;

        loadingView = findViewById(R.id.favs_loading);
        listView = findViewById(R.id.favs_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    // The click position indexes itemUrlList directly because parseItems adds to
                    // both lists together; any failure here, such as a position past the list, is
                    // swallowed and nothing opens.
                    String url = itemUrlList.get(position);
                    Intent filmInfo = new Intent(Favourites.this, Profile.class);
                    filmInfo.putExtra("u", url);
                    startActivity(filmInfo);
                } catch (Exception e) {}
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.favs_list_view) {
                    // Loads the next page when the last item is visible. Example: first 12 +
                    // visible 8 == total 20 and lastScrollEnd is 0, so pageNumber becomes 2, the
                    // URL ends "&cstart=2" and lastScrollEnd becomes 20; further scroll events at
                    // total 20 do nothing until parseItems grows the list.
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount
                            && lastScrollEnd != firstVisibleItem + visibleItemCount) {
                        pageNumber++;
                        currentPageUrl = baseListUrl + "&cstart=" + pageNumber;
                        lastScrollEnd = firstVisibleItem + visibleItemCount;
                        loadItems();
                    }
                }
            }
        });
        gridView = findViewById(R.id.favs_grid_view);
        gridView.setDrawSelectorOnTop(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    String url = itemUrlList.get(position);

                    Intent filmInfo = new Intent(Favourites.this, Profile.class);
                    filmInfo.putExtra("u", url);
                    startActivity(filmInfo);
                } catch (Exception e) {
                    Log.e("grd_item_sel_err", "err: " + e.getMessage());
                }
            }
        });
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Same paging rule as the list view; both listeners update the same pageNumber and
                // lastScrollEnd.
                if (view.getId() == R.id.favs_grid_view) {
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount
                            && lastScrollEnd != firstVisibleItem + visibleItemCount) {
                        pageNumber++;
                        currentPageUrl = baseListUrl + "&cstart=" + pageNumber;
                        lastScrollEnd = firstVisibleItem + visibleItemCount;
                        loadItems();
                    }
                }
            }
        });
        // The lists must exist before loadItems runs, because parseItems appends to them and the
        // click handlers read itemUrlList.
        itemHtmlList = new ArrayList<String>();
        itemUrlList = new ArrayList<String>();

        loadItems();
    }

    private void loadItems() {
        // The loading view is shown for every request, including later pages, and each callback
        // path hides it again.
        setLoadingVisibility(View.VISIBLE);
        // Builds the request for currentPageUrl with an x-requested-with header, the Cookie value
        // from c3.a and a fixed desktop browser User-Agent.
        l60 request = new l60.a()
                .h(currentPageUrl)
                .a("Accept", "")
                .a("x-requested-with", "XMLHttpRequest")
                .a("Cookie", c3.a(App.getContext()))
                .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                .b();

        // The callbacks post every view change through runOnUiThread rather than touching views
        // directly.
        httpClient.u(request).y(new q5() {
            // On a network failure the toast gets the exception message followed by " / ", and the
            // activity finishes even when the failed request was for a later page.
            @Override
            public void a(o5 call, IOException e) {
                Favourites.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisibility(View.GONE);
                        Toast.makeText(Favourites.this, String.format(getResources().getString(R.string.favs_load_net_error), e.getMessage() + " / "), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                // The success branch reads the whole body as a string before posting; a
                // non-success response is closed, shows the error toast with "0" and finishes the
                // activity.
                if (response.p()) {
                    try {
                        final String html = response.c().n();
                        Favourites.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // refresh the stored FILMIXNET cookie from the response headers
                                String home = response.o().toString();
                                // The regex captures the text between the cookie name and the next
                                // semicolon in the headers' string form, and the name is prepended
                                // again so the stored value has the form name, value, semicolon.
                                if (home.contains("FILMIXNET")) {
                                    String auth = String.format("FILMIXNET%s;", e00.a(home, "FILMIXNET(.*?);"));
                                    yb0.b(App.getContext(), auth);
                                }

                                setLoadingVisibility(View.GONE);

                                // The body was read before posting; if reading it fails, the
                                // error toast is shown and the activity closes.
                                parseItems(html);
                            }
                        });
                    } catch (Exception e) {
                        Favourites.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                                Toast.makeText(Favourites.this, String.format(getResources().getString(R.string.favs_load_net_error), "0"), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }
                } else {
                    response.close();
                    Favourites.this.runOnUiThread(new Runnable() {
                        @Override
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

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    private void setLoadingVisibility(Integer visibility) {
        loadingView.setVisibility(visibility);
    }

    private void parseItems(String html) {
        try {
            String xhtml = html;
            String endOfLastVideoBlock;
            // Each pass cuts xhtml at the next article opening tag, takes the text up to its
            // closing tag as one item, and continues from that closing tag, so the next contains
            // check only sees later blocks. A block without a closing tag makes substring throw;
            // the catch logs it and skips the adapter rebuild, though blocks already added stay in
            // the lists.
            while (xhtml.contains("<article class=\"shortstory line\"")) {
                xhtml = xhtml.substring(xhtml.indexOf("<article class=\"shortstory line\""));

                endOfLastVideoBlock = xhtml.substring(xhtml.indexOf("</article>"));
                String vl = xhtml.substring(0, xhtml.indexOf("</article>"));
                xhtml = endOfLastVideoBlock;

                String linkUrlRegex = "itemprop=\"url\" href=\"";
                // The URL is the text from just after the href marker up to the next double quote.
                String linkTemp = vl.substring(vl.indexOf(linkUrlRegex) + linkUrlRegex.length());
                String url = linkTemp.substring(0, linkTemp.indexOf("\""));

                // When HideCamripPrefs.a is true, blocks marked with CAM quality are skipped. Both lists
                // always grow together, so a click position indexes itemUrlList.
                if (HideCamripPrefs.a(this)) {
                    if (!vl.contains("<div class=\"quality\">CAM")) {
                        itemHtmlList.add(vl);
                        itemUrlList.add(url);
                    }
                } else {
                    itemHtmlList.add(vl);
                    itemUrlList.add(url);
                }
            }

            // toArray fills items itself because it is exactly the list's size; the adapters
            // receive every item parsed so far, not only this page.
            String[] items = new String[itemHtmlList.size()];
            String[] s = itemHtmlList.toArray(items);

            // Saving and restoring each view's state around setAdapter keeps the scroll position,
            // so appending a page does not jump back to the top.
            Parcelable ls = listView.onSaveInstanceState();
            Parcelable gs = gridView.onSaveInstanceState();

            ap gridAdapter = new ap(this, items);
            FilmixItemAdapter listAdapter = new FilmixItemAdapter(this, items);
            gridView.setAdapter(gridAdapter);
            listView.setAdapter(listAdapter);

            listView.onRestoreInstanceState(ls);
            gridView.onRestoreInstanceState(gs);

        } catch (Exception e) {
            Log.e("err", e.getMessage() + "/");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // A "launcher" launch reopens the splash screen and a "left" launch reopens the main
        // screen before this activity finishes.
        if (openSplashOnBack == true) {
            this.startActivity(new Intent(this, SplashScreen.class));
        }
        if (openMainOnBack == true) {
            // ka0.a values 0 and 3 both start the same main activity class; any other value starts
            // nothing.
            if (ka0.a(App.getContext()) == 0) this.startActivity(new Intent(this, FilmixMain.class));
            else if (ka0.a(App.getContext()) == 3) this.startActivity(new Intent(this, com.pellato.fx.FilmixMain.class));
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Same navigation as onSupportNavigateUp; super.onBackPressed is not called, and finish
        // closes the activity instead.
        if (openSplashOnBack == true) {
            this.startActivity(new Intent(this, SplashScreen.class));
        }
        if (openMainOnBack == true) {
            if (ka0.a(App.getContext()) == 0) this.startActivity(new Intent(this, FilmixMain.class));
            else if (ka0.a(App.getContext()) == 3) this.startActivity(new Intent(this, com.pellato.fx.FilmixMain.class));
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The value of ae.a picks whether sc0 or tc0 supplies the column count: 0 means AUTO_FIT,
        // a positive number is used as is, and a negative one or any other ae.a value leaves the
        // layout's setting.
        if (ae.a(this) == 1) {
            int columns = sc0.a(this);
            if (columns == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (columns > 0) {
                gridView.setNumColumns(columns);
            }
        } else if (ae.a(this) == 2) {
            int columns = tc0.a(this);
            if (columns == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (columns > 0) {
                gridView.setNumColumns(columns);
            }
        }

        // "Сетка" shows only the grid and "Список" only the list; any other string leaves both
        // visibilities as the layout set them.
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
