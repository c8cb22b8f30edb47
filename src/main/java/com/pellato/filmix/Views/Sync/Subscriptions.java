/*
 * Shows the signed-in user's subscriptions as a list and a grid, loaded page by page from the
 * site's subscriptions loader. onCreate builds the first-page URL, wires click and scroll
 * listeners and starts loadSubscriptions. The response HTML is either rejected as a guest page or
 * handed to parseSubscriptions. That method appends each entry's HTML and profile link to two
 * parallel lists and rebuilds both adapters from the whole list. Scrolling either view to its end
 * bumps a shared page counter and requests the next page the same way, while onStart picks the
 * grid's column count and which view is visible.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pellato.fx.API.Profile;
import com.pellato.fx.FilmixMain;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.ae;
import okhttp3.internal.ap;
import okhttp3.internal.c3;
import okhttp3.internal.FilmixItemAdapter;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.jb0;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.o5;
import okhttp3.internal.ph0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.sc0;
import okhttp3.internal.tc0;
import okhttp3.internal.uc0;

import ru.dalsanix.khd.aps.R;

public class Subscriptions extends AppCompatActivity {

    LinearLayout loadingLayout;
    ListView listView;
    GridView gridView;
    /**
     * Template whose %s is replaced by the host in onCreate; after that it holds the URL of the
     * next page to request, which loadSubscriptions reads.
     */
    private static String pageUrl = "%s/loader.php?do=subscriptions";
    /**
     * First-page URL, kept so each later page URL is built from it rather than from the already
     * extended pageUrl.
     */
    private static String baseUrl;
    private String host;
    /**
     * When true, leaving by back or up opens FilmixMain before this screen finishes.
     */
    private static Boolean fromLeft = Boolean.FALSE;
    /**
     * Value of firstVisibleItem + visibleItemCount at which the last page load was started; a
     * scroll event ending at the same position is ignored, so one reach of the end starts one
     * load.
     */
    private int lastScrollEnd = 0;
    /**
     * Number of the last page requested; 1 is the page loaded from onCreate.
     */
    private int page = 1;
    /**
     * HTML of every entry parsed so far, across all pages, in display order; index i matches
     * profileLinks index i and adapter position i.
     */
    private ArrayList<String> itemHtml;
    /**
     * Profile link for each entry, appended in step with itemHtml so the click handlers can look a
     * link up by position.
     */
    private ArrayList<String> profileLinks;
    private dy httpClient = new dy();

    /**
     * Requests pageUrl with the cookie from c3.a and an XMLHttpRequest header, showing the loading
     * layout until a callback hides it. The callbacks post all view work through runOnUiThread. A
     * call to a, a response where p() is false, or an error while reading the body hides the
     * loader, logs and finishes the activity, and this holds for a later page too.
     */
    private void loadSubscriptions(){
        setLoadingVisibility(View.VISIBLE);
        l60 request = new l60.a()
                .h(pageUrl)
                .a("x-requested-with", "XMLHttpRequest")
                .a("Cookie", c3.a(this))
                .b();

        httpClient.u(request)
                .y(new q5() {
                    @Override
                    public void a(o5 call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingVisibility(View.GONE);
                                Log.e("err", e.getMessage()+" / ");
                                finish();
                            }
                        });
                    }

                    @Override
                    public void b(o5 call, final r70 response) {
                        if (response.p())
                        {
                            try {
                                // The body is read on the callback thread, before posting to the UI.
                                final String htm = response.c().n();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLoadingVisibility(View.GONE);
                                        try {
                                            // A page containing the guest sign-in span means the
                                            // cookie no longer identifies a user: a short toast
                                            // asks to sign in again and onBackPressed leaves the
                                            // screen, honouring fromLeft.
                                            if (htm.contains("<span class=\"href guest\" data-action=\"authblock\">Войдите</span>")) {
                                                Toast.makeText(Subscriptions.this, getString(R.string.auth_error_reauth), Toast.LENGTH_SHORT).show();
                                                onBackPressed();
                                            } else {
                                                parseSubscriptions(htm);
                                            }
                                        }catch (Exception err_sub){
                                            Log.e("essa", err_sub.getMessage()+" / ");
                                            finish();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setLoadingVisibility(View.GONE);
                                        Log.e("exxrun", e.getMessage() + " / ");
                                        finish();
                                    }
                                });
                            }
                        }else {
                            // The body is not read on this path, so it is closed here before
                            // finishing.
                            response.c().close();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setLoadingVisibility(View.GONE);
                                    Log.e("skjcscsk", response.toString());
                                    finish();
                                }
                            });

                        }
                    }
                });
    }


    /**
     * Receives VISIBLE or GONE from loadSubscriptions and its callbacks; the Integer is unboxed
     * for setVisibility.
     */
    private void setLoadingVisibility(Integer visibility){
        loadingLayout.setVisibility(visibility);
    }

    /**
     * Appends this page's entries to itemHtml and profileLinks, then rebuilds both adapters from
     * the full lists. Any exception is only logged, for example an opening tag with no closing
     * article tag, where indexOf gives -1 and substring throws. Entries appended before it stay in
     * the lists, but the adapters are not rebuilt for that page.
     */
    private void parseSubscriptions(String htm){
        try {
            // cut out each article block and the profile link inside it
            while (htm.contains("<article class=\"shortstory line\"")) {
                String art = htm.substring(htm.indexOf("<article class=\"shortstory line\""));
                int end = art.indexOf("</article>");
                // htm keeps the text from the closing tag on, which no longer holds the opening
                // tag just handled, so each pass consumes one article and the loop ends.
                htm = art.substring(end);
                art = art.substring(0, end);

                // 21 is the length of itemprop="url" href=", so the link starts right after the
                // opening quote and ends at the next quote: href="abc" gives abc.
                String link = art.substring(art.indexOf("itemprop=\"url\" href=\"")+21);
                link = link.substring(0, link.indexOf("\""));

                itemHtml.add(art);
                profileLinks.add(link);
            }

            // Adapters get all entries, not only the new page, because both lists grow across
            // pages.
            String[] mystringArray = new String[itemHtml.size()];
            mystringArray = itemHtml.toArray(mystringArray);

            // Scroll positions are saved before setAdapter and restored after it, so appending a
            // page does not move either view back to the top.
            Parcelable state = listView.onSaveInstanceState();
            Parcelable grdState = gridView.onSaveInstanceState();
            ap adp = new ap(this, mystringArray);
            FilmixItemAdapter adapter = new FilmixItemAdapter(this, mystringArray);
            gridView.setAdapter(adp);
            listView.setAdapter(adapter);
            listView.onRestoreInstanceState(state);
            gridView.onRestoreInstanceState(grdState);
        }catch (Exception e){
            Log.e("err", e.getMessage()+"/");
        }
    }
    @Override
    public boolean onSupportNavigateUp() {

        // Same exit as onBackPressed: opens FilmixMain when the screen was opened with from=left,
        // then finishes.
        if (fromLeft){
            startActivity(new Intent(this, FilmixMain.class));
        }
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Replaces the default back handling: super is not called, and the screen finishes after
     * optionally opening FilmixMain.
     */
    @Override
    public void onBackPressed() {
        if (fromLeft) {
            startActivity(new Intent(this, FilmixMain.class));
        }
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme comes from lh0.a's value and is set before super.onCreate and setContentView
        // so inflated views use it. White and Dark match as substrings, Black only as the whole
        // value ignoring case, and any other value keeps the default theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);

        fromLeft = Boolean.FALSE;
        if(getIntent().hasExtra("from")){
            // fromLeft is static, so it is reset above and set here only when the extra is
            // present.
            fromLeft = getIntent().getExtras().getString("from").equals("left");
        }
        // Lifts all thread checks, including main-thread network access.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ActionBar ab = getSupportActionBar();
        ab.t(true);
        setTitle(R.string.my_subscriptions);
        if (uc0.a(this)) {
            ab.C(ph0.a(this));
        }
        // pageUrl is static and may still hold a later-page URL from an earlier instance, so it is
        // reset to the template before the host from de.b is filled in.
        pageUrl = "%s/loader.php?do=subscriptions";
        host = de.b(this);
        pageUrl = String.format(pageUrl, host);
        baseUrl = pageUrl;
        // page restarts at 1; lastScrollEnd is an instance field and already starts at 0.
        page = 1;

        loadingLayout = findViewById(R.id.subs_loading);
        listView = findViewById(R.id.subs_list_view);
        // A tapped row opens Profile with the link at the same position under the extra u; a
        // failed lookup is silently ignored.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                try{
                    String ln = profileLinks.get(position);
                    Intent in = new Intent(Subscriptions.this, Profile.class);
                    in.putExtra("u", ln);
                    startActivity(in);
                }catch (Exception ignored){

                }
            }
        });

        // load the next page once the end of the list is reached
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (view.getId() == R.id.subs_list_view) {
                    // With an empty view, last and totalItemCount are both 0 and equal
                    // lastScrollEnd, so nothing loads. After a first page of 20 entries, scrolling
                    // to the bottom gives last 20, which differs from 0. page then becomes 2,
                    // pageUrl becomes baseUrl plus &cstart=2, and lastScrollEnd becomes 20, so
                    // further events at 20 do nothing until more entries arrive.
                    final int last = firstVisibleItem + visibleItemCount;
                    if (last == totalItemCount) {
                        if (lastScrollEnd != last) {
                            page++;
                            pageUrl = baseUrl + "&cstart=" + page;
                            lastScrollEnd = last;
                            loadSubscriptions();
                        }
                    }
                }
            }
        });



        gridView = findViewById(R.id.subs_grid_view);
        gridView.setDrawSelectorOnTop(true);

        // Same as the list click, but a failed lookup is logged.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try{
                    String ln = profileLinks.get(position);
                    Intent in = new Intent(Subscriptions.this, Profile.class);
                    in.putExtra("u", ln);
                    startActivity(in);
                }catch (Exception e){
                    Log.e("grd_item_sel_err", "err: "+e.getMessage());
                }
            }
        });

        // load the next page once the end of the grid is reached
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Same trigger as the list; page and lastScrollEnd are shared, so both views
                // advance one common page sequence.
                if (view.getId() == R.id.subs_grid_view) {
                    final int last = firstVisibleItem + visibleItemCount;
                    if (last == totalItemCount) {
                        if (lastScrollEnd != last) {
                            page++;
                            pageUrl = baseUrl + "&cstart=" + page;
                            lastScrollEnd = last;
                            loadSubscriptions();
                        }
                    }
                }
            }
        });

        // Both lists must exist before the first response reaches parseSubscriptions, so they are
        // created ahead of loadSubscriptions.
        itemHtml = new ArrayList<String>();
        profileLinks = new ArrayList<String>();
        loadSubscriptions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ae.a picks which of two column values applies, sc0.a for 1 and tc0.a for 2. A count of 0
        // means AUTO_FIT, a positive count is used as is, and a negative one leaves the grid's
        // current columns.
        if (ae.a(this)==1) {
            int cols = sc0.a(this);
            if (cols == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (cols > 0) {
                gridView.setNumColumns(cols);
            }
        }else if(ae.a(this)==2){
            int cols = tc0.a(this);
            if (cols == 0) {
                gridView.setNumColumns(GridView.AUTO_FIT);
            } else if (cols > 0) {
                gridView.setNumColumns(cols);
            }
        }
        // The first label shows the list and hides the grid, the second does the reverse; any
        // other value leaves both views as they are.
        switch (jb0.a(this)){
            case "Список":
                listView.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                break;
            case "Сетка":
                gridView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                break;
        }

        mu.e(this);

    }
}
