/*
 * Finds a title on a video site and plays it. A search by name, or a direct name id from the
 * intent, picks the matching movie or series; a series then shows a season list and an episode
 * list in one ListView. The chosen item's page is loaded in a WebView that is never added to the
 * layout, and the client_time value from the page's own request is reused to ask for the stream
 * address, which goes to or0.b. Every request handles its result on the UI thread via
 * runOnUiThread. The showing/loading/playing flags decide how each response and each list tap is
 * read.
 */
package ru.dalsanix.khd.app.Services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.SeasonsEpisodesAdapter;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.ShowsDatabase;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.PlaybackPositionDb;
import okhttp3.internal.or0;
import okhttp3.internal.RememberTranslationPrefs;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.vq0;
import okhttp3.internal.zh0;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

/**
 * Statics such as pageUrl, episodeKey, seasonIndex and savedPosition outlive one instance of the
 * activity, so onCreate and the handlers reset or overwrite them before they are read.
 */
public class Zona extends AppCompatActivity
{
    private  ListView listView;
    /**
     * Both the address the WebView opens in openPlayer and the Referer sent by loadVideo, so the
     * two requests name the same page.
     */
    private static String pageUrl;
    /**
     * The address loadSeasons requests. It is either the series root (season list) or the root
     * plus "/season-N" (episode list).
     */
    private  String seriesUrl;
    /**
     * Series root kept apart from seriesUrl so each season tap builds its URL from the root and
     * not from the last season URL.
     */
    private  String seriesBaseUrl;
    /**
     * Key for ShowsDatabase, built as "zona_" plus the site name id; it holds the last tapped
     * season position under "s".
     */
    private static String storageKey;
    private static String videoTitle;
    /**
     * Id passed to or0.b and or0.c for the current playback. It is "z_<id>" for a movie and
     * "z_<id>s<season>e<episode>" for an episode.
     */
    private static String episodeKey = "0";
    protected static String baseUrl;
    private String itemName;
    /**
     * Numeric site id as text. parseSearchResults overwrites it for every item it reads, not only
     * for the match.
     */
    private  String itemId;

    /**
     * In search mode this and year must both equal an item's serial and year fields for that item
     * to be chosen.
     */
    private boolean isSerial;
    private int year;

    /**
     * Season rows kept after the season list is shown, so back navigation can rebuild the list
     * without a new request.
     */
    private  ArrayList<String> seasonTitles;
    /**
     * Parallel to the episode rows: entry n is the mobi_link_id of row n, read by the list click
     * handler.
     */
    private  ArrayList<Integer> linkIds;
    private static int seasonIndex;

    /**
     * Which list is on screen, as read by the click handler: true while season rows are shown.
     */
    private boolean showingSeasons = false;
    private boolean showingEpisodes = false;
    /**
     * Tells parseContent how to read the next loadSeasons response: as a season count when this is
     * true, as episodes when loadingEpisodes is true.
     */
    private boolean loadingSeasons = false;
    private boolean loadingEpisodes = false;
    /**
     * Set when the episode list is shown, not only when playback starts. While true, back returns
     * to the season list instead of closing the activity.
     */
    private boolean playingEpisode = false;
    private static String savedExtra;
    /**
     * Zero-based position of the last season tapped, or null when none is stored. A non-null value
     * can reopen that season automatically in parseContent.
     */
    private static Integer savedPosition;
    private String suggestUrl = "https://zonavideo.org/ajax/suggest/%D0%B8%D0%BD%D1%82%D0%B5%D1%80%D0%BD%D1%8B";


    RelativeLayout loadingView;
    /**
     * Counts finished episode playbacks in onActivityResult, cycling 0, 1, 2, 0.
     */
    private int adCounter = 0;


    static
    {
        new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    }

    public Zona()
    {
        new dy();
    }
    
    /**
     * Keeps chars below 0x7f as they are and URL-encodes every other char on its own as UTF-8. For
     * example "aé" becomes "a%C3%A9".
     */
    public static String encodeUnicode(String str) throws UnsupportedEncodingException
    {
		StringBuilder builder = new StringBuilder();
		char ch;
		char[] arr = str.toCharArray();
		for (char ar : arr)
		{
			ch = ar;
			if (ch < 0x7f)
			{
				builder.append(ch);
			}
			else
			{
				builder.append(URLEncoder.encode(String.valueOf(ch), "utf8"));
			}
		}
		return builder.toString();
    }
    
