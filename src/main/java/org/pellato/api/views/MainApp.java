/*
 * Pages through a video list from Api. load builds a URL from criteria and startOffset, requests
 * it, and on the UI thread appends the parsed films to the videos list that the adapter and the
 * click handler share. The scroll listener adds 20 to startOffset and calls load when the last row
 * is visible. show resets the criteria, the list, the offset and the scroll marker, then loads
 * page zero. A reply is applied only while its URL still equals one rebuilt from the current
 * criteria and offset. The list or grid view is chosen once, in onCreate.
 */
package org.pellato.api.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.ct;
import okhttp3.internal.jb0;
import okhttp3.internal.l60;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.tv;
import okhttp3.internal.vv;
import okhttp3.internal.VideoApiGridAdapter;
import okhttp3.internal.VideoApiListAdapter;

import org.pellato.api.helpers.Api;

import ru.dalsanix.khd.aps.R;

/**
 * Main screen of the videos API, which SplashScreen opens in start mode 1 (its "use_proxy" extra
 * is not needed here): the newest videos, or those of one criterion that Api offers (genre,
 * country, year, rating from), 20 a page, the next page on reaching the end. A tap opens the
 * video's Profile; the menu opens Search and a random video.
 */
public class MainApp extends AppCompatActivity {

    /**
     * The adapter reads this same list, so any change here must be followed by
     * notifyDataSetChanged on the UI thread.
     */
    private final List<tv> videos = new ArrayList<>();
    /** Appended to Api.buildVideosUrl, e.g. "&genre=7"; "" lists every video. */
    private String criteria = "";
    /**
     * Offset of the page last requested: 0, 20, 40 and so on.
     */
    private int startOffset;
    /** Item count that last asked for a page, so that the end of the list asks once. */
    private int lastScrollEnd;
    private VideoApiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_app);
        AbsListView itemsView;
        // Only the exact text "Список" selects the list view; any other value, including a
        // different spelling, gives the grid.
        if (jb0.a(this).equals("Список")) {
            itemsView = findViewById(R.id.main_app_list);
            adapter = new VideoApiListAdapter(this, videos);
        } else {
            itemsView = findViewById(R.id.main_app_grid);
            // The grid adapter goes into a VideoApiListAdapter field, so the code compiles only
            // while it is a subtype of that class.
            adapter = new VideoApiGridAdapter(this, videos);
        }
        // Only the chosen view is made visible here.
        itemsView.setVisibility(View.VISIBLE);
        itemsView.setAdapter(adapter);
        itemsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An adapter position is used directly as an index into videos. The whole tv
                // travels as the Serializable "movie" extra.
                startActivity(new Intent(MainApp.this, Profile.class).putExtra("movie", videos.get(position)));
            }
        });
        itemsView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 20 rows, first 12 and 8 visible add up to 20, and 20 is above
                // lastScrollEnd 0, so the marker becomes 20 and offset 20 is requested. Later
                // callbacks with the total still at 20 do nothing. With an empty list 0 is not
                // above 0, so no page is requested, and a page that returns empty leaves the total
                // unchanged and ends paging.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > lastScrollEnd) {
                    lastScrollEnd = totalItemCount;
                    // The offset moves before load, because load reads startOffset to build the
                    // URL.
                    startOffset += 20;
                    load();
                }
            }
        });
        // The first page: empty criteria at offset 0.
        load();
    }

    /** Asks for the page at startOffset; a reply for a criterion or page no longer wanted is dropped. */
    private void load() {
        // For example, criteria "&genre=7" at offset 40 gives "&genre=7&start=40" to append.
        final String url = Api.buildVideosUrl(criteria + "&start=" + startOffset);
        nm.f().u(new l60.a().h(url).b()).y(new q5() {
            @Override
            public void a(o5 call, final IOException e) {
                // Both callback branches post to the UI thread before showing a toast or touching
                // the list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainApp.this, String.format(getString(R.string.api_search_error), e.getMessage()), Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) throws IOException {
                // The body is read before posting, so reading the response stays off the UI
                // thread.
                final String body = response.c().n();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The URL is rebuilt from the current state. If show or a scroll has
                        // changed the criteria or offset since the request, this reply is dropped,
                        // for example an old genre's page arriving after a reset.
                        if (!url.equals(Api.buildVideosUrl(criteria + "&start=" + startOffset))) {
                            return;
                        }
                        try {
                            videos.addAll(vv.a(body));
                            adapter.notifyDataSetChanged();
                            // The message appears only when nothing has loaded at all, so an empty
                            // later page shows none.
                            if (videos.isEmpty()) {
                                Toast.makeText(MainApp.this, R.string.filmix_search_not_found, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(MainApp.this, String.format(getString(R.string.api_search_error), e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }

    /** Starts the list again for a criterion; the subtitle names it. */
    private void show(String newCriteria, CharSequence subtitle) {
        criteria = newCriteria;
        // Clearing and notifying before load keeps rows of the old criterion from staying on
        // screen while the new page loads.
        videos.clear();
        adapter.notifyDataSetChanged();
        startOffset = 0;
        // Resetting the marker to 0 lets the end of the new list trigger paging again; a leftover
        // value such as 60 would block it until the list grew past 60.
        lastScrollEnd = 0;
        D().C(subtitle);
        load();
    }

    /** A list of the criterion's values; genres and countries go to the API by their ids. */
    private void choose(final CharSequence title, String[] values, final String param) {
        new ct.e(this)
                .N(title)
                .s(values)
                .t(new ct.i() {
                    @Override
                    public void a(ct dialog, View itemView, int position, CharSequence text) {
                        String value = text.toString();
                        // Genre and country labels are swapped for API ids; years and ratings go
                        // as shown. Choosing "Drama" from the genres list gives "&genre=" plus its
                        // id, with the subtitle "Genres: Drama".
                        if (param.equals("&genre=")) {
                            value = Api.getGenreId(value);
                        } else if (param.equals("&country=")) {
                            value = Api.getCountryId(value);
                        }
                        show(param + value, title + ": " + text);
                    }
                })
                .L();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_app, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_app_search:
                new ct.e(this)
                        .M(R.string.search)
                        .o(getString(R.string.search_hint), "", false, new ct.h() {
                            @Override
                            public void a(ct dialog, CharSequence input) {
                                // The typed text and the "&q=" parameter go to Search; this
                                // screen's list and criteria stay unchanged.
                                Search.launch(MainApp.this, input.toString(), "&q=");
                            }
                        })
                        .G(R.string.search)
                        .L();
                return true;
            case R.id.main_app_genres:
                choose(item.getTitle(), Api.getGenres(), "&genre=");
                return true;
            case R.id.main_app_countries:
                choose(item.getTitle(), Api.getCountries(), "&country=");
                return true;
            case R.id.main_app_years:
                choose(item.getTitle(), Api.getYears(), "&year=");
                return true;
            case R.id.main_app_rating:
                choose(item.getTitle(), Api.getOneToTen(), "&rating=");
                return true;
            case R.id.main_app_random:
                Api.openRandomVideo(this);
                return true;
            case R.id.main_app_reset:
                // Empty criteria list every video again from offset 0, with a null subtitle.
                show("", null);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
