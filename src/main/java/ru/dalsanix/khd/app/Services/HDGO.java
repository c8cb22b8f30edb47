/*
 * Fetches an embed page, follows the iframe inside it, and scrapes HTML select lists of seasons
 * and episodes until a page with a media list gives video URLs, which are passed to or0.b along
 * with fileName and downloadTag. Control runs from loadPage to its response callback, then to
 * parseIframe for the first response only, then to handlePage or parseDirectFile, and from there
 * to parseSeasons, parseEpisodes or parseMediaQualities. Navigation state lives in static fields
 * that onCreate resets: stage, showingEpisodes, episodeChosen, baseUrl and currentUrl. The list
 * click handler moves stage from "s" to "e", and back or up returns to the cached season list
 * without a new request.
 */
package ru.dalsanix.khd.app.Services;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.internal.ct;
import okhttp3.internal.dy;
import okhttp3.internal.i1;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.o5;
import okhttp3.internal.PlaybackPositionDb;
import okhttp3.internal.or0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.QualityModePrefs;

import ru.dalsanix.khd.aps.R;

public class HDGO extends AppCompatActivity {

    /**
     * URL that loadPage fetches next; baseUrl holds the iframe URL, and season and episode query
     * strings are appended to it.
     */
    private static String currentUrl;
    private static String baseUrl;
    private static String title;
    private static String fileName;
    private static String slug;
    /**
     * Starts as "0", becomes "h_" + slug in onCreate and "h_<slug>s<season-1>e<index>" per
     * episode; it is handed to or0.b and or0.c.
     */
    private static String downloadTag = "0";
    /**
     * handlePage treats every value other than "s" as the episode stage.
     */
    private static String stage = "s"; //s=stage select season, e=select episode
    /**
     * True while the list shows episodes. It makes back and up return to the seasons, and it keeps
     * onActivityResult from finishing the screen.
     */
    private static boolean showingEpisodes;
    /**
     * Set after an episode click. The episode page still contains the season select, so this flag
     * forces it to be parsed for qualities.
     */
    private static boolean episodeChosen;
    private dy httpClient = new dy();

    //ui vars
    ListView listView;
    RelativeLayout loadingView;

    //values
    private static ArrayList<String> seasonNames = new ArrayList<>();
    /**
     * Option values in the same order as the shown episode list, so a clicked position picks the
     * value for the "e=" parameter.
     */
    private static ArrayList<String> episodeValues = new ArrayList<>();

    /**
     * seasonNumber is 1-based and used in URLs and file names; selectedSeason is 0-based and used
     * as a PlaybackPositionDb key. Clicking position 0 gives "1" and "0".
     */
    private static String seasonNumber;
    private static String selectedSeason;

    /**
     * Set only in onCreate and cleared by the first response, which is the only one routed to
     * parseIframe.
     */
    private boolean expectIframe;

    /**
     * Resolves one redirect hop before handing over. It opens the URL without following redirects
     * and sends a Range from byte 0 and a Referer made of the URL's own scheme, "://" and host. On
     * a 302 it passes the Location header to or0.b; otherwise it passes the original URL.
     */
    private void startDownload(String s) {
        ct progressDialog = new ct.e(HDGO.this)
                .i(R.string.getting_links)
                .I(true, 0)
                .K(true)
                .L();
        HttpURLConnection httpURLConnection = null;
        try {
            //get link of the file
            URL url = new URL(s);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // Without this, the connection would follow the redirect itself and getResponseCode
            // could never report 302.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestProperty("Accept", "*/*");
            httpURLConnection.setRequestProperty("Accept-Encoding", "identity;q=1, *;q=0");
            httpURLConnection.setRequestProperty("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.6,en;q=0.4,kk;q=0.2,tg;q=0.2");
            httpURLConnection.setRequestProperty("Connection", "keep-alive");
            httpURLConnection.setRequestProperty("Host", Uri.parse(s).getHost());
            httpURLConnection.setRequestProperty("Range", "bytes=0-");
            httpURLConnection.setRequestProperty("Referer", ""+Uri.parse(s).getScheme() + "://" + Uri.parse(s).getHost());
            httpURLConnection.connect();

            //test is it a redirection
            if (httpURLConnection.getResponseCode() == 302) {
                //if it is then start from location
                or0.b(this, httpURLConnection.getHeaderField("Location"), fileName, null, downloadTag, null, null, null);
            } else {
                //else start from initial url
                or0.b(this, s, fileName, null, downloadTag, null, null, null);
            }

            progressDialog.dismiss();
            httpURLConnection.disconnect();
        } catch (Exception e) {
            // On any failure the screen is left through super.onBackPressed, which skips this
            // class's own back handling that would show the seasons again.
            Toast.makeText(HDGO.this, R.string.error_while_getting_file, Toast.LENGTH_SHORT).show();
            super.onBackPressed();
            Log.e("ex", e.getMessage());
            progressDialog.dismiss();
            if (httpURLConnection != null) httpURLConnection.disconnect();
        }
    }