    /**
     * Treats the literal text "null" like a missing value, so both null and "null" give true.
     */
    public static boolean isEmptyOrNull(String text) 
    {
        return text == null || text.isEmpty() || text.equals("null"); 
    }
    
    /**
     * Asks for the movie record by site name id and opens the player with its movie.mobi_link_id.
     * Both outcomes are handled inside runOnUiThread because openPlayer builds a WebView and shows
     * a dialog. Any parse error or missing key shows the not-found toast and leaves the screen.
     */
    private void loadMovie(final String nameId) 
    {
        final l60 httpRequest = new l60.a()
                .h(baseUrl + "/movies/" + nameId)
                .a("Accept", "application/json, text/javascript, **; q=0.01")
                .a("User-Agent", vq0.a())
                .a("Cookie", "RCPC=" + zh0.a())
                .a("X-Requested-With", "XMLHttpRequest")
                .b();

        nm.f().u(httpRequest).y(new q5() 
        {
            @Override
            public void a(o5 call, IOException e)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                        Zona.super.onBackPressed();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            final JSONObject result = new JSONObject(response.c().n());
                            final int linkId = result.getJSONObject("movie").getInt("mobi_link_id");
                            openPlayer(linkId);
                        }
                        catch (Exception ignored)
                        {
                            Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                            Zona.super.onBackPressed();
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the stream address for a link id, using the client_time taken from the WebView's
     * own page traffic. It sends the WebView's user agent and the page as Referer so the request
     * matches the page session. On a response the WebView and dialog are released first, then the
     * "url" field is handed to or0.b with itemName and episodeKey. Errors only show a toast and
     * keep the activity open.
     */
    private void loadVideo(final int id, final String time, final WebView wv, final ct dialog) {
        final l60 httpRequest = new l60.a()
                .h(baseUrl + "/ajax/video/" + id + "?client_time=" + time)
                .a("accept", "application/json, text/javascript, */*; q=0.01")
                .a("referer", pageUrl)
                .a("user-agent", wv.getSettings().getUserAgentString())
                .a("x-requested-with", "XMLHttpRequest")
                .b();

        nm.f().u(httpRequest).y(new q5() {

            // Shared cleanup for a network failure: it frees the WebView and closes the progress
            // dialog before the toast.
            private void showLoadError(WebView wv, ct dialog)
            {
                 wv.destroy();
                    dialog.cancel();
                    Toast.makeText(Zona.this, "cannot load file", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(() -> showLoadError( wv, dialog));
            }

            @Override
            public void b(o5 call, r70 response) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            wv.destroy();
                            dialog.cancel();

                            final String respData = response.c().n();
                            final JSONObject json = new JSONObject(respData);

                            or0.b(Zona.this, json.getString("url"), itemName, null, episodeKey, null, null, null);
                        } catch (Exception ignored) {
                            Toast.makeText(Zona.this, "cannot load file", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Picks the first item whose year and serial flag equal the ones from the intent. For example,
     * with year 2010, isSerial false and items
     * [{serial:true,year:2010},{serial:false,year:2010,name_id:"x",id:5}], the second item
     * matches, giving episodeKey "z_5" and pageUrl baseUrl/movies/x. A match either starts the
     * season list or loads the movie. No match, or a parse error, shows the not-found toast and
     * leaves.
     */
    private void parseSearchResults(String data) 
    {
        try 
        {
            final JSONObject json   = new JSONObject(data);
            final JSONArray items   = json.getJSONArray("items");
            boolean found = false;

            if (items.length() > 0) 
            {
                for (int i = 0; items.length() > i; i++) 
                {
                    final JSONObject item = items.getJSONObject(i);

                    final boolean isSerial      = item.getBoolean("serial");
                    final int year              = item.getInt("year");
                    final String nameId         = item.getString("name_id");
                    // Runs for every item before the match test, so itemId and itemName end up
                    // holding the last item read.
                    itemId = Integer.toString(item.getInt("id"));

                    itemName = nameId;

                    if (this.year == year && this.isSerial == isSerial) 
                    {
                        found = true;
                        // Forces the loop to end after this pass, so later items with the same
                        // year and type cannot override the first match.
                        i = items.length();
                        storageKey = "zona" + "_" + nameId;
                        if (ShowsDatabase.isSaved(storageKey)) {
                            // Restores the last tapped season for this title. parseContent may
                            // later click it on the user's behalf.
                            savedPosition = Integer.parseInt(ShowsDatabase.getSavedData(storageKey).get("s"));
                        }
                        if (isSerial) 
                        {
                            seriesUrl = baseUrl + "/tvseries/" + nameId;
                            seriesBaseUrl = seriesUrl;
                            pageUrl = seriesUrl;

                            setTitle(getString(R.string.mw_choos_season));
                            loadingSeasons = true;

                            loadSeasons();
                        } 
                        else 
                        {
                            pageUrl = baseUrl + "/movies/" + nameId;
                            episodeKey = "z_" + itemId;
                            loadMovie(nameId);
                        }

                    }
                }
            }
            else 
            {
                Toast.makeText(this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                super.onBackPressed();
            }

            if (!found) 
            {
                Toast.makeText(this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                super.onBackPressed();
            }
        } 
        catch (Exception e) 
        {
            Toast.makeText(this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
            super.onBackPressed();
        }
    }

    /**
     * Mirrors onBackPressed but returns true. From the episode list it shows the stored season
     * rows again and resets the flags so the next tap is read as a season choice; otherwise it
     * leaves the activity.
     */
    @Override
    public boolean J() {
        if (!playingEpisode) {
            super.onBackPressed();
        } else {
            setTitle(getString(R.string.mw_choos_season));
            SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, seasonTitles);
            listView.setAdapter(adapter);
            showingSeasons = true;
            showingEpisodes = false;
            loadingSeasons = true;
            loadingEpisodes = false;
            playingEpisode = false;
        }
        return true;
    }

    /**
     * Sends the title search built in onCreate. A failed call, or a response for which
     * response.p() is false, shows the not-found toast and leaves. Otherwise the body is parsed on
     * the UI thread by parseSearchResults.
     */
    public void loadSuggestions() {
        final l60 httpRequest = new l60.a()
                .h(suggestUrl)
                .a("Accept", "application/json, text/javascript, */*; q=0.01")
                .a("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.5,en;q=0.3")
                .a("X-Requested-With", "XMLHttpRequest")
                .a("User-Agent", vq0.a())
                .a("Cookie", "RCPC=" + zh0.a())
                .a("Host", Uri.parse(suggestUrl).getHost())
                .a("Referer", suggestUrl)
                .b();

        nm.f().u(httpRequest).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                        Zona.super.onBackPressed();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                if (response.p()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                String s = response.c().n();
                                parseSearchResults(s);
                            }catch (Exception ignored) 
                            {
                                Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                                Zona.super.onBackPressed();
                                
                            }

                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                            Zona.super.onBackPressed();
                        }
                    });
                }

            }
        });

    }

    /**
     * Shows a progress dialog, then loads pageUrl in a WebView with JavaScript and DOM storage
     * enabled. The dialog and WebView are passed on to loadVideo, which releases both once the
     * stream request ends.
     */
    protected void openPlayer(int linkId) {
        final ct dialog = new ct.e(this)
                .I(true, 10)
                .K(true)
                .c();

        dialog.show();

        final WebView wv = new WebView(this);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow redirects and navigations itself, so the
                // page can go on to issue its own requests.
                return false;
            }

            private void requestVideo(int linkId, String client_time, WebView wv, ct loadingDialog) {
                loadVideo(linkId, client_time, wv, loadingDialog);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {

               
                    // The page's own request carries the client_time needed by the video API
                    try {
                        if (url.contains("client_time=")) {
                            final String parsedTime = Uri.parse(url).getQueryParameter("client_time");

                            // Each page request that carries client_time starts its own loadVideo
                            // with the same link id, dialog and WebView.
                            runOnUiThread(() -> requestVideo(linkId, parsedTime, view, dialog));

                        }
                    } catch (Exception ignored) {
                    }

                    // Replace ad and analytics scripts with an empty stub
                    if (
                            url.contains("yandex") ||
                                    url.contains("yastatic") ||
                                    url.contains("google") ||
                                    url.endsWith("context.js") ||
                                    url.endsWith("yadro.ru") ||
                                    url.contains("doubleclick") ||
                                    url.endsWith("adsbygoogle.js")
                    ) {

                        try {
                            // Serves a one-line JavaScript comment in place of the matched script,
                            // so the page gets a valid, empty response and the real request is not
                            // made.
                            return new WebResourceResponse("text/javascript", "UTF-8",
                                    new ByteArrayInputStream("// script blocked".getBytes("UTF-8")));
                        } catch (Exception e) {
                            return super.shouldInterceptRequest(view, url);

                        }

                    }

                

                return super.shouldInterceptRequest(view, url);
            }
        });

        // pageUrl must already be set for the chosen movie or series, which loadMovie's callers
        // and the search step do before this runs.
        wv.loadUrl(pageUrl);
    }

    /**
     * Requests seriesUrl for both the season list and an episode list. parseContent decides which
     * one the body is from using loadingSeasons and loadingEpisodes, so those flags must be set
     * before this call. Failure or response.p() false shows the not-found toast and leaves.
     */
    public void loadSeasons() {
        final l60 httpRequest = new l60.a()
                .h(seriesUrl)
                .a("Accept", "application/json, text/javascript, */*; q=0.01")
                .a("Accept-Language", "ru-RU,ru;q=0.8,en-US;q=0.5,en;q=0.3")
                .a("X-Requested-With", "XMLHttpRequest")
                .a("User-Agent", vq0.a())
                .a("Cookie", "RCPC=" + zh0.a())
                .a("Host", Uri.parse(baseUrl).getHost())
                .a("Referer", suggestUrl)
                .b();

        nm.f().u(httpRequest).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                        Zona.super.onBackPressed();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                if (response.p()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                final String data = response.c().n();
                                parseContent(data);
                            } catch (Exception ignored) {
                                Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                                Zona.super.onBackPressed();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Zona.this, R.string.mw_file_is_not_found, Toast.LENGTH_SHORT).show();
                            Zona.super.onBackPressed();
                        }
                    });
                }

            }
        });
    }
    
    /**
     * Season mode turns seasons.count into numbered rows; for example a count of 3 gives rows for
     * 1, 2 and 3. Episode mode reads episodes.items, fills linkIds and builds one JSON row per
     * episode. Any parse error is only logged, and the loading view is hidden in both cases.
     */
    public void parseContent(String data) 
    {
        try 
        {
            JSONObject json = null;

            if (loadingSeasons) 
            {
                seasonTitles = new ArrayList<>();

                json = new JSONObject(data);

                for (int j = 0; j < json.getJSONObject("seasons").getInt("count"); j++) 
                {
                    seasonTitles.add(String.format("%d - Сезон", j + 1));
                }

                showingSeasons = true;
                SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, seasonTitles);
                listView.setAdapter(adapter);

                // The non-short-circuit & evaluates both sides. When RememberTranslationPrefs.a(this) holds and a
                // position was stored, the saved season is reopened by simulating a tap on it.
                if (RememberTranslationPrefs.a(this) & savedPosition != null)
                {
                    // Passes the stored position as both the position and, via the adapter, the
                    // item id, so the click handler runs as if that season had been tapped.
                    listView.performItemClick(listView.findViewWithTag(listView.getAdapter().getItem(savedPosition)), (int) savedPosition, listView.getAdapter().getItemId((int) savedPosition));
                }
            }

            if (loadingEpisodes) 
	        {
                ArrayList<String> episodeTitles = new ArrayList<>();
                linkIds = new ArrayList<>();
                
                // Episodes are read as an object keyed "1", "2" and so on, not as an array. The
                // loop below looks each key up by number.
                final JSONObject episode = new JSONObject(data).getJSONObject("episodes").getJSONObject("items");

                for (int i = 0; i < episode.length(); i++) 
		
                {
                    JSONObject title = new JSONObject();

                    // Row i reads key i+1, so for a season with 10 episodes, rows 0 to 9 map to
                    // keys "1" to "10".
                    final JSONObject data_json = episode.getJSONObject(Integer.toString(i + 1));
                    final String title_str;
                    linkIds.add(data_json.getInt("mobi_link_id"));

                    title_str = String.format("%d - Серия", data_json.getInt("episode"));
                    String watched = "";


                    // The watched mark is looked up by the zero-based row number, the same number
                    // the click handler stores with appendEpisode.
                    if (PlaybackPositionDb.SeasonStore.hasEpisode("z_" + itemId,  Integer.toString(seasonIndex),  Integer.toString(i))) watched = getResources().getString(R.string.eye) + " ";

                    String episodeSubtitle = data_json.getString("episode_key");
                    // The episode title is used as the subtitle when it is non-empty; otherwise
                    // the subtitle falls back to episode_key.
                    if (data_json.getString("title").length() != 0) {
                        episodeSubtitle = data_json.getString("title");
                    }
                    title.put("subtitle", episodeSubtitle + "・" + (seasonIndex + 1) + " - Сезон");
                    title.put("title", watched + title_str);
                    title.put("folder", false);
                    // Episode rows go to the adapter as JSON text with subtitle, title and folder
                    // fields, while season rows are plain strings.
                    episodeTitles.add(title.toString());
                }

                showingSeasons = false;
                showingEpisodes = true;
                // Marks the episode list as shown, so back returns to the season rows.
                playingEpisode = true;
                setTitle(getString(R.string.mw_choose_episode));

                SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, episodeTitles);
                listView.setAdapter(adapter);
            }
        } 
        catch (Exception e) 
        {
            Log.e("ex", e.getMessage() + ".");
        }

        loadingView.setVisibility(View.GONE);
    }

    /**
     * Only RESULT_OK results are acted on. A result with "ads" true starts or0.b again with the
     * URL, title, cached URIs, id and titles from the returned extras. Any other result calls
     * mu.a: for episodes, only when adCounter is 0, which is the 1st, 4th, 7th result and so on;
     * for a movie, on every result. Missing data or extras end in the empty catch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        or0.c(requestCode, resultCode, data, episodeKey);
        if (resultCode == RESULT_OK) {
            try {
                if (data.hasExtra("ads")) {

                    
                    if (data.getExtras().getBoolean("ads")) {
                        ArrayList<String> uris = data.getExtras().getStringArrayList("uris");
                        List<Uri> cache = new ArrayList<>();
                        if (uris != null)
                        {
                            for (int i = 0; uris.size() > i; i++) 
                            {
                                cache.add(Uri.parse(uris.get(i)));
                            }
                        }
                        // Turns the returned URI strings into the Uri[] or0.b takes. A missing
                        // list gives an empty array.
                        Uri[] cached_uris = cache.toArray(new Uri[cache.size()]);

                        or0.b(this,  data.getStringExtra("u"),  data.getStringExtra("t"), cached_uris,  data.getExtras().getString("id"), data.getExtras().getStringArray("titles"), null, null);
                        
                    }
                    
                } else {
                    or0.c(requestCode, resultCode, data, episodeKey);
                    if (playingEpisode) {
                        
                        if (adCounter == 0) {
                            mu.a(this, false);
                            ++adCounter;
                        } else if (adCounter == 2) {
                            adCounter = 0;
                        } else {
                            ++adCounter;
                        }
                        
                    } else {
                        mu.a(this, true);
                    }
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * While an episode list is shown or playing, back rebuilds the season list from seasonTitles
     * without a new request. It resets the flags so the next tap is read as a season choice.
     * Otherwise it closes the activity.
     */
    @Override
    public void onBackPressed() 
    {
        if (!playingEpisode)
	    {
            super.onBackPressed();
        } 
	    else 
	    {
            setTitle(getString(R.string.mw_choos_season));
            SeasonsEpisodesAdapter adapter = new SeasonsEpisodesAdapter(this, seasonTitles);
            listView.setAdapter(adapter);
            showingSeasons = true;
            showingEpisodes = false;
            loadingSeasons = true;
            loadingEpisodes = false;
            playingEpisode = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        // The theme is chosen from the text returned by lh0.a before super.onCreate, since Android
        // applies a theme only if it is set before the views are created.
        if (lh0.a(this).contains("White")) 
        {
            setTheme(R.style.AppTheme);
        } 
        else if (lh0.a(this).contains("Dark")) 
        {
            setTheme(R.style.AppDarkTheme_actionBar);
        } 
        else if (lh0.a(this).equalsIgnoreCase("Black")) 
        {
            setTheme(R.style.AppBlackTheme_actionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zona);

        // Clears values a previous instance left in the static fields, so one title's saved season
        // is not applied to another.
        savedPosition = null;
        savedExtra = null;

        D().t(true);

        loadingView = findViewById(R.id.zona_loading);

        adCounter = 0;
        
        // Every site URL below is built from this base, so it must be set before either entry path
        // runs.
        baseUrl = de.h(this);

        // With "live", the extras give the site name id in "u" and the type in "type", so the
        // search is skipped. Without it, "u" is the title to search, "s" the series flag and "y"
        // the year.
        if (getIntent().hasExtra("live"))
	    {
            itemName = videoTitle = getIntent().getExtras().getString("t");
            D().C(getIntent().getExtras().getString("t"));
            final String u = getIntent().getExtras().getString("u");
            storageKey = "zona" + "_" + u;
            if (ShowsDatabase.isSaved(storageKey))
            {
                savedPosition = Integer.parseInt((String) ShowsDatabase.getSavedData(storageKey).get("s"));
            }
            if (getIntent().getExtras().getBoolean("type")) 
	        {
                isSerial = true;

                seriesUrl = baseUrl + "/tvseries/" + u;
                seriesBaseUrl = seriesUrl;
                pageUrl = seriesUrl;

                setTitle(getString(R.string.mw_choos_season));
                loadingSeasons = true;

                loadSeasons();
            } 
	        else 
	        {
                pageUrl = baseUrl + "/movies/" + u;

                loadMovie(u);
            }
        } 
        else {

	        if (getIntent().hasExtra("y")) 
        	{
	            try {
        	        // A year that does not parse leaves year at 0, so an item matches only if its
        	        // year is also 0.
        	        year = Integer.parseInt(getIntent().getExtras().getString("y"));
	            } catch (Exception e) {
        	        Log.e("zona_search", "year_number_error");
	            }
        	}

            isSerial = getIntent().getExtras().getBoolean("s");
            videoTitle = getIntent().getExtras().getString("u");

        	D().C(getIntent().getExtras().getString("u"));
            // The search path is the lowercased title, percent-encoded by Uri.encode.
            suggestUrl = baseUrl + "/ajax/suggest/" + Uri.encode(getIntent().getExtras().getString("u").toLowerCase());

            loadSuggestions();
        }

        // The list is looked up after the requests start. This works because their results are
        // posted to the UI thread, which cannot run them until onCreate returns.
        listView = findViewById(R.id.zona_list_view);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
            {
                // A season tap stores its position and then loads that season's episodes. For
                // example, position 1 stores "1" and requests seriesBaseUrl + "/season-2".
                if (showingSeasons) 
		        {
                    savedPosition = position;
                    ShowsDatabase.saveData(storageKey, savedExtra, Integer.toString(savedPosition));

                    final String season = Integer.toString(position + 1);

                    seriesUrl = seriesBaseUrl + "/season-" + season;

                    loadingSeasons = false;
                    loadingEpisodes = true;

                    loadSeasons();

                    // Set after loadSeasons is called but before its response is handled on the UI
                    // thread, so parseContent already sees the new season index.
                    seasonIndex = position;
                }

                // An episode tap opens the player for the row's link id and records it as watched.
                // It also builds the playback key, for example id 42, season index 1, row 0 gives
                // "z_42s1e0", and sets the name to "Title (2x1)".
                if (showingEpisodes) 
		        {
                    int linkId = linkIds.get(position);

                    playingEpisode = true;
        	        openPlayer(linkId);
                    loadingEpisodes = false;

                    episodeKey = "z_" + itemId + "s" + seasonIndex + "e" + position;
                    PlaybackPositionDb.SeasonStore.appendEpisode("z_" + itemId, Integer.toString(seasonIndex),  Integer.toString(position));

                    itemName = String.format("%s (%dx%d)", videoTitle, seasonIndex + 1, position + 1);

                    final ImageView pointer = view.findViewById(R.id.seasons_pointer_icon);

                    // The icon is chosen by theme: the plain icon on "White" themes and the white
                    // icon on all others.
                    if (lh0.a(getApplicationContext()).contains("White")) 
                    {
			            pointer.setImageResource(R.drawable.episode_played);
			        }
                    else
                    {
                        pointer.setImageResource(R.drawable.episode_played_white);
                    }
                }
            }
        }
        );
        setTitle(getString(R.string.video_from_zona));
            }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
	    MenuInflater menuInflater = getMenuInflater();
	    menuInflater.inflate(R.menu.standart_sources_menu, menu);
        return true;
    }

    /**
     * clear_data removes the stored season for storageKey and clears the statics, so no season is
     * reopened automatically. clear_checks asks first, and the callback passed to F deletes every
     * watched mark stored under "z_" plus itemId.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {

	    int id = item.getItemId();
        if (id == R.id.clear_data)
	    {
    	    ShowsDatabase.deleteSaved(storageKey);
        	savedExtra = null;
	        savedPosition = null;
            Toast.makeText(this, getString(R.string.reset_saved_data_toast), Toast.LENGTH_SHORT).show();
        } 
	    else if (id == R.id.clear_checks) 
	    {
        	new ct.e(this).M(R.string.clear_checks).k(getString(R.string.checks_remove_text))
                    .G(R.string.yes)
                    .z(R.string.no)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd action) {
                            PlaybackPositionDb.SeasonStore.deleteSeason("z_" + itemId);
                            Toast.makeText(getBaseContext(), getString(R.string.checks_is_removed), Toast.LENGTH_SHORT).show();
                        }
                    
                    }

		    ).L();
        }
        return super.onOptionsItemSelected(item);

    }


}
