/*
 * Shows six horizontal rows of recent movies and serials that are fetched from an HTTP API one
 * after another. onCreate picks a theme, resets the request state, binds the first row and calls
 * loadUpdates. Each response is handled on the UI thread: it fills the current row, advances
 * categoryIndex, sets updatesPath to the next query and calls loadUpdates again, so only one
 * request is in flight at a time. shownIds is shared by all rows, so a title appears only in the
 * first row that lists it. Back or up navigation may open FilmixMain, the menu opens KPSearch, and
 * the row buttons open KPList.
 */
package com.pellato.kinopoisk.Views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellato.fx.FilmixMain;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.HttpClient;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.wp;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class KPMain extends AppCompatActivity {

    /**
     * The path, row index and shown ids belong to this screen, so a screen made again (on a
     * rotation) keeps its own chain; onCreate resets them before the first request. fromLeft is
     * static, so it outlives the activity instance.
     */
    private String updatesPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN";
    /**
     * Selects which row the next response fills (0 to 5); case 5 is the last and starts no further
     * request.
     */
    private Integer categoryIndex = 0;
    /**
     * Set only when the launching intent carries a "from" extra, so without that extra the value
     * left by an earlier launch stays in effect.
     */
    private static Boolean fromLeft = false;
    /**
     * Holds every added id wrapped in brackets, for example "[301][58]", and is checked with
     * contains on the bare id.
     */
    private String shownIds = "";

    /**
     * recyclerList and listCard point at the row being filled and are reassigned in each branch of
     * the category switch.
     */
    private RecyclerView recyclerList;
    private CardView listCard;
    private LinearLayoutManager layoutManager;
    private LinearLayout loadingView;

    // Each successful response fills the current category row and then requests the next category.
    private void loadUpdates() {
        // Shown at each request and hidden only in case 5, so if the chain stops early the loading
        // view stays visible.
        loadingView.setVisibility(View.VISIBLE);
        // The URL is the base address joined with updatesPath, which each handled response has
        // already switched to the next query before calling loadUpdates again.
        nm.f().u(new l60.a()
                .h(String.format("%s%s", "https://streamguard.cc", updatesPath)).b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {

            }

            @Override
            public void b(o5 call, final r70 response) {
                // When p() is false nothing is posted, so no row is filled and no further category
                // is requested.
                if (response.p()) {
                    // The body is read here, off the UI thread; views and adapters are only
                    // changed on the UI thread.
                    final String json = HttpClient.readBody(response);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // A response without an "updates" array throws here; the catch
                                // below only logs it, and the chain stops at this row.
                                JSONArray data = jsonObject.getJSONArray("updates");
                                List<String> updates = new ArrayList<>();
                                int i = 0;
                                while (i < data.length()) {
                                    JSONObject block = data.getJSONObject(i);
                                    // Entries that wrap their data in a "serial" object are
                                    // unwrapped, so the id and the stored JSON both come from that
                                    // inner object.
                                    if (block.has("serial")) {
                                        block = block.getJSONObject("serial");
                                    }

                                    // isNull is true both for a missing key and for a JSON null,
                                    // so such entries are skipped and never counted.
                                    if (!block.isNull("kinopoisk_id")) {
                                        String preId = block.getString("kinopoisk_id");
                                        // Skips titles already placed in this row or in an earlier
                                        // one.
                                        if (!shownIds.contains(preId)) {
                                            updates.add(block.toString());
                                            shownIds += String.format("[%s]", preId);
                                        }
                                        // Caps a row at 10 titles; setting i to the length makes
                                        // the i++ below end the loop. For example, if the tenth
                                        // title is found at i = 14 of 50, i becomes 50, then 51,
                                        // and the loop exits.
                                        if (updates.size() == 10) {
                                            i = data.length();
                                        }
                                    }
                                    i++;
                                }
                                // The adapter receives the JSON text of each kept entry; if no
                                // entry qualifies, the array is empty and the card is still shown.
                                wp adapter = new wp(KPMain.this, updates.toArray(new String[updates.size()]));
                                // Cases 0 to 4 set updatesPath before calling loadUpdates, because
                                // the new request reads that field when it builds its URL.
                                switch (categoryIndex) {
                                    case 0:
                                        // Row 0 uses the list, card and layout manager bound in
                                        // onCreate.
                                        recyclerList.setAdapter(adapter);
                                        listCard.setVisibility(View.VISIBLE);
                                        categoryIndex++;
                                        updatesPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN&category=Russian";
                                        loadUpdates();
                                        break;
                                    case 1:
                                        // Each later row is a different RecyclerView, so it needs
                                        // its own horizontal layout manager before the adapter is
                                        // set.
                                        recyclerList = findViewById(R.id.kp_rus_movies_list);
                                        recyclerList.setLayoutManager(new LinearLayoutManager(KPMain.this, LinearLayoutManager.HORIZONTAL, false));
                                        listCard = findViewById(R.id.kp_rus_movies_card);
                                        recyclerList.setAdapter(adapter);
                                        listCard.setVisibility(View.VISIBLE);
                                        categoryIndex++;
                                        updatesPath = "/api/serials_updates.json?api_token=YOUR_API_TOKEN";
                                        loadUpdates();
                                        break;
                                    case 2:
                                        recyclerList = findViewById(R.id.kp_serials_list);
                                        recyclerList.setLayoutManager(new LinearLayoutManager(KPMain.this, LinearLayoutManager.HORIZONTAL, false));
                                        listCard = findViewById(R.id.kp_serials_card);
                                        recyclerList.setAdapter(adapter);
                                        listCard.setVisibility(View.VISIBLE);
                                        categoryIndex++;
                                        updatesPath = "/api/serials_updates.json?api_token=YOUR_API_TOKEN&category=Russian";
                                        loadUpdates();
                                        break;
                                    case 3:
                                        recyclerList = findViewById(R.id.kp_rus_serials_list);
                                        recyclerList.setLayoutManager(new LinearLayoutManager(KPMain.this, LinearLayoutManager.HORIZONTAL, false));
                                        listCard = findViewById(R.id.kp_rus_serials_card);
                                        recyclerList.setAdapter(adapter);
                                        listCard.setVisibility(View.VISIBLE);
                                        categoryIndex++;
                                        updatesPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN&category=Anime";
                                        loadUpdates();
                                        break;
                                    case 4:
                                        recyclerList = findViewById(R.id.kp_anime_list);
                                        recyclerList.setLayoutManager(new LinearLayoutManager(KPMain.this, LinearLayoutManager.HORIZONTAL, false));
                                        listCard = findViewById(R.id.kp_anime_card);
                                        recyclerList.setAdapter(adapter);
                                        listCard.setVisibility(View.VISIBLE);
                                        categoryIndex++;
                                        updatesPath = "/api/serials_updates.json?api_token=YOUR_API_TOKEN&category=Anime";
                                        loadUpdates();
                                        break;
                                    case 5:
                                        recyclerList = findViewById(R.id.kp_anime_serial_list);
                                        recyclerList.setLayoutManager(new LinearLayoutManager(KPMain.this, LinearLayoutManager.HORIZONTAL, false));
                                        listCard = findViewById(R.id.kp_anime_serial_card);
                                        recyclerList.setAdapter(adapter);
                                        listCard.setVisibility(View.VISIBLE);
                                        // The last row hides the loading view and requests nothing
                                        // more, which ends the chain.
                                        loadingView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // getMessage() can be null, in which case the log reads "null/".
                                Log.e("catch", e.getMessage() + "/");
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // When the screen was opened with "from" set to "left", leaving it goes to FilmixMain
        // instead of only closing.
        if (fromLeft) {
            startActivity(new Intent(KPMain.this, FilmixMain.class));
        }
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (fromLeft) {
            startActivity(new Intent(KPMain.this, FilmixMain.class));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the views are built
        // with it. "White" and "Dark" match anywhere in the value, "Black" only as the whole value
        // in any case, and a value matching none keeps the default theme.
        if (lh0.a(KPMain.this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(KPMain.this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(KPMain.this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpmain);

        if (getIntent().hasExtra("from")) {
            // Any value other than "left" sets fromLeft to false.
            fromLeft = getIntent().getExtras().getString("from").equals("left");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.kp));
        getSupportActionBar().setSubtitle(getString(R.string.all_cats));

        // This must happen before loadUpdates, so the chain starts at the first category with no
        // titles filtered out.
        categoryIndex=0;
        updatesPath = "/api/movies_updates.json?api_token=YOUR_API_TOKEN";
        shownIds = "";
        loadingView=(LinearLayout)findViewById(R.id.kp_loading);

        recyclerList = findViewById(R.id.kp_movies_list);
        listCard = findViewById(R.id.kp_movies_card);
        layoutManager = new LinearLayoutManager(KPMain.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerList.setLayoutManager(layoutManager);

        loadUpdates();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.kp_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Search opens KPSearch, and the item is still passed to the superclass, whose result is
        // returned.
        if (id == R.id.kp_search) {
            startActivity(new Intent(KPMain.this, KPSearch.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();

        mu.e(KPMain.this);
    }

    /**
     * The clicked view's tag must hold integer text; parseInt throws NumberFormatException
     * otherwise. The number is passed to KPList as the int extra "id".
     */
    public void on_showmore_clicked(View v) {
        Intent a = new Intent(KPMain.this, KPList.class);
        a.putExtra("id", Integer.parseInt(v.getTag().toString()));
        KPMain.this.startActivity(a);
    }
}