    /**
     * Called only for pages containing "media: [". A pending episode choice wins, because its page
     * still has the season select. Otherwise a season select means the seasons are listed while
     * stage is "s" and the episodes are listed after that. A page with no select is a single
     * video.
     */
    private void handlePage(String s) {
        if (episodeChosen) {
            parseMediaQualities(s);
            // Cleared so the next page is routed by its select elements again.
            episodeChosen = false;
        } else {
            if (s.contains("id=\"season\"")) {
                if (stage.equals("s")) {
                    parseSeasons(s);
                } else {
                    parseEpisodes(s);
                }
            } else {
                parseMediaQualities(s);
            }
        }
    }

    /**
     * Scans the options of the episode select. For each value=" it reads the value up to the
     * closing quote; value + 2 skips that quote and the '>'. The name runs to the next '<'. For
     * example, option value="5">Ep 5< gives "5" and "Ep 5". The rest of the text starts at that
     * '<', so the loop moves forward.
     */
    private void parseEpisodes(String s) {
        episodeValues = new ArrayList<String>();
        ArrayList<String> episodeNames = new ArrayList<String>();

        int i = 0;
        // If the page has no episode select, indexOf returns -1, substring throws, and loadPage's
        // catch shows the error and leaves.
        s = s.substring(s.indexOf("id=\"episode\""));
        String episodes = s.substring(0, s.indexOf("</select>"));
        while (episodes.contains("value=\"")) {
            String valueStart = episodes.substring(episodes.indexOf("value=\"") + 7);
            int value = valueStart.indexOf("\"");
            //get value
            String rest = valueStart.substring(value + 2);
            String epVal = valueStart.substring(0, value);
            episodeValues.add(epVal);

            //get name
            value = rest.indexOf("<");
            episodes = rest.substring(value);
            String episodeName = rest.substring(0, value);

            //add eye icon if watched
            if (PlaybackPositionDb.SeasonStore.hasEpisode("h_" + slug, selectedSeason, Integer.toString(i))) {
                episodeName = getResources().getString(R.string.eye) + " " + episodeName;
            }

            //add episodeName to episodes to view
            episodeNames.add(episodeName);

            i++;
        }

        loadingView.setVisibility(View.GONE);
        setTitle(getString(R.string.mw_choose_episode));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, episodeNames);
        listView.setAdapter(arrayAdapter);
    }

    /**
     * Takes the text after file:" up to the first ".mp4" and adds ".mp4" back. If ".mp4" is
     * missing, substring(0, -1) throws and the catch shows the error.
     */
    private void parseDirectFile(String s) {
        try {
            s = s.substring(s.indexOf("file:\"") + 6);
            s = s.substring(0, s.indexOf(".mp4"));
            or0.b(this, (s + ".mp4"), fileName, null, downloadTag, null, null, null);
            super.onBackPressed();
        } catch (Exception ignored) {
            Toast.makeText(HDGO.this, R.string.error_while_getting_file, Toast.LENGTH_SHORT).show();
            super.onBackPressed();
        }
    }

    /**
     * Uses the same option scan as parseEpisodes on the season select, but keeps only the option
     * text. The click handler builds season=position+1 from the list position, so the request
     * follows list order and ignores the option values.
     */
    private void parseSeasons(String s) {
        seasonNames = new ArrayList<String>();
        ArrayList<String> seasons = new ArrayList<String>();

        s = s.substring(s.indexOf("id=\"season\""));
        s = s.substring(0, s.indexOf("</select>"));

        while (s.contains("value=\"")) {
            String valueStart = s.substring(s.indexOf("value=\"") + 7);
            int value = valueStart.indexOf("\"");
            String rest = valueStart.substring(value + 2);
            String seasonVal = valueStart.substring(0, value);

            //get season name
            value = rest.indexOf("<");
            s = rest.substring(value);
            String season = rest.substring(0, value);
            seasons.add(season);
            // Also stored statically so back and up can show this list again later.
            seasonNames.add(season);
        }

        loadingView.setVisibility(View.GONE);
        setTitle(getString(R.string.mw_choos_season));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seasons);
        listView.setAdapter(arrayAdapter);
    }

    /**
     * The offset 19 is the length of the iframe marker. A protocol-relative "//" source gets
     * "https:". The source becomes both currentUrl and baseUrl, so later season and episode URLs
     * extend the iframe address, and then it is fetched.
     */
    private void parseIframe(String s) {
        try {
            String s1 = s.substring(s.indexOf("<body><iframe src=\"") + 19);
            s1 = s1.substring(0, s1.indexOf("\""));
            if (s1.startsWith("//")) s1 = "https:" + s1;
            currentUrl = s1.trim();
            baseUrl = s1.trim();
            loadPage();
            Log.e("uri", baseUrl);
        } catch (Exception ignored) {
            Log.e("catch", ignored.getMessage());
        }
    }

    /**
     * Cuts from "media: [" to the first "]" and collects each text starting with "http" up to the
     * next single quote. strings and urls are filled in step, so a dialog position i picks
     * urls.get(i). If the markers are missing, the substring calls throw and the catch shows the
     * error.
     */
    private void parseMediaQualities(String s) {
        loadingView.setVisibility(View.GONE);
        try {
            String videos = s.substring(s.indexOf("media: ["));
            videos = videos.substring(0, videos.indexOf("]"));
            ArrayList<String> strings = new ArrayList<String>();
            final ArrayList<String> urls = new ArrayList<String>();
            while (videos.contains("http")) {
                String urlStart = videos.substring(videos.indexOf("http"));
                int i = urlStart.indexOf("'");
                videos = urlStart.substring(i);
                String httpUrl = urlStart.substring(0, i);
                urls.add(httpUrl);
                //get quality
                String __ = httpUrl.substring(httpUrl.indexOf("/video/") + 7);
                __ = __.substring(__.indexOf("/") + 1);
                String lastchar = __.substring(0, __.indexOf("/"));
                String quality = "";

                // A digit outside 1–4 leaves quality empty, and an empty label is added for that
                // URL.
                switch (lastchar) {
                    case "1":
                        quality = "360p";
                        break;
                    case "2":
                        quality = "480p";
                        break;
                    case "3":
                        quality = "720p";
                        break;
                    case "4":
                        quality = "1080p";
                        break;
                }

                // Replaces the label with its string resource.
                switch (quality) {
                    case "360p":
                        quality = getString(R.string._360p);
                        break;
                    case "480p":
                        quality = getString(R.string._480p);
                        break;
                    case "720p":
                        quality = getString(R.string._720p);
                        break;
                    case "1080p":
                        quality = getString(R.string._1080p);
                        break;
                }

                strings.add(quality);

            }

            // Preference "0" asks the user, "1" takes the first listed URL and "2" takes the last;
            // any other value does nothing. An empty urls list throws in modes 1 and 2, and the
            // catch shows the error.
            switch (QualityModePrefs.a(this)) {
                case "0":
                    new ct.e(this)
                            .r(strings)
                            .M(R.string.mw_choose_quality)
                            .d(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    // Cancelling while the episode list is shown keeps the screen
                                    // open, so another episode can be picked.
                                    if (showingEpisodes == false) {
                                        HDGO.super.onBackPressed();
                                    }
                                }
                            })
                            .t(new ct.i() {
                                @Override
                                public void a(ct progressDialog, View view, int i, CharSequence charSequence) {
                                    String chosenUrl = urls.get(i);
                                    startDownload(chosenUrl);
                                }
                            })
                            .L();
                    break;
                case "1":
                    startDownload(urls.get(0));
                    break;
                case "2":
                    startDownload(urls.get(urls.size() - 1));
                    break;
            }

        } catch (Exception e) {
            Toast.makeText(HDGO.this, R.string.error_while_getting_file, Toast.LENGTH_SHORT).show();
            super.onBackPressed();
        }


    }

    /**
     * Same as onBackPressed: on the episode list it shows the cached seasons and resets the stage
     * flags instead of leaving.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (showingEpisodes == false) {
            super.onBackPressed();
        } else {
            setTitle(getString(R.string.mw_choos_season));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seasonNames);
            listView.setAdapter(arrayAdapter);
            stage = "s";
            episodeChosen = false;
            showingEpisodes = false;
        }
        return true;
    }

    /**
     * Shows the loading view and sends a GET with browser-style headers and a User-Agent from
     * i1.b. The callbacks switch to the UI thread before touching views. The first response goes
     * to parseIframe. Later ones go to handlePage if they contain "media: [", to parseDirectFile
     * if they contain file:", and otherwise to an error.
     */
    public void loadPage() {
        loadingView.setVisibility(View.VISIBLE);
        l60 request = new l60.a()
                .h(currentUrl)
                .a("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8")
                .a("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.6,en;q=0.4,kk;q=0.2")
                .a("Host", Uri.parse(currentUrl).getHost())
                .a("Referer", "https://hdgo.cx/")
                .a("Upgrade-Insecure-Requests", "1")
                .a("User-Agent", i1.b(this))
                .a("X-Compress", "null")
                .b();

        mu.e(this);

        httpClient.u(request).y(new q5() {
            @Override
            public void a(o5 call, final IOException e) {
                HDGO.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HDGO.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                        HDGO.super.onBackPressed();

                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                if (response.p()) {
                    final String result;
                    try {
                        // Read here, before runOnUiThread, so the runnable gets a final string. A
                        // read failure is passed to the failure callback above.
                        result = response.c().n();
                    } catch (IOException e) {
                        a(call, e);
                        return;
                    }
                    HDGO.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Log.e("result", result);
                                if (expectIframe) {
                                    expectIframe = false;
                                    parseIframe(result);
                                } else {
                                    if (result.contains("media: [")) {
                                        handlePage(result);
                                    } else {
                                        if (result.contains("file:\"")) {
                                            parseDirectFile(result);
                                        } else {
                                            Toast.makeText(HDGO.this, R.string.error_while_getting_file, Toast.LENGTH_SHORT).show();
                                            HDGO.super.onBackPressed();
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                Log.e("err", e.getMessage());
                                Toast.makeText(HDGO.this, R.string.error_while_getting_file, Toast.LENGTH_SHORT).show();
                                HDGO.super.onBackPressed();
                            }

                        }
                    });
                } else {
                    // A non-success response is closed before the screen is left.
                    response.close();
                    HDGO.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(HDGO.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                            HDGO.super.onBackPressed();
                        }
                    });

                }
            }
        });
    }

    /**
     * Passes the result on to or0.c with the current downloadTag. While episodes are shown the
     * screen stays open for another pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        or0.c(requestCode, resultCode, data, downloadTag);
        if (showingEpisodes == false) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (showingEpisodes == false) {
            super.onBackPressed();
        } else {
            setTitle(getString(R.string.mw_choos_season));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, seasonNames);
            listView.setAdapter(arrayAdapter);
            stage = "s";
            episodeChosen = false;
            showingEpisodes = false;
        }
    }

    /**
     * The theme must be set before super.onCreate; if the preference contains neither "White" nor
     * "Dark", the default theme stays. Static state is reset because it outlives earlier
     * instances.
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
        setContentView(R.layout.activity_hdgo2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        expectIframe = true;
        episodeChosen = false;
        seasonNames = new ArrayList<String>();
        stage = "s";
        showingEpisodes = false;
        loadingView = findViewById(R.id.hdgo_loading);
        loadingView.setVisibility(View.VISIBLE);
        this.listView = findViewById(R.id.hdgo_2_list_view);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position p in the season stage requests "?season=p+1". In the episode stage it
                // requests "?season=N&e=value". For seasonNumber "2" and position 2, fileName
                // becomes "Title (2x3)" and downloadTag becomes "h_<slug>s1e2". The episode is
                // marked watched at click time.
                switch (stage) {
                    case "s":
                        selectedSeason = Integer.toString(position);
                        currentUrl = baseUrl + "?season=" + (position + 1);
                        loadPage();
                        seasonNumber = "" + (position + 1);
                        stage = "e";
                        showingEpisodes = true;
                        break;
                    case "e":
                        currentUrl = baseUrl + "?season=" + seasonNumber + "&e=" + episodeValues.get(position);
                        loadPage();
                        episodeChosen = true;
                        fileName = title + " (" + seasonNumber + "x" + (position + 1) + ")";
                        downloadTag = "h_" + slug + "s" + (Integer.parseInt(seasonNumber) - 1) + "e" + position;
                        PlaybackPositionDb.SeasonStore.appendEpisode("h_"+ slug, selectedSeason, Integer.toString(position));
                        break;
                }
            }
        });
        // The slug is the last path segment with a trailing "/" dropped: ".../abc/" and ".../abc"
        // both give "abc", and downloadTag becomes "h_abc".
        baseUrl = getIntent().getExtras().getString("hdgo");
        currentUrl = baseUrl;
        try {
            if (baseUrl.endsWith("/")) {
                String _baseurl = currentUrl.substring(0, (currentUrl.length() - 1));
                slug = _baseurl.substring(_baseurl.lastIndexOf("/") + 1);
                downloadTag = "h_" + slug;
            } else {
                slug = currentUrl.substring(currentUrl.lastIndexOf("/") + 1);
                downloadTag = "h_" + slug;
            }
        } catch (Exception ignored) {
        }

        title = getIntent().getExtras().getString("t");
        fileName = title;
        setTitle(title);
        loadPage();
    }
}
