/*
 * Resolves a video from JSON extras, or from a search page through the isMainPage branch. For a
 * serial it scrapes the season tabs, fetches each season's episode list as JSON that wraps HTML,
 * and finally loads a player page; the URL after "file: '" on that page is passed to or0.b. The
 * stage is held in the static flags isMainPage, playerStage, seasonStage and episodeStage.
 * handleResponse checks them in that order, so the first true flag chooses the parser. The list
 * click handler and onCreate set the flags, and back or up from the episode list redisplays the
 * cached seasonNames.
 */
package ru.dalsanix.khd.app.Services;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.internal.ct;
import okhttp3.internal.dy;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.o5;
import okhttp3.internal.PlaybackPositionDb;
import okhttp3.internal.or0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;

import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class UAKino extends AppCompatActivity {


    //values
    private static boolean episodesShown;
    /**
     * Static, so onCreate resets it along with the other stage flags.
     */
    private static boolean isMainPage = true;
    private static boolean playerStage;
    private static boolean seasonStage;
    private static boolean episodeStage;
    private static String url;
    private static String fileName;
    private static String downloadTag = "0";
    private static String title;
    /**
     * seasonNames and seasonUids are filled in step, so a clicked season index picks its uid.
     */
    private static ArrayList<String> seasonNames;
    private static ArrayList<String> seasonUids;
    /**
     * episodeNames and episodeIds are filled in step, so a clicked episode index picks its id.
     */
    private static ArrayList<String> episodeNames;
    private static ArrayList<String> episodeIds;
    /**
     * seasonNumber is 1-based for file names; selectedSeason is 0-based for PlaybackPositionDb
     * keys.
     */
    private static String seasonNumber;
    private static String selectedSeason;

    //UI vars
    RelativeLayout loadingView;
    ListView listView;
    /**
     * Created only by an episode click, which is why the error paths check for null before
     * dismissing it.
     */
    ct progressDialog;

    private static dy httpClient = new dy();

    /**
     * Redisplays the seasons and sets isMainPage false, so the next response is not parsed as a
     * search page.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (episodesShown == false) {
            super.onBackPressed();
        } else {
            setTitle(getString(R.string.mw_choos_season));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seasonNames);
            listView.setAdapter(arrayAdapter);
            seasonStage = true;
            episodeStage = false;
            episodesShown = false;
            playerStage = false;
            isMainPage = false;
        }
        return true;
    }

    /**
     * Sends a plain GET for the static url. Failure or a non-success status dismisses
     * progressDialog if it exists, shows a toast and leaves. On success the body goes to
     * handleResponse on the UI thread, and exceptions from reading or handling are caught and
     * ignored.
     */
    public void loadPage() {
        mu.e(UAKino.this);
        l60 request = new l60.a()
                .h(url)
                .b();

        httpClient.u(request).y(new q5() {
            @Override
            public void a(o5 call, final IOException e) {
                UAKino.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(UAKino.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                        UAKino.super.onBackPressed();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                if (response.p()) {
                    try {
                        final String result = response.c().n();
                        UAKino.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    handleResponse(result);
                                } catch (Exception ignored) {}
                            }
                        });
                    } catch (Exception ignored) {}
                } else {
                    response.close();
                    UAKino.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) progressDialog.dismiss();
                            Toast.makeText(UAKino.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                            UAKino.super.onBackPressed();
                        }
                    });

                }
            }
        });
    }

    /**
     * Uses the first true stage flag to choose how to parse s.
     */
    public void handleResponse(String s) {
        if (isMainPage) {
            if (s.contains("<a href=\"video/")) {
                try {
                    // +9 skips the href opening, leaving "video/…". dummy drops the 6-character
                    // "video/", and id is the text before the first '-'. For example,
                    // "video/123-name" gives id "123".
                    String infoForEasyWay = s.substring(s.indexOf("<a href=\"video/") + 9);
                    int u = infoForEasyWay.indexOf("\"");
                    // This local shadows the static field, so the code below writes the field
                    // through this.url.
                    String url = infoForEasyWay.substring(0, u);
                    String dummy = infoForEasyWay.substring(6, u);
                    String id = dummy.substring(0, dummy.indexOf("-"));

                    String typeString = s.substring(s.indexOf("title_label\">") + 13);
                    String type = typeString.substring(0, typeString.indexOf("<"));
                    // A type label equal to either of the two serial labels goes to the season
                    // page; anything else goes straight to the player with mid=id.
                    if (type.equals("Сериал") | type.equals("Мультсериал")) {
                        seasonStage = true;
                        isMainPage = false;
                        this.url = "https://yadoma.tv/"+url;
                        loadPage();
                    } else {
                        this.url = "https://api.yadoma.tv/ifr_player.php?mid=" + id + "&type=html5&r=core";
                        downloadTag = "y_" + id;
                        loadPage();
                        isMainPage = false;
                        playerStage = true;
                    }

                } catch (Exception e) {
                }


            } else {
                Toast.makeText(this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                UAKino.super.onBackPressed();
            }
        } else {
            if (playerStage) {
                try {
                    if (s.contains("file: '")) {
                        // The URL runs from "file: '" to the next single quote; a
                        // protocol-relative "//" gets "http:".
                        s = s.substring(s.indexOf("file: '") + 7);
                        String vid = s.substring(0, s.indexOf("'"));
                        if (vid.startsWith("//")) {
                            vid = "http:" + vid;
                        }
                        or0.b(this, vid, fileName, null, downloadTag, null, null, null);
                        loadingView.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    } else
                    {
                        if (progressDialog != null) progressDialog.dismiss();
                        Toast.makeText(this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                        UAKino.super.onBackPressed();
                    }
                } catch (Exception ignored) {

                }

            } else {
                if (seasonStage) {
                    try {
                        // For each "season-tab-btn", the uid follows data-season-uid=" (17
                        // characters) up to the quote. The name is the text after the next
                        // "</span>" up to '<', trimmed. s is cut past each match, so the loop
                        // ends.
                        while (s.contains("season-tab-btn")) {
                            s = s.substring(s.indexOf("season-tab-btn"));
                            String seasonUid = s.substring(s.indexOf("data-season-uid=\"") + 17);
                            int u = seasonUid.indexOf("\"");
                            s = seasonUid.substring(u);
                            seasonUid = seasonUid.substring(0, u);
                            seasonUids.add(seasonUid);

                            String seasonName = s.substring(s.indexOf("</span>") + 7);
                            int t = seasonName.indexOf("<");
                            s = seasonName.substring(t);
                            seasonName = seasonName.substring(0, t).trim();
                            seasonNames.add(seasonName);
                        }
                        setTitle(getString(R.string.mw_choos_season));
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seasonNames);
                        listView.setAdapter(arrayAdapter);
                        loadingView.setVisibility(View.GONE);
                    } catch (Exception ignored) {

                    }

                } else {
                    if (episodeStage) {
                        try {
                            // The response is JSON whose "content" string holds the episode HTML.
                            JSONObject episodesList = new JSONObject(s);
                            s = episodesList.getString("content");
                            episodeNames = new ArrayList<String>();
                            episodeIds = new ArrayList<String>();
                            int i = 0;
                            while (s.contains("data-uid=\"")) {
                                // The id runs to the closing quote. The name starts a fixed 15
                                // characters past that quote, runs to the next quote, and is
                                // prefixed with the episode string resource; s continues from that
                                // quote.
                                String id = s.substring(s.indexOf("data-uid=\"") + 10);
                                int u = id.indexOf("\"");
                                String name = id.substring(u + 15);
                                id = id.substring(0, u);

                                // Same key and indices as the PlaybackPositionDb.SeasonStore.appendEpisode call in the episode click,
                                // so the eye mark matches what was opened.
                                boolean watched = PlaybackPositionDb.SeasonStore.hasEpisode("y_" + id, selectedSeason, Integer.toString(i));

                                episodeIds.add(id);
                                int t = name.indexOf("\"");
                                String episodeName = getString(R.string.episode) + name.substring(0, t);
                                //add eye icon if watched
                                if (watched) {
                                    episodeName = getResources().getString(R.string.eye) + " " + episodeName;
                                }
                                episodeNames.add(episodeName);
                                s = name.substring(t);
                                i++;
                            }

                            setTitle(getString(R.string.mw_choose_episode));
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, episodeNames);
                            listView.setAdapter(arrayAdapter);
                            loadingView.setVisibility(View.GONE);
                            // From now on back and up return to the seasons and onActivityResult
                            // keeps the screen open.
                            episodesShown = true;
                        } catch (Exception ignored) {
                        }

                    }
                }
            }
        }
    }

    /**
     * Passes the result on to or0.c with the current downloadTag, and finishes unless the episode
     * list is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        or0.c(requestCode, resultCode, data, downloadTag);
        if (episodesShown == false) {
            finish();
        }
    }

    /**
     * See onSupportNavigateUp; outside the episode list it leaves normally.
     */
    @Override
    public void onBackPressed() {
        if (episodesShown == false) {
            super.onBackPressed();
        } else {
            setTitle(getString(R.string.mw_choos_season));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seasonNames);
            listView.setAdapter(arrayAdapter);
            seasonStage = true;
            episodeStage = false;
            episodesShown = false;
            playerStage = false;
            isMainPage = false;
        }
    }

    /**
     * The theme is set before super.onCreate. The lists and stage flags are recreated because they
     * are static and survive earlier instances.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else {
            if (lh0.a(this).contains("Dark")) {
                setTheme(R.style.AppDarkTheme_actionBar);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uakino);
        seasonUids = new ArrayList<String>();
        seasonNames = new ArrayList<String>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        episodesShown = false;
        isMainPage = true;
        playerStage = false;
        seasonStage = false;
        episodeStage = false;
        loadingView = findViewById(R.id.uakino_loading);
        listView = findViewById(R.id.uakino_list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A season click fetches the uid's episode list and moves to the episode stage. An
                // episode click with seasonNumber "2" and i 4 gives fileName "Title (2x5)".
                // downloadTag "y_"+id is also the PlaybackPositionDb key, matching the lookup that
                // marks watched episodes.
                if (seasonStage) {
                    selectedSeason = Integer.toString(i);
                    seasonNumber = Integer.toString((i+1));
                    url = "http://api.yadoma.tv/season_series.php?uid="+seasonUids.get(i);
                    loadPage();
                    seasonStage = false;
                    episodeStage = true;
                    loadingView.setVisibility(View.VISIBLE);
                } else {
                    if (episodeStage) {
                        fileName = title + " (" + seasonNumber + "x" + Integer.toString((i + 1)) + ")";
                        String id = episodeIds.get(i);
                        url = "https://api.yadoma.tv/ifr_player.php?mid=" + id + "&type=html5&r=core";
                        downloadTag = "y_" + id;
                        PlaybackPositionDb.SeasonStore.appendEpisode(downloadTag, selectedSeason, Integer.toString(i));
                        loadPage();
                        playerStage = true;
                       progressDialog = new ct.e(UAKino.this)
                                .I(true, 0)
                                .K(true)
                                .i(R.string.u_getting_url_for_file)
                                .e(false)
                                .L();
                    }
                }
            }
        });
        // The "json" extra supplies isSerial, "u" (the serial page path), "id" and "t" (the
        // title). A missing extra or a missing key throws and the screen finishes.
        try {
            String j = getIntent().getExtras().getString("json");
            JSONObject jsonObject = new JSONObject(j);
            if (jsonObject.getBoolean("isSerial")) {
                seasonStage = true;
                isMainPage = false;
                url = "https://yadoma.tv/"+jsonObject.getString("u");
                loadPage();
            } else {
                url = "https://api.yadoma.tv/ifr_player.php?mid=" + jsonObject.getString("id") + "&type=html5&r=core";
                downloadTag = "y_" + jsonObject.getString("id");
                loadPage();
                isMainPage = false;
                playerStage = true;
            }
            title = jsonObject.getString("t");
            fileName = title;
            // The title bar shows a fixed string and the subtitle shows the video title.
            setTitle(R.string.video_from_yadoma);
            getSupportActionBar().setSubtitle(title);
        } catch (Exception ignored) {
            finish();
        }

    }
}
