/*
 * Runs one title search against many torrent sources at once and shows the merged answers as a
 * single sortable list. onCreate reads the local title, original title, year and news id from the
 * launching intent, copies the size, word and seed filters into static fields, and startSearches
 * fires one asynchronous request per enabled source. Each source's callback turns its answer into
 * JSON rows with the same keys (service, id, url, download, seeds, leechs, size, date, title),
 * drops rows the filters reject, appends the rest to the shared results array and calls
 * refreshResultList, which sorts that array in place and rebuilds the adapter on the UI thread.
 * The pendingSources string holds a token per running request, and the loading view stays up while
 * any token is left. A tap hands the row's download link to the LinkOpener helper or
 * TorrentClientLauncher method matching the link, and a long press offers copy, share and details.
 */
package com.pellato.global.views;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.pellato.global.frameworks.App;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.TorrentFiles;
import okhttp3.internal.c3;
import okhttp3.internal.ct;
import okhttp3.internal.de;
import okhttp3.internal.dy;
import okhttp3.internal.e00;
import okhttp3.internal.HttpClient;
import okhttp3.internal.ey;
import okhttp3.internal.fh0;
import okhttp3.internal.gh0;
import okhttp3.internal.SkipThresholdPrefs;
import okhttp3.internal.TorrentSkipStore;
import okhttp3.internal.TorrentSortPrefs;
import okhttp3.internal.TorrentClientLauncher;
import okhttp3.internal.kd;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.mu;
import okhttp3.internal.nc0;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.oi;
import okhttp3.internal.TorrentResultsAdapter;
import okhttp3.internal.q5;
import okhttp3.internal.OpenedTorrentsDb;
import okhttp3.internal.r70;
import okhttp3.internal.t4;
import okhttp3.internal.TolokaSignedInPrefs;
import okhttp3.internal.vq0;
import okhttp3.internal.vs0;
import okhttp3.internal.TolokaSessionPrefs;
import okhttp3.internal.xg0;
import okhttp3.internal.yp0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;
import ru.khd.lib.torrents.gui.Search;
import ru.khd.lib.torrents.gui.Settings;

/**
 * All search state sits in static fields, so the anonymous callbacks and the static LinkOpener
 * helpers reach it without an instance, and it outlives a single screen; onCreate resets the list,
 * the pending tokens and the filters each time the screen opens.
 */
public class TorrentsApi extends AppCompatActivity {

    /**
     * Shown while pendingSources is non-empty and hidden otherwise, decided afresh on every
     * refreshResultList.
     */
    private LinearLayout loadingView;
    private ListView resultList;
    /**
     * Upper size bound in megabytes; 0 turns the upper bound off in isSizeAllowed.
     */
    private static double maxSizeMb;
    /**
     * Lower size bound in megabytes, checked whether or not an upper bound is set.
     */
    private static double minSizeMb;
    // Tokens of the searches still running; the loading view stays visible while it is not empty
    private static String pendingSources = "";
    /**
     * One of seeds, leechs, size, date, name or service; it picks the comparator in sortResults
     * and the checked item in onCreateOptionsMenu.
     */
    private static String sortKey;
    /**
     * Regex built from the user's comma-separated skip words; empty means no title is skipped.
     */
    private static String excludePattern = "";
    /**
     * Every row kept from every source; its order is the display order, because sortResults writes
     * the sorted rows back and the click handlers index into it by list position.
     */
    private static JSONArray results;
    /**
     * The four search values below are overwritten from the intent before any search starts, since
     * onCreate finishes the activity when the q extra is missing.
     */
    private static String localTitle = "Чернобыль";
    private static String originalTitle = "Chernobyl";
    private static String year = "2019";
    /**
     * Used by searchFilmix alone, for its request path and for each of its row ids and page urls.
     */
    private static String newsId = "133397";
    /**
     * When true, rows whose seed count reads as zero are dropped, and sources that report no seed
     * count add nothing at all.
     */
    private static boolean seedsOnly;

    /**
     * Flips between 0 and 1 on each onActivityResult, so only every other result is acted on;
     * onCreate sets it back to 0.
     */
    private int menuToggle = 0;

    /**
     * Finishes this activity before deferring to the superclass's J and returning its result.
     */
    @Override
    public boolean J() {
        finish();
        return super.J();
    }

    /**
     * Acts only while menuToggle is 0: request codes 127, 128 or 129 then lead to mu.a(this,
     * false), and the toggle is flipped whatever the code. Example: two results in a row, both
     * with code 128, give one mu.a call, for the first, and leave the toggle at 0 again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (menuToggle == 0) {
            // The plain | just ORs the three comparisons, so any one of the three codes is enough.
            boolean refresh = (requestCode == 127) | (requestCode == 128) | (requestCode == 129);
            if (refresh) {
                mu.a(this, false);
            }
            menuToggle = 1;
        } else {
            menuToggle = 0;
        }
    }

    /**
     * Sets the theme, reads the intent, loads the filters, wires the list's tap and long-press
     * handlers and starts the searches, in that order; the handlers must exist before the first
     * rows arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme comes from the lh0.a string and has to be set before super.onCreate and
        // setContentView so the inflated views use it; White is tested first, so a value
        // containing both White and Dark gets AppTheme, and a value matching none keeps the
        // activity's default theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torrents_api);

        // A fresh instance acts on its first activity result again.
        menuToggle = 0;


        // Without a q extra there is nothing to search, so the activity closes and returns before
        // the action bar, the list or any request is set up.
        if (getIntent().hasExtra("q")) {
            localTitle = getIntent().getExtras().getString("q");
            originalTitle = getIntent().getExtras().getString("o");
            year = getIntent().getExtras().getString("y");
            newsId = getIntent().getExtras().getString("fx");
            // A null or empty original title falls back to the local title, so the sources that
            // query by originalTitle still get a search term.
            if (originalTitle == null) {
                originalTitle = localTitle;
            } else if (originalTitle.length() == 0) {
                originalTitle = localTitle;
            }
        } else {
            finish();
            return;
        }
        D().t(true);
        setTitle(R.string.torrent_search);
        // The subtitle joins local title, original title and year with slashes, e.g. Чернобыль /
        // Chernobyl / 2019 for the field defaults.
        D().C(localTitle + " / "+ originalTitle + " / " + year);

        // Filters are copied into static fields once here, and every search callback reads these
        // copies rather than the stored values.
        excludePattern = gh0.a(this);
        // Commas become regex alternation: the words cam,ts turn into cam|ts, and isTitleExcluded
        // then skips any title whose lowercase form contains either word.
        excludePattern = excludePattern.replace(",", "|");
        seedsOnly = TorrentSkipStore.isTorrentSkipIfNoSeed(this);
        maxSizeMb = fh0.a(this);
        minSizeMb = SkipThresholdPrefs.getSkipIfLess(this);
        // Cleared before startSearches so tokens left from an earlier screen can't keep the
        // loading view up.
        pendingSources = "";
        // Trackers add rows on OkHttp's threads while the main thread sorts the list in place:
        // both hold the array's lock, so no row is lost.
        results = new JSONArray() {
            @Override
            public synchronized JSONArray put(Object value) {
                return super.put(value);
            }
        };
        // Read before the first refresh, since sortResults switches on it.
        sortKey = TorrentSortPrefs.a(this);
        loadingView = findViewById(R.id.tor_api_loading);

        resultList = findViewById(R.id.torrents_api_list);
        // Position indexes results directly: sortResults has written its sorted order back into
        // results before building the adapter, so row n of the list is results entry n.
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A row without a download or id key throws JSONException, which the catch at
                    // the end turns into the empty-url toast.
                    String url = results.getJSONObject(position).getString("download");
                    String id_lab = results.getJSONObject(position).getString("id");
                    // When OpenedTorrentsDb.a returns false for this id, the id goes to
                    // OpenedTorrentsDb.c and the tapped row's viewed icon is shown straight away,
                    // without rebuilding the adapter.
                    if (!OpenedTorrentsDb.a(id_lab)) {
                        OpenedTorrentsDb.c(id_lab);
                        ImageView viewable = view.findViewById(R.id.torrent_api_viewed_icon);
                        viewable.setVisibility(View.VISIBLE);
                    }
                    // The tests run in this order and the first match wins; a link matching none
                    // of them does nothing. Plain magnet links, as stored by searchJackett and
                    // searchFilmix, go straight to TorrentClientLauncher.a.
                    if (url.contains("torlook.info")){
                        LinkOpener.openTorlookLink(url, TorrentsApi.this);
                    } else if (url.contains("fast-torrent")) {
                        LinkOpener.downloadTorrentFile(url, TorrentsApi.this);
                    } else if (url.startsWith("magnet")) {
                        TorrentClientLauncher.a(TorrentsApi.this, url);
                    } else if (url.startsWith("https://yts")) {
                        TorrentClientLauncher.b(TorrentsApi.this, url);
                    } else if (url.contains("megapeer.ru")) {
                        TorrentClientLauncher.b(TorrentsApi.this, url);
                    } else if (url.contains("searchtor")) {
                        LinkOpener.followRedirectLink(url,TorrentsApi.this);
                    } else if (url.contains("toloka")) {
                        LinkOpener.downloadTolokaFile(url, TorrentsApi.this);
                    } else if (url.contains("pb.wtf")) {
                        LinkOpener.openPirateBitLink(url, TorrentsApi.this);
                    } else if (url.contains("labtor")) {
                        LinkOpener.openKinopadLink(url,TorrentsApi.this);
                    }
                    } catch(Exception ignored) {
                        Toast.makeText(TorrentsApi.this, getString(R.string.empty_url_for_selected_file), Toast.LENGTH_SHORT).show();
                    }

            }
        });

        // Returning true consumes the long press, so the tap handler above does not run as well.
        // Rows with a url key get a third action that passes that url to vs0.a.
        resultList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    JSONObject item = results.getJSONObject(position);
                    if (item.has("url")) {
                        // The dialog callback captures this row object, so the chosen action still
                        // uses the pressed row even if results is re-sorted before the choice is
                        // made.
                        new ct.e(TorrentsApi.this)
                                .M(R.string.check_option)
                                .s(new String[]{
                                        "Копировать ссылку",
                                        "Поделиться ссылкой",
                                        "Подробно о торренте"
                                })
                                .t(new ct.i() {
                                    @Override
                                    public void a(ct dialog, View itemview, int which, CharSequence text) {
                                        switch (which) {
                                            case 0:
                                                // Copies the download link, not the page url, as
                                                // plain text; a missing key is silently ignored.
                                                try {
                                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                    ClipData data = ClipData.newPlainText("Torrent Link", item.getString("download"));
                                                    cm.setPrimaryClip(data);
                                                } catch (Exception ignored) {
                                                }
                                                break;
                                            case 1:
                                                try {
                                                    // Shares the download link with the row title in the
                                                    // subject, through the system chooser.
                                                    Intent share = new Intent(Intent.ACTION_SEND);
                                                    share.setType("text/plain");
                                                    share.putExtra(Intent.EXTRA_SUBJECT, "Ссылка на торрент: " + item.getString("title"));
                                                    share.putExtra(Intent.EXTRA_TEXT, item.getString("download"));
                                                    startActivity(Intent.createChooser(share, "Поделиться торрентом"));
                                                } catch (Exception ignored) {
                                                }
                                                break;
                                            case 2:
                                                try {
                                                    vs0.a(TorrentsApi.this, item.getString("url"));
                                                } catch (Exception ignored) {
                                                }
                                        }
                                    }
                                })
                                .L();

                    } else {

                        // Rows without a url key get only the copy and share actions.
                        new ct.e(TorrentsApi.this)
                                .M(R.string.check_option)
                                .s(new String[]{
                                        "Копировать ссылку",
                                        "Поделиться ссылкой"
                                })
                                .t(new ct.i() {
                                    @Override
                                    public void a(ct dialog, View itemview, int which, CharSequence text) {
                                        switch (which) {
                                            case 0:
                                                try {
                                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                    ClipData data = ClipData.newPlainText("Torrent Link from", item.getString("download"));
                                                    cm.setPrimaryClip(data);
                                                } catch (Exception ignored) {
                                                }
                                                break;
                                            case 1:
                                                try {
                                                    Intent share = new Intent(Intent.ACTION_SEND);
                                                    share.setType("text/plain");
                                                    share.putExtra(Intent.EXTRA_SUBJECT, "Ссылка на торрент: " + item.getString("title"));
                                                    share.putExtra(Intent.EXTRA_TEXT, item.getString("download"));
                                                    startActivity(Intent.createChooser(share, "Поделиться торрентом"));
                                                } catch (Exception ignored) {
                                                }
                                                break;
                                        }
                                    }
                                })
                                .L();
                    }
                } catch (Exception ignored) {}
                return true;
            }

        });

        startSearches();
    }

    /**
     * Fires every enabled source at once; none waits for another, rows arrive in whatever order
     * the answers come and are re-sorted on each refresh. searchJackett runs without a switch of
     * its own because the per-tracker switches are tested on each row it returns.
     */
    private void startSearches() {
        if (xg0.l.a(this)) {
            searchNnmClub();
        }

        if (xg0.r.a(this)) {
            searchYts();
        }

        if (xg0.a.a(this)) {
            searchFastTorrent();
        }

        if (xg0.b.a(this)) {
            searchFilmix();
        }

        if (xg0.h.a(this)) {
            searchPirateBit();
        }

        if (xg0.f.a(this)) {
            searchMegapeer();
        }

        if (xg0.i.a(this)) {
            searchRarbg();
        }

        searchJackett();

        if (xg0.d.a(this)) {
            searchKinopad();
        }

        // Both checks are evaluated because & does not short-circuit, and the search runs only
        // when both hold; searchToloka sends the stored session cookie.
        if (xg0.n.a(this) & TolokaSignedInPrefs.a(this)) {
            searchToloka();
        }
    }

    /**
     * Searches by local title and year, cuts the result page into rows at each name cell, and
     * keeps rows that pass the size, word, music and seed filters.
     */
    private void searchKinopad() {
        addPending("kinopad");

        l60.a builder = new l60.a();
        builder.a("User-Agent","Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36");
        builder.a("Cookie","dle_user_id=YOUR_USER_ID; dle_password=YOUR_PASSWORD_HASH; dle_newpm=0;");
        // Title and year go into the URL unencoded, joined by a space.
        builder.h(String.format("http://tor20.labtor.tv/index.php?do=search&subaction=search&search_start=0&full_search=0&result_from=1&story=%s %s", localTitle, year));

        nm.a.b().u(builder.b()).y(new q5() {
            // Failure path: the token is removed and the list refreshed, so a dead source does not
            // hold the loading view; no rows are added.
            @Override
            public void a(o5 call, IOException e) {
                Log.e("ERRR", e.getMessage() + " / ");
                removePending("kinopad");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                // The token goes before parsing, so the loading view may hide while rows are still
                // being added one by one.
                removePending("kinopad");
                refreshResultList();
                try {
                    String responseStr = response.c().n();
                    // Element 0 is the page text before the first row, so the loop starts at 1;
                    // the split marker is put back in front of each row so the patterns, which
                    // begin with it, can match.
                    String[] rows = responseStr.split("<td class=\"nam\">");
                    for (int i = 1; i < rows.length; i ++) {
                        String torrentId;
                        String url;
                        String title;
                        String size;
                        String seeds;
                        String leechs;
                        String dateForJson;

                        responseStr = "<td class=\"nam\">" + rows[i];
                        url = e00.a(responseStr,"<td class=\"nam\"><a href=\"(.*?)\">");
                        title = e00.a(responseStr,"<td class=\"nam\"><a href=\".*?\">(.*?)<\\/a>");
                        // Only sizes written with ГБ match, and the unit is appended again so
                        // isSizeAllowed multiplies by 1024; e.g. a captured 1.46 becomes 1.46ГБ,
                        // read as 1495.04 MB.
                        size = e00.a(responseStr,"<td class='s'>(.*?)ГБ<\\/td>");
                        size = String.format("%sГБ", size);
                        seeds = e00.a(responseStr,"<td class='sl_s'>(.*?)<\\/td>");
                        leechs = e00.a(responseStr,"<td class='sl_p'>(.*?)<\\/td>");
                        // Takes the text before the first comma of the same size cell, with
                        // hyphens turned into dots to fit the dd.MM.yyyy form the date sort
                        // parses.
                        dateForJson = e00.a(responseStr,"<td class='s'>(.*?),.*?<\\/td>").replace("-",".");

                        // The prefix keeps this source's ids apart from other sources' ids in the
                        // opened-torrents store.
                        torrentId = "kinopad_" + Uri.parse(url).getLastPathSegment();

                        JSONObject torrent = new JSONObject();
                        torrent.put("download", url);
                        torrent.put("title", title);
                        torrent.put("url", url);
                        torrent.put("id", torrentId);

                        torrent.put("seeds", seeds);
                        torrent.put("leechs", leechs);

                        torrent.put("size", size);
                        torrent.put("date", dateForJson);
                        torrent.put("service", "kinopad");

                        // Music releases are dropped by lowercase substring: a title containing
                        // mp3, flac, soundtrack, саундтрек, музыка or music, e.g. one ending in
                        // FLAC, never reaches results.
                        if (isSizeAllowed(size) && !isTitleExcluded(title) && !(title.toLowerCase().contains("mp3") |
                                title.toLowerCase().contains("flac") |
                                title.toLowerCase().contains("soundtrack") | title.toLowerCase().contains("саундтрек") |
                                title.toLowerCase().contains("музыка") |
                                title.toLowerCase().contains("music"))){
                            if (seedsOnly) {

                                // A seed count starting with 0 is dropped, and continue moves on
                                // to the next row without adding this one.
                                if (seeds.startsWith("0")) continue;
                                results.put(torrent);
                                refreshResultList();
                            } else {

                                results.put(torrent);
                                refreshResultList();
                            }
                        }

                    }
                } catch (Exception e) {
                    Log.e("LABTOR", e.getMessage() + "/");
                }
            }
        });
    }

    /**
     * Searches by original title and year; this source yields no seed counts or dates, so rows
     * carry -1 and the epoch placeholder date.
     */
    private void searchMegapeer() {
        addPending("megapeer");

        String query = originalTitle + " " + year;
        try {
            // The query is percent-encoded in the windows-1251 charset; if encoding throws, the
            // raw text is sent as it is.
            query = URLEncoder.encode(query, "windows-1251");
        }catch (Exception ignored){}

        l60.a builder = new l60.a();
        builder.h("http://lmd.megapeer.ru/browse.php?search=" + query + "&age=&cat=0&stype=0&sort=0&ascdesc=0");

        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                removePending("megapeer");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                try {
                    removePending("megapeer");
                    String responseStr = response.c().n();
                    // Rows are cut at each video-section heading, so entries under other headings
                    // are never parsed; element 0 is the text before the first heading.
                    String[] rows = responseStr.split("<div class=\"f-name\">&#127916; Кино, Видео и TV ");
                    for (int i = 1; i < rows.length; i ++) {
                        String torrentId;
                        String url;
                        String title;
                        String size;

                        responseStr = rows[i];
                        // The title link's href is relative, so the site host is put in front of
                        // it.
                        url = String.format("http://megapeer.ru%s", e00.a(responseStr,"<a class=\"med tLink hl-tags bold\" href=\"([^\"]+)\""));

                        // These three cuts move past the title link, to its tag, past the tag's
                        // closing bracket and on to the link's end, so the size search below
                        // starts after the title.
                        responseStr = responseStr.substring(responseStr.indexOf("<a class=\"med tLink hl-tags bold\""));
                        responseStr = responseStr.substring(responseStr.indexOf(">") + 1);
                        responseStr = responseStr.substring(responseStr.indexOf("</a>"));

                        // The title is cut again from the untouched row, from after the link tag
                        // up to the link's end, with any inner tags removed.
                        title = rows[i].substring(rows[i].indexOf("<a class=\"med tLink hl-tags bold\""));
                        title = title.substring(title.indexOf(">") + 1);
                        title = title.substring(0, title.indexOf("</a>")).replaceAll("<.*?>", "");


                        // The size is the text of the download button, trimmed and read up to its
                        // next tag.
                        responseStr = responseStr.substring(responseStr.indexOf("<a class=\"gr-button tr-dl dl-stub\""));
                        responseStr = responseStr.substring(responseStr.indexOf(">") + 1);
                        size = responseStr.substring(0, responseStr.indexOf("<")).trim();

                        torrentId = "mp_" + Uri.parse(url).getLastPathSegment();

                        JSONObject torrent = new JSONObject();
                        torrent.put("service", "megapeer");
                        torrent.put("id", torrentId);
                        torrent.put("url", url);
                        // The download link is the row link with /torrent/ swapped for /download/
                        // and its host swapped for the lmd host the search itself uses.
                        torrent.put("download", url
                                .replace("/torrent/","/download/")
                                .replace("http://megapeer.ru","http://lmd.megapeer.ru")
                        );
                        torrent.put("seeds", "-1");
                        torrent.put("leechs", "-1");

                        torrent.put("size", size);
                        torrent.put("date", "01.01.1970");
                        torrent.put("title", title);

                        // With no seed count to test, seedsOnly rejects every row from this
                        // source.
                        if (isSizeAllowed(size) && !isTitleExcluded(title) && !seedsOnly){
                            results.put(torrent);
                        }

                    }
                    // One refresh after the loop; a cut that throws in any row ends the loop
                    // through the outer catch, and rows added before it stay in results.
                    refreshResultList();

                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Posts a search form with local title and year to a proxied tracker page and walks the answer
     * row by row with indexOf and substring.
     */
    private void searchPirateBit() {
        addPending("pirate");

        // Only ss carries the query; the other form fields are sent with fixed values.
        oi formBody = new oi.a()
                .a("ss", String.format("%s %s",localTitle, year))
                .a("submit","Поиск")
                .a("o", "1")
                .a("df", "1")
                .a("da", "1")
                .a("s", "2")
                .a("tm", "-1")
                .a("sns", "-1")
                .c();

        l60.a builder = new l60.a();
        builder.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36");
        builder.h("http://pb.wtf.https.w2.wbprx.com/tracker/");
        builder.e("POST", formBody);

        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                Log.e("ex", e.getMessage() + " / ");

                removePending("pirate");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                removePending("pirate");
                refreshResultList();
                String responseStr;
                JSONObject json;
                String url;
                String title;
                String seeds;
                String leechs;
                String size;
                String date;
                String id;
                try {
                    responseStr = response.c().n();
                    // Each pass consumes one row: everything up to and including the marker is cut
                    // off, and the cuts that follow move responseStr past the row, so the loop
                    // ends once no marker is left.
                    while (responseStr.contains("<a class=\"genmed title\"  href=\"")) {
                        // 31 is the length of the marker string, so the cut starts right at the
                        // href value.
                        responseStr = responseStr.substring(responseStr.indexOf("<a class=\"genmed title\"  href=\"") + 31);
                        url = responseStr.substring(0,responseStr.indexOf("\">")).trim();
                        responseStr = responseStr.substring(responseStr.indexOf("\">") + 2);
                        url = "http://pb.wtf.https.w2.wbprx.com" + url;
                        // [topic,/] is a character class: each t, o, p, i, c, comma and slash
                        // anywhere in the full url is removed, not the word topic.
                        id = "pb_" + url.replaceAll("[topic,/]", "");

                        title = responseStr.substring(0,responseStr.indexOf("</a>")).replaceAll("<[^>]*>", "").trim();

                        responseStr = responseStr.substring(responseStr.indexOf("</a>"));

                        // Plus 5 skips the opening div tag; the size is the text up to the next
                        // closing tag, with non-breaking-space entities turned into spaces.
                        responseStr = responseStr.substring(responseStr.indexOf("<div>") + 5);
                        size = responseStr.substring(0,responseStr.indexOf("</")).replace("&nbsp;"," ").trim();

                        responseStr = responseStr.substring(responseStr.indexOf("</"));
                        // Seeds and then leechs are the next two bold values, each read up to its
                        // closing tag.
                        responseStr = responseStr.substring(responseStr.indexOf("<b>") + 3);
                        seeds = responseStr.substring(0,responseStr.indexOf("</")).trim();

                        responseStr = responseStr.substring(responseStr.indexOf("</"));
                        responseStr = responseStr.substring(responseStr.indexOf("<b>") + 3);
                        leechs = responseStr.substring(0,responseStr.indexOf("</")).trim();

                        responseStr = responseStr.substring(responseStr.indexOf("</"));
                        responseStr = responseStr.substring(responseStr.indexOf("<u>") + 3);
                        date = responseStr.substring(0,responseStr.indexOf("</"));
                        // The cell holds Unix seconds; times 1000 gives the milliseconds Date
                        // expects, printed as dd.MM.yyyy like the other sources' dates.
                        date = new SimpleDateFormat("dd.MM.yyyy").format(new Date(Long.parseLong(date) * 1000)).trim();

                        responseStr = responseStr.substring(responseStr.indexOf("</"));
                        // Counts are re-printed through parseInt, so 007 becomes 7 and non-numeric
                        // text becomes 0, which the seed filter then drops.
                        try {
                            seeds = Integer.toString(Integer.parseInt(seeds));
                        } catch (Exception e) {
                            seeds = "0";
                        }
                        try {
                            leechs = Integer.toString(Integer.parseInt(leechs));
                        } catch (Exception e){
                            leechs = "0";
                        }
                        json = new JSONObject();
                        json.put("service","piratbit");
                        json.put("id", id);
                        json.put("url",url);
                        json.put("download",url);
                        json.put("seeds",seeds);
                        json.put("leechs",leechs);
                        json.put("size",size);
                        json.put("date", date);
                        json.put("title",title);

                        // Besides the size, word and music filters, the title must begin with the
                        // local title, ignoring case.
                        if (isSizeAllowed(size) && !isTitleExcluded(title) && !(title.toLowerCase().contains("mp3") |
                                title.toLowerCase().contains("flac") |
                                title.toLowerCase().contains("soundtrack") | title.toLowerCase().contains("саундтрек") |
                                title.toLowerCase().contains("музыка") |
                                title.toLowerCase().contains("music"))
                                && title.toLowerCase().startsWith(localTitle.toLowerCase())){
                            if (seedsOnly) {

                                if (seeds.startsWith("0")) continue;
                                results.put(json);
                            } else {

                                results.put(json);
                            }
                        }

                    }
                    refreshResultList();
                } catch (Exception e) {
                    Log.e("ex", e.getMessage());
                }
            }
        });
    }

    /**
     * Two chained requests: the first fetches a token, the second searches with it. The rarbgor
     * token is added only when the first answer has a non-empty token, so the loading view covers
     * the second step too.
     */
    private void searchRarbg() {
        addPending("rarbgst");

        l60.a builder = new l60.a();
        builder.h("http://torrentapi.org/pubapi_v2.php?get_token=get_token&format=json&app_id=YOUR_APP_ID");

        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                removePending("rarbgst");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                try {
                    removePending("rarbgst");
                    refreshResultList();
                    String token = new JSONObject(response.c().n()).getString("token");
                    if (token.length() > 0) {
                        addPending("rarbgor");
                        l60.a searchBuilder = new l60.a();
                        // The category list and the limit of 100 are fixed; token, original title
                        // and year go into the URL unencoded.
                        searchBuilder.h(String.format("http://torrentapi.org/pubapi_v2.php?mode=search&token=%s&format=json_extended&app_id=YOUR_APP_ID&category=14;17;18;41;42;44;45;47;48;49;50;51;52&limit=100&search_string=%s %s",
                                token, originalTitle, year));
                        nm.f().u(searchBuilder.b()).y(new q5() {
                            @Override
                            public void a(o5 call, IOException e) {
                                removePending("rarbgor");
                                refreshResultList();
                            }

                            @Override
                            public void b(o5 call, r70 response) {
                                try {
                                    removePending("rarbgor");
                                    refreshResultList();
                                    // If torrent_results is missing, getJSONArray throws and the
                                    // whole answer is skipped.
                                    JSONArray torrents = new JSONObject(response.c().n()).getJSONArray("torrent_results");
                                    for (int i = 0; torrents.length() > i; i++) {
                                        JSONObject js = torrents.getJSONObject(i);
                                        JSONObject json = new JSONObject();
                                        json.put("service", "rarbg");
                                        // The id is the p query parameter of the info page url.
                                        json.put("id", Uri.parse(js.getString("info_page")).getQueryParameter("p"));
                                        json.put("url", js.getString("info_page"));
                                        json.put("download", js.getString("download"));
                                        json.put("seeds", js.getString("seeders"));
                                        json.put("leechs", js.getString("leechers"));
                                        // The shown size is Search.formatSize of the byte count,
                                        // while the filter below works on the raw bytes.
                                        json.put("size", Search.formatSize(js.getLong("size")));
                                        // pubdate is parsed from its yyyy-MM-dd start, since
                                        // DateFormat.parse ignores trailing text, and printed as
                                        // dd.MM.yyyy.
                                        json.put("date", new SimpleDateFormat("dd.MM.yyyy")
                                                .format(new SimpleDateFormat("yyyy-MM-dd").parse(js.getString("pubdate"))));
                                        String title = String.format("%s (%s)", js.getString("title"), js.getString("category"));
                                        json.put("title", title);
                                        // the API gives the size in bytes, the size filter works in megabytes
                                        if (isSizeAllowed(String.valueOf(js.getLong("size") / 1048576.0)) && !isTitleExcluded(title)) {
                                            if (seedsOnly) {
                                                if (!js.getString("seeders").startsWith("0")) {
                                                    results.put(json);
                                                }
                                            } else {
                                                results.put(json);
                                            }
                                        }
                                    }
                                    refreshResultList();
                                } catch (Exception ignored) {}
                            }
                        });
                    }
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Fetches a result page by local title and year joined with a hyphen in the path, then reads
     * table cells in a fixed order: link and title, size, seeds, leechs and the magnet path.
     */
    private void searchNnmClub() {
        // The token is assigned, not appended; this relies on startSearches calling this method
        // first, right after onCreate emptied pendingSources, as any token added earlier would be
        // overwritten.
        pendingSources = "nnmclub";

        l60.a builder = new l60.a();
        builder.a("User-Agent", vq0.a());
        builder.h(String.format("https://searchtor.to/r/%s-%s",localTitle, year));

        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                removePending("nnmclub");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                removePending("nnmclub");
                refreshResultList();
                String str;
                String rest;
                String url;
                String title;
                String size;
                String seeds;
                String download;
                int end;
                try {
                    str = response.c().n();

                    while (str.contains("<td><a href=\"")) {
                        JSONObject json = new JSONObject();
                        // 13 is the length of the cell-and-link marker up to the href value, so
                        // the cut starts at the link itself.
                        str = str.substring(str.indexOf("<td><a href=\"") + 13);
                        end = str.indexOf("\"");
                        rest = str.substring(end);
                        url = str.substring(0, end);
                        json.put("url", url);
                        // The id is the text after the first = in the link, e.g. a link ending in
                        // ?t=123 gives nnm_123.
                        json.put("id", "nnm_" + url.substring(url.indexOf("=") + 1).trim());
                        str = rest.substring(rest.indexOf(">") + 1);
                        end = str.indexOf("<");
                        rest = str.substring(end);
                        title = str.substring(0, end);
                        json.put("title", title);
                        // Each of the next three cells is read the same way: skip past the opening
                        // td tag (plus 4) and take the text up to the next tag.
                        str = rest.substring(rest.indexOf("<td>") + 4);
                        end = str.indexOf("<");
                        rest = str.substring(end);
                        size = str.substring(0, end);
                        json.put("size", size);
                        str = rest.substring(rest.indexOf("<td>") + 4);
                        end = str.indexOf("<");
                        rest = str.substring(end);
                        seeds = str.substring(0, end);
                        json.put("seeds", seeds);
                        str = rest.substring(rest.indexOf("<td>") + 4);
                        end = str.indexOf("<");
                        rest = str.substring(end);
                        json.put("leechs", str.substring(0, end));
                        // Plus 13 skips only the cell-and-link marker, so the kept text starts
                        // with /magnet and becomes a path on the same host.
                        str = rest.substring(rest.indexOf("<td><a href=\"/magnet") + 13);
                        end = str.indexOf("\"");
                        download = str.substring(0, end);
                        str = str.substring(end);
                        json.put("download", "https://searchtor.to" + download);
                        // This page has no dates; the epoch placeholder sorts last under the date
                        // sort.
                        json.put("date", "01.01.1970");
                        json.put("service", "searchtor");
                        if (isSizeAllowed(size) && !isTitleExcluded(title) && !(
                                title.toLowerCase().contains("mp3") |
                                title.toLowerCase().contains("flac") |
                                title.toLowerCase().contains("soundtrack") | title.toLowerCase().contains("саундтрек") |
                                title.toLowerCase().contains("музыка") |
                                title.toLowerCase().contains("music"))

                                && title.toLowerCase().startsWith(localTitle.toLowerCase())
                        ) {
                            if (seedsOnly) {

                                if (seeds.startsWith("0")) continue;
                                results.put(json);

                            } else {

                                results.put(json);
                            }
                        }
                    }

                    refreshResultList();
                } catch (Exception e) {
                    Log.e("nnn", e.getMessage() + " //");
                }
            }
        });
    }

    /**
     * Two chained requests: an autocomplete lookup by local title picks one film page, and its
     * torrent list is fetched and parsed only when that suggestion's title starts with the local
     * title.
     */
    private void searchFastTorrent() {
        addPending("fasts");

        l60.a builder = new l60.a();
        builder.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36");
        builder.h("http://fast-torrent.club.http.w2.wbprx.com/search/autocomplete/all/" + localTitle);

        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                Log.e("ERROR", e.getMessage() + " / ");
                removePending("fasts");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                try {
                    removePending("fasts");
                    refreshResultList();
                    // Takes the object under key 1 of the array's second element; an answer
                    // without it throws, logs, and ends the search with no second request.
                    JSONObject json = new JSONArray(response.c().n()).getJSONObject(1).getJSONObject("1");
                    // The film page link becomes its torrent list page by swapping .html for
                    // /torrents.html, e.g. /film/x.html becomes /film/x/torrents.html.
                    String url = "http://fast-torrent.club.http.w2.wbprx.com" + json.getString("href").replace(".html","/torrents.html");
                    String title = json.getString("value");
                    Log.e(title, localTitle);
                    if (title.toLowerCase().startsWith(localTitle.toLowerCase())) {
                        addPending("fastf");
                        l60.a builder = new l60.a();
                        builder.h(url);
                        builder.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36");
                        nm.f().u(builder.b()).y(new q5() {
                            @Override
                            public void a(o5 call, IOException e) {
                                removePending("fastf");
                                refreshResultList();
                            }

                            @Override
                            public void b(o5 call, r70 response) {
                                try {
                                    removePending("fastf");
                                    refreshResultList();
                                    String uiblocks = response.c().n();
                                    // Each listing block ends with this closing markup; the text
                                    // after the last block has no title and is skipped below.
                                    for (String movie : uiblocks.split("</center></div></div></div>")) {
                                        JSONObject Movie = new JSONObject();

                                        String title;
                                        String size;
                                        String download;
                                        String service = "fast-torrent";
                                        String date;
                                        String id;
                                        // Every field has a fallback, so a block missing a cell
                                        // still yields a row with size 0 MB, the epoch date, or an
                                        // empty download or id.
                                        if (movie.contains("<div class='c3'>")) {
                                            // 16 is the length of the c3 div marker; the c4 marker
                                            // below has the same length.
                                            size = movie.substring(movie.indexOf("<div class='c3'>") + 16);
                                            size = size.substring(0, size.indexOf("</"));
                                        } else {
                                            size = "0 MB";
                                        }
                                        if (movie.contains("<div class='c4'>")) {
                                            date = movie.substring(movie.indexOf("<div class='c4'>") + 16);
                                            date = date.substring(0, date.indexOf("</"));
                                        } else {
                                            date = "01.01.1970";
                                        }
                                        if (movie.contains("<div class='c7'><a href=\"")) {
                                            // 25 is the length of the c7 div marker plus the link
                                            // opening up to the href value, so the cut starts at
                                            // the link path.
                                            download = movie.substring(movie.indexOf("<div class='c7'><a href=\"") + 25);
                                            download = "http://fast-torrent.club.http.w2.wbprx.com" + download.substring(0, download.indexOf("\""));
                                        } else {
                                            download = "";
                                        }
                                        if (movie.contains("class='download-event'>")) {
                                            // lastIndexOf takes the last download-event label in
                                            // the block; 23 is that marker's length.
                                            title = movie.substring(movie.lastIndexOf("class='download-event'>") + 23);
                                            title = title.substring(0, title.indexOf("</"));
                                        } else {
                                            title = "";
                                        }
                                        if (movie.contains("id=\"raiting_video_")) {
                                            // 18 is the length of the rating id marker, so the id
                                            // is the text from there to the closing quote.
                                            id = movie.substring(movie.indexOf("id=\"raiting_video_") + 18);
                                            id = "fast_" + id.substring(0, id.indexOf("\""));
                                        } else {
                                            id = "";
                                        }
                                        // Counts are stored as the number -1, not as text; the
                                        // seeds and leechs sorts cast to String, fail, and count
                                        // these rows as 0.
                                        Movie.put("seeds", -1);
                                        Movie.put("leechs", -1);
                                        Movie.put("service", service);
                                        // Dropping /torrents turns the list page link back into
                                        // the film page link.
                                        Movie.put("url", url.replace("/torrents",""));
                                        Movie.put("size", size);
                                        Movie.put("date", date);
                                        Movie.put("download", download);
                                        Movie.put("title", title);
                                        Movie.put("id", id);
                                        Log.e("MOVIE", Movie.toString());
                                        // Blocks without a title, such as the tail after the last
                                        // block, are skipped.
                                        if (Movie.getString("title").length() > 0) {
                                            if (isSizeAllowed(Movie.getString("size")) && !isTitleExcluded(Movie.getString("title")) && !seedsOnly) {
                                                results.put(Movie);
                                            }
                                        }
                                    }
                                    refreshResultList();

                                } catch (Exception ignored) {

                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("ERX", e.getMessage() + " / ");
                }
            }
        });
    }

    /**
     * Asks the JSON API for one movie matching original title and year and adds one row per
     * torrent of that movie, titled with its quality and type.
     */
    private void searchYts() {
        addPending("ytsam");

        l60.a builder = new l60.a();
        builder.a("User-Agent", vq0.a());
        builder.h(String.format("https://yts.mx/api/v2/list_movies.json?query_term=%s %s&limit=1", originalTitle, year));

        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                removePending("ytsam");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                removePending("ytsam");
                refreshResultList();
                JSONArray data;
                String url;
                String title;
                try {
                    String resp = response.c().n();
                    JSONObject mainJson = new JSONObject(resp);
                    // Only the first movie is read; an empty or missing movies array throws and
                    // the search adds nothing.
                    JSONObject resJson = mainJson.getJSONObject("data").getJSONArray("movies").getJSONObject(0);
                    url = resJson.getString("url");
                    title = String.format("%s (%s) - %s",resJson.getString("title"),
                                        resJson.getString("year"),
                                        resJson.getString("language"));
                    data = resJson.getJSONArray("torrents");
                    for (int i = 0; i < data.length();i++) {
                        JSONObject json = new JSONObject();
                        JSONObject js = data.getJSONObject(i);
                        json.put("service", "yts");
                        // The torrent hash serves as the row id.
                        json.put("id", js.getString("hash"));
                        json.put("url",url);
                        json.put("download",js.getString("url"));
                        json.put("seeds", js.getString("seeds"));
                        json.put("leechs",js.getString("peers"));
                        json.put("size", js.getString("size"));
                        // date_uploaded_unix is in seconds, so it is multiplied by 1000 for Date.
                        json.put("date", new SimpleDateFormat("dd.MM.yyyy").format(new Date(js.getLong("date_uploaded_unix") * 1000)));
                        json.put("title", String.format("%s [%s] - %s", title,js.getString("quality").toUpperCase(),js.getString("type").toUpperCase()));
                        if (isSizeAllowed(js.getString("size")) && !isTitleExcluded(String.format("%s [%s] - %s",
                                title,js.getString("quality").toUpperCase(),js.getString("type").toUpperCase()))) {
                            if (seedsOnly) {

                                if (js.getString("seeds").startsWith("0")) continue;
                                results.put(json);

                            } else {

                                results.put(json);
                            }
                        }
                    }
                    refreshResultList();
                }catch (Exception ignored){}
            }
        });
    }

    /**
     * Searches the tracker with the stored session cookie across a fixed list of forum sections
     * and reads each table row through patterns.
     */
    private void searchToloka() {
        addPending("tolokato");

        l60.a builder = new l60.a();
        // In String.format %% prints one %, so each f%%5B%%5D becomes f%5B%5D, the percent-encoded
        // form of f[], once per section.
        builder.h(String.format("https://toloka.to/tracker.php?shc=1&f%%5B%%5D=117&f%%5B%%5D=84&f%%5B%%5D=42&f%%5B%%5D=124&f%%5B%%5D=125&f%%5B%%5D=129&f%%5B%%5D=219&f%%5B%%5D=118&f%%5B%%5D=16&f%%5B%%5D=32&f%%5B%%5D=19&f%%5B%%5D=44&f%%5B%%5D=127&f%%5B%%5D=55&f%%5B%%5D=94&f%%5B%%5D=144&f%%5B%%5D=190&f%%5B%%5D=70&f%%5B%%5D=192&f%%5B%%5D=193&f%%5B%%5D=195&f%%5B%%5D=194&f%%5B%%5D=196&f%%5B%%5D=197&f%%5B%%5D=225&f%%5B%%5D=21&f%%5B%%5D=131&f%%5B%%5D=226&f%%5B%%5D=227&f%%5B%%5D=228&f%%5B%%5D=229&f%%5B%%5D=230&f%%5B%%5D=119&f%%5B%%5D=18&f%%5B%%5D=132&f%%5B%%5D=157&f%%5B%%5D=235&f%%5B%%5D=170&f%%5B%%5D=162&f%%5B%%5D=166&f%%5B%%5D=167&f%%5B%%5D=168&f%%5B%%5D=169&f%%5B%%5D=54&f%%5B%%5D=158&f%%5B%%5D=159&f%%5B%%5D=160&f%%5B%%5D=161&f%%5B%%5D=136&f%%5B%%5D=96&f%%5B%%5D=173&f%%5B%%5D=139&f%%5B%%5D=72&f%%5B%%5D=174&f%%5B%%5D=140&f%%5B%%5D=120&f%%5B%%5D=66&f%%5B%%5D=137&f%%5B%%5D=138&f%%5B%%5D=237&f%%5B%%5D=33&nm=%s %s",
                originalTitle, year));
        builder.a("Cookie", String.format("toloka_sid=%s;", TolokaSessionPrefs.a(App.getContext())));

        nm.a.b().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                removePending("tolokato");
                refreshResultList();
            }

            @Override
            public void b(o5 call, r70 response) {
                try {
                    removePending("tolokato");
                    // Rows start at each prow table row; element 0 is the page head and is
                    // skipped.
                    String[] rows = response.c().n().split("<tr class=\"prow");
                    for (int i = 1; i < rows.length; i++) {
                        String row = rows[i];
                        String title = e00.a(row, "class=\"topictitle genmed\"><a class=\"genmed\" href=\".*?\">(.*?)<\\/a>");
                        String downloadId = e00.a(row, "window\\.location\\.href='download\\.php\\?id=(.*?)'");
                        String size = e00.a(row, "<td align=\"center\" title=\"\" nowrap=\"nowrap\" class=\"gensmall\">(.*?)<\\/td>");
                        String seeds = e00.a(row, "class=\"seedmed\"><b>(.*?)<\\/b><\\/td>");
                        String leechs = e00.a(row, "<td align=\"center\" title=\"Завантажують\" class=\"leechmed\"><b>(.*?)<\\/b><\\/td>");
                        String date = e00.a(row, "<td align=\"center\" nowrap=\"nowrap\" title=\"Написане\" class=\"gensmall\">(.*?)<\\/td>");
                        // The topic href serves as the id and, on the site host, as the row's page
                        // url.
                        String topic = e00.a(row, "<td title=\"\" class=\"topictitle genmed\"><a class=\"genmed\" href=\"(.*?)\">");
                        JSONObject json = new JSONObject();
                        json.put("service", "toloka");
                        json.put("id", topic);
                        json.put("url", String.format("https://toloka.to/%s", topic));
                        json.put("download", String.format("https://toloka.to/download.php?id=%s", downloadId));
                        json.put("seeds", seeds);
                        json.put("leechs", leechs);
                        json.put("size", size);
                        // Dates come as yyyy-MM-dd and are printed as dd.MM.yyyy; a row whose date
                        // fails to parse throws and ends the loop, and the catch still refreshes
                        // the list.
                        json.put("date", new SimpleDateFormat("dd.MM.yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date)));
                        json.put("title", title);
                        if (isSizeAllowed(size) && !isTitleExcluded(title)) {
                            if (seedsOnly) {
                                if (!seeds.startsWith("0")) {
                                    results.put(json);
                                }
                            } else {
                                results.put(json);
                            }
                        }
                    }
                    refreshResultList();
                } catch (Exception e) {
                    refreshResultList();
                }
            }
        });
    }

    /**
     * Fetches the torrent list for newsId from the base url that de.c returns and turns each file
     * into a magnet row; two answer layouts are handled.
     */
    private void searchFilmix() {

        addPending("filmix");

        // Accept and User-Agent are sent empty and the cookie comes from c3.a.
        l60 request = new l60.a()
                .a("Accept", "")
                .a("User-Agent", "")
                .a("Cookie", c3.a(this))
                .h(de.c(this) + "/android.php?do=torrent&news_id=" + newsId)
                .b();
        nm.a(this);
        // When nc0.a() is true the request is rebuilt for the v2 path; the parser below tells the
        // layouts apart by the data itself, not by this choice.
        if (nc0.a()) {
            request = new l60.a()
                    .a("Accept","")
                    .a("User-Agent","")
                    .a("Cookie",c3.a(TorrentsApi.this))
                    .h(de.c(TorrentsApi.this) + "/api/v2/torrent/" + newsId)
                    .b();
            new dy();
        }
        try {
            nm.a(this).u(request).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {
                    removePending("filmix");
                    refreshResultList();
                }

                @Override
                public void b(o5 call, r70 response) {
                    removePending("filmix");
                    refreshResultList();
                    try {
                        String responseString = response.c().n();
                        JSONObject json;
                        String name;
                        String title;
                        JSONArray array = new JSONArray(responseString);
                        // The first element decides the layout for the whole answer; an empty
                        // array throws here and nothing is added.
                        if (array.getJSONObject(0).has("files_count")) {
                            //API v.2
                            for (int i = 0; array.length() > i; i ++) {
                                json = array.getJSONObject(i);
                                String entryTitle = json.getString("title");
                                JSONArray translations = json.getJSONArray("translations");

                                for (int j = 0; translations.length() > j; j ++) {
                                    json = translations.getJSONObject(j);
                                    String translator = json.getString("title");
                                    JSONArray episodes = json.getJSONArray("episodes");

                                    for (int ep = 0; episodes.length() > ep; ep ++) {
                                        json = episodes.getJSONObject(ep);
                                        // Strips the Файл № prefix so only the file number stays,
                                        // e.g. Файл №3 gives 3 for the row id.
                                        String filesId = json.getString("title").replace("Файл №","").trim();
                                        title = String.format("%s - %s / <b>%s</b> / <b>%s</b> [%s]",
                                                localTitle, originalTitle, entryTitle, translator, json.getString("quality"));
                                        JSONObject item = new JSONObject();
                                        item.put("service","filmix");
                                        // The id joins newsId and the file number, so equal file
                                        // numbers under different titles stay apart.
                                        item.put("id", "fx_" + newsId + "_" + filesId);
                                        item.put("title", title);
                                        item.put("seeds", "-1");
                                        item.put("leechs","-1");
                                        item.put("date", "01.01.1970");
                                        item.put("download",json.getString("magnet_link"));
                                        item.put("size", json.getString("size"));
                                        item.put("url",de.b(TorrentsApi.this) + "/film/" + newsId);
                                        if (isSizeAllowed(json.getString("size")) && !isTitleExcluded(title) && !seedsOnly) {
                                            results.put(item);
                                            refreshResultList();
                                        }
                                    }
                                }
                            }
                        } else {
                            // API v.1
                            for (int i = 0;array.length() > i; i ++) {
                                json = array.getJSONObject(i);
                                name = json.getString("title").replace("Файл №","").trim();
                                // v1 rows show the year and the file count instead of entry and
                                // translator.
                                title = String.format("%s - %s <b>%s</b> (%s) [%s файл]",
                                        localTitle, originalTitle, year, json.getString("quality"), json.getString("files"));
                                JSONObject item = new JSONObject();
                                item.put("service","filmix");
                                // Here the id uses the cleaned file title alone, without newsId.
                                item.put("id", "fx_" + name);
                                item.put("title", title);
                                item.put("seeds", "-1");
                                item.put("leechs","-1");
                                item.put("date", "01.01.1970");
                                item.put("download",json.getString("magnet_link"));
                                item.put("size", json.getString("size"));
                                item.put("url",de.b(TorrentsApi.this) + "/film/" + newsId);
                                if (isSizeAllowed(json.getString("size")) && !isTitleExcluded(title) && !seedsOnly) {
                                    results.put(item);
                                    refreshResultList();
                                }
                            }
                            refreshResultList();
                        }
                    } catch (Exception ignored){}
                }
            });
        } catch (Exception ignored) {}
    }

    /**
     * Asks an aggregator API for exact matches of the original title; each returned row names its
     * tracker, and only trackers switched on in the settings are kept.
     */
    private void searchJackett() {

        addPending("jackett");
        l60.a builder = new l60.a();
        // The original title goes into the query unencoded.
        builder.h("https://jac.red/api/v1.0/torrents?search="+ originalTitle  +"&exact=true");
        nm.f().u(builder.b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removePending("jackett");
                        refreshResultList();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                // The body is read on the callback thread, and parsing and filtering then run on
                // the UI thread, so results.put and the refreshes for this source happen there.
                final String body = HttpClient.readBody(response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            removePending("jackett");
                            refreshResultList();
                            JSONArray array = new JSONArray(body);
                            JSONObject json;
                            JSONObject second;
                            String date;
                            String url;
                            String title;
                            String seeds;
                            String leeds;
                            String magnet;
                            String size;
                            String service;
                            for (int i = 0; array.length() > i; i ++) {
                                // Each row has its own try, so a row with a missing key or a bad
                                // createTime is logged and skipped while the others still load.
                                try {
                                    json = array.getJSONObject(i);
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                    // createTime is parsed up to the seconds, trailing text
                                    // ignored, and printed as dd.MM.yyyy.
                                    date = new SimpleDateFormat("dd.MM.yyyy").format(simpleDateFormat.parse(json.getString("createTime")));
                                    service = json.getString("tracker");
                                    title = json.getString("title");
                                    seeds = json.getString("sid");
                                    magnet = json.getString("magnet");
                                    // Rows without pir get 0 leechers.
                                    if (json.has("pir")){
                                        leeds = json.getString("pir");
                                    } else {
                                        leeds = "0";
                                    }
                                    size = json.getString("sizeName");
                                    url = json.getString("url");
                                    second = new JSONObject();
                                    second.put("download",magnet);
                                    second.put("leechs", leeds);
                                    second.put("seeds", seeds);
                                    second.put("date", date);
                                    second.put("size", size);
                                    second.put("service",service);
                                    second.put("title",title);
                                    second.put("url", url);
                                    // The tracker page url doubles as the id.
                                    second.put("id", url);
                                    // A row passes when its lowercase tracker name contains one of
                                    // six names whose switch is on; the single | and & evaluate
                                    // every operand, the && that follow short-circuit. Titles
                                    // containing pc with spaces around it, repack, [mod], (pc) or
                                    // a music word are dropped.
                                    if (
                                            (
                                                    (service.toLowerCase().contains("1337x.to") & xg0.m.a(TorrentsApi.this)) |
                                                    (service.toLowerCase().contains("kinozal") & xg0.e.a(TorrentsApi.this))  |
                                                    (service.toLowerCase().contains("rutor") & xg0.j.a(TorrentsApi.this))   |
                                                    (service.toLowerCase().contains("underverse") & xg0.p.a(TorrentsApi.this)) |
                                                    (service.toLowerCase().contains("rutracker") & xg0.c.a(TorrentsApi.this)) |
                                                    (service.toLowerCase().contains("nnmclub") & xg0.g.a(TorrentsApi.this))

                                            ) && isSizeAllowed(json.getString("sizeName")) && !isTitleExcluded(title) &&
                                            !(
                                                    title.toLowerCase().contains(" pc ") |
                                                            title.toLowerCase().contains("repack") |
                                                            title.toLowerCase().contains("[mod]") |
                                                            title.toLowerCase().contains("(pc)") |
                                                            title.toLowerCase().contains("mp3") |
                                                            title.toLowerCase().contains("flac") |
                                                            title.toLowerCase().contains("soundtrack") | title.toLowerCase().contains("саундтрек") |
                                                            title.toLowerCase().contains("музыка") | title.toLowerCase().contains("music")
                                            )

                                    ) {
                                        if (seedsOnly) {

                                            // This source compares the trimmed count with exactly
                                            // 0, so 05 is kept here while the sources that test
                                            // startsWith("0") would drop it.
                                            if (!seeds.trim().equals("0")) {
                                                results.put(second);
                                            }
                                        } else {

                                            results.put(second);
                                        }
                                    }
                                    // Refreshes after every row, whether or not it was kept.
                                    refreshResultList();
                                } catch (Exception e) {
                                    Log.e("EXXXX" + i, e.getMessage() + " / ");
                                }
                            }
                        } catch (Exception e) {
                            Log.e("EGEWG", e.getMessage() + " / ");
                        } } } );
            }
        });
    }

    /**
     * Static helpers taking the tapped link and the activity; each fetches what the link needs off
     * the UI thread and hands the magnet link or file it finds to TorrentClientLauncher on the UI
     * thread.
     */
    private static class LinkOpener {

        /**
         * Downloads the link body into the fixed file TorrentFiles.c and hands that file to
         * TorrentClientLauncher.c.
         */
        private static void downloadTorrentFile (String url, Activity activity){

            // The blocking download runs off the UI thread; the result goes back to it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File torrentFile = TorrentFiles.c;
                        t4 sink = ey.a(ey.d(torrentFile));
                        sink.R(nm.f().u(new l60.a()
                                .a("User-Agent","Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                                .h(url)
                                .b())
                                .s().c().l());
                        // The sink is flushed and closed before the launcher is called, so it gets
                        // the whole file.
                        sink.flush();
                        sink.close();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TorrentClientLauncher.c(activity, torrentFile);
                            }
                        });
                    } catch (Exception e) {
                        // Any failure, network or file, ends in the download-error toast on the UI
                        // thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, activity.getString(R.string.torrent_download_error), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }

        /**
         * Loads the row page with the same cookie as searchKinopad and launches the first magnet
         * link found in it; a failed call or a page without a magnet link only logs, so the tap
         * shows nothing.
         */
        private static void openKinopadLink (String url, Activity activity) {
            l60.a builder = new l60.a();
            builder.h(url);
            builder.a("Cookie","dle_user_id=YOUR_USER_ID; dle_password=YOUR_PASSWORD_HASH; dle_newpm=0;");
            builder.a("User-Agent", vq0.a());

            nm.a.b().u(builder.b()).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {
                    Log.e("KINOPAD_ERR", e.getMessage());
                }

                @Override
                public void b(o5 call, r70 response) {
                    try {
                        String responseStr = response.c().n();
                        if (responseStr.contains("magnet:?xt=")) {
                            // The magnet runs from magnet:?xt= up to the next double quote.
                            responseStr = responseStr.substring(responseStr.indexOf("magnet:?xt="));
                            String magnet = responseStr.substring(0,responseStr.indexOf("\""));
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TorrentClientLauncher.a(activity, magnet);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e("KINOPAD_EX", e.getMessage());
                    }
                }
            });
        }

        /**
         * Same approach as openKinopadLink, without the cookie and matching from magnet:?xt=u.
         */
        private static void openPirateBitLink(String url, Activity activity) {
            l60.a builder = new l60.a();
            builder.h(url);
            builder.a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36");
            nm.f().u(builder.b()).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {
                    Log.e("pb, faile", "f: " + e.getMessage());
                }

                @Override
                public void b(o5 call, r70 response) {
                    try {
                        String respponceStr = response.c().n();
                        if (respponceStr.contains("magnet:?xt=u")) {
                            respponceStr = respponceStr.substring(respponceStr.indexOf("magnet:?xt=u"));
                            String magnet = respponceStr.substring(0, respponceStr.indexOf("\""));
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    TorrentClientLauncher.a(activity, magnet);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Log.e("ex", e.getMessage() + "/");
                    }
                }
            });
        }
        //searchtor.to
        private static void followRedirectLink(String url, Activity activity) {
            // Requests the link on a client from dy.b with d(false) and passes the response's
            // Location header, not its body, to TorrentClientLauncher.a; a failed call does
            // nothing.
            dy.b builder = new dy.b();
            builder.d(false);
            builder.a().u(
                    new l60.a().h(url).b()
            ).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {
                }

                @Override
                public void b(o5 call, r70 response) {
                    try {
                        String location = response.k("Location");
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TorrentClientLauncher.a(activity, location);
                            }
                        });
                    } catch (Exception e) {
                        Log.e("EXXX", e.getMessage() + " / ");
                    }
                }
            });
        }
        //Toloka
        private static void downloadTolokaFile (String url, final Activity activity){

            // The blocking download runs off the UI thread; the result goes back to it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Like downloadTorrentFile, but the request carries the session cookie,
                        // the file is TorrentFiles.d and the error toast shows the exception
                        // message.
                        File torrentFile = TorrentFiles.d;
                        t4 sink = ey.a(ey.d(torrentFile));
                        sink.R(nm.a.b().u(
                                new l60.a()
                                        .h(url)
                                        .a("Cookie", String.format("toloka_sid=%s;", TolokaSessionPrefs.a(App.getContext())))
                                        .b())
                                .s().c().l());
                        sink.flush();
                        sink.close();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TorrentClientLauncher.c(activity, torrentFile);
                            }
                        });
                    } catch (Exception e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "Не удалось загрузить торрент файл: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }

        // Torlook.info
        private static void openTorlookLink(String url, final Activity activity) {

            // yp0.a(activity, true) is undone with yp0.a(activity, false) on both the failure and
            // the response path. The magnet is the href inside the script that fills
            // #seconds_timer.
            yp0.a(activity, true);
            nm.g().u(new l60.a()
                    .h(url + "?fancybox=true")
                    .a("x-requested-with","XMLHttpRequest")
                    .a("user-agent","Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                    .b())
                    .y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    yp0.a(activity, false);
                                    Toast.makeText(App.getContext(), "Не удалось загрузить страницу torlook: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void b(o5 call, r70 response) {
                            // Read here, off the UI thread; a failed read is reported like a failed call.
                            final String responseStr;
                            try {
                                responseStr = response.c().n();
                            } catch (IOException e) {
                                a(call, e);
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    yp0.a(activity, false);
                                    try {
                                        // The pattern escapes $, brackets and the dot so they
                                        // match literally; its group stops before any double
                                        // quote.
                                        String magnet = e00.a(responseStr,"\\$\\(\"#seconds_timer\"\\).html\\(\"<a href='([^\"]+)'>");
                                        TorrentClientLauncher.a(activity, magnet);
                                    } catch (Exception e) {
                                        Toast.makeText(App.getContext(), "Не удалось загрузить страницу torlook: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Fills a dialog with the stored filters and saves them back on the positive button; the
     * static filter fields are left alone, so new values apply from the next onCreate.
     */
    private void showFilterDialog() {
        // get view
        View view = getLayoutInflater().inflate(R.layout.dialog_torrent_api_filters, null);

        // find text views
        TextInputEditText skipContains = view.findViewById(R.id.torrent_api_dialog_skip_if_contains);
        TextInputEditText skipLess = view.findViewById(R.id.torrent_api_dialog_skip_if_less);
        TextInputEditText skipBig = view.findViewById(R.id.torrent_api_dialog_skip_if_big);
        SwitchCompat seedOff = view.findViewById(R.id.torrent_api_dialog_skip_if_seedoff);
        // Focus goes to the switch instead of the first text field.
        seedOff.requestFocus();

        skipContains.setText(gh0.a(this));
        // Whole numbers lose their .0 for display, e.g. 700.0 shows as 700.
        skipLess.setText(Double.toString(SkipThresholdPrefs.getSkipIfLess(this)).replace(".0",""));
        skipBig.setText(Double.toString(fh0.a(this)).replace(".0",""));
        seedOff.setChecked(TorrentSkipStore.isTorrentSkipIfNoSeed(this));

        new ct.e(this)
                .M(R.string.filter)
                .l(view, true)
                .G(R.string.subscriptions_dialog_save_btn)
                .z(R.string.mw_cancel)
                .F(new ct.n() {
                    @Override
                    public void a(ct dialog, kd which) {
                        TorrentSkipStore.setTorrentSkipIfNoSeed(TorrentsApi.this, seedOff.isChecked());
                        gh0.b(TorrentsApi.this, skipContains.getText().toString());

                        // An empty field saves 0.0; as an upper bound 0 means no limit in
                        // isSizeAllowed, and a lower bound of 0 lets every parsed size through.
                        String str = skipLess.getText().toString();
                        if (str.length() > 0) {
                            SkipThresholdPrefs.setSkipIfLess(TorrentsApi.this, Double.parseDouble(str));
                        } else {
                            SkipThresholdPrefs.setSkipIfLess(TorrentsApi.this, 0.0);
                        }

                        str = skipBig.getText().toString();
                        if (str.length() > 0) {
                            fh0.b(TorrentsApi.this, Double.parseDouble(str));
                        } else {
                            fh0.b(TorrentsApi.this, 0.0);
                        }
                        Toast.makeText(TorrentsApi.this, getString(R.string.torrent_filters_save_text), Toast.LENGTH_SHORT).show();
                    }
                })
                .L();
    }

    /**
     * Can be called from any thread: it posts to the UI thread, sets the loading view from
     * pendingSources at the moment the post runs, and builds a new adapter over a freshly sorted
     * copy of results. Several sources call it once per added row, so each call re-sorts
     * everything.
     */
    private void refreshResultList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pendingSources.length() > 0) {
                        setLoadingVisible(true);
                    } else {
                        setLoadingVisible(false);
                    }

                    // sortResults also reorders results itself, which keeps list positions and
                    // results indexes aligned for the click handlers.
                    TorrentResultsAdapter adapter = new TorrentResultsAdapter(TorrentsApi.this, sortResults(results));
                    resultList.setAdapter(adapter);
                } catch (Exception e) {
                    Log.e("eex", e.getMessage() + " / ");
                }
            }
        });

    }

    /**
     * Copies the rows into a list, sorts it by sortKey, writes each row back at its new index and
     * returns the rows as JSON strings for the adapter.
     */
    private String[] sortResults (JSONArray leftJson) {

        // A sortKey matching no case keeps arrival order; an exception anywhere in here skips the
        // write-back and falls to the unsorted copy at the end.
        synchronized (leftJson) { try {

            List<JSONObject> results = new ArrayList<>();
            for (int i = 0; i < leftJson.length();i++) {
                results.add(leftJson.getJSONObject(i));
            }
            switch (sortKey) {
                case "seeds":
                    Collections.sort(results, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject a, JSONObject b) {

                            String sa = new String();
                            String sb = new String();
                            try {
                                sa = (String) a.get("seeds");
                                sb = (String) b.get("seeds");
                            } catch (Exception ignored) { }
                            // All non-digits go, so 1 234 reads as 1234 and an empty or missing
                            // value as 0; ib - ia puts larger counts first, e.g. 12 and 5 give 5 -
                            // 12 = -7, so 12 comes before 5.
                            sa = sa.replaceAll("[^0-9]", "");
                            sb = sb.replaceAll("[^0-9]", "");

                            int ia = sa.isEmpty() ? 0 : Integer.parseInt(sa);
                            int ib = sb.isEmpty() ? 0 : Integer.parseInt(sb);

                            return ib - ia;
                        }

                    });
                    break;
                case "size":

                    Collections.sort(results, new Comparator<JSONObject>() {
                        // Size in megabytes: comma to point, keep digits and points, times 1024
                        // when gb or гб appears; e.g. 1,46 GB gives 1495.04 and 700 MB gives 700.
                        double ConvertStringToDouble(String s) {
                            final String gb = "gb";
                            final String gbCyr = "гб";

                            s = s.replace(",",".");
                            String m = s.replaceAll("[^0-9.]","");
                            double d = 0;
                            if (!m.isEmpty()) d = Double.parseDouble(m);

                            if (s.toLowerCase().contains(gb) | s.toLowerCase().contains(gbCyr)) d = d * 1024;

                            return d;
                        }
                        @Override
                        public int compare(JSONObject a, JSONObject b) {
                            String sa = new String();
                            String sb = new String();

                            try {
                                sa = (String) a.get("size");

                                sb = (String) b.get("size");
                            } catch (Exception ignored) { }

                            // The difference is cast to int: larger sizes come first, and sizes
                            // less than 1 MB apart compare as equal; e.g. 700 against 1495.04
                            // gives -795, so the 1,46 GB row goes first.
                            return (int) (ConvertStringToDouble(sb) - ConvertStringToDouble(sa));
                        }
                    });
                    break;
                case "leechs":

                    Collections.sort(results, new Comparator<JSONObject>() {
                        int ConvertStringToInt(String s) {
                            String m = s.replaceAll("[^0-9]","");
                            int d = 0;
                            if (!m.isEmpty()) d = Integer.parseInt(m);

                            return d;
                        }
                        @Override
                        public int compare(JSONObject a, JSONObject b) {
                            int first;
                            int second;
                            String sa = new String();
                            String sb = new String();

                            try {
                                sa = (String) a.get("leechs");
                                sb = (String) b.get("leechs");
                            } catch (Exception ignored) { }
                            first = ConvertStringToInt(sa);
                            second = ConvertStringToInt(sb);

                            return second-first;
                        }
                    });
                    break;
                case "date":

                    Collections.sort(results, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject a, JSONObject b) {
                            // A date that fails to parse keeps the current time and so sorts
                            // first; the 01.01.1970 placeholder sorts last.
                            Date da = new Date();
                            Date db = new Date();
                            try {
                                SimpleDateFormat myFormat = new SimpleDateFormat("dd.MM.yyyy");
                                String sa = (String) a.get("date");
                                String sb1 = (String) b.get("date");

                                    da = myFormat.parse(sa);
                                    db = myFormat.parse(sb1);
                            } catch (Exception ignored) {}

                            // db.compareTo(da) puts newer dates first.
                            return db.compareTo(da);
                        }

                    });
                    break;
                case "name":

                    Collections.sort(results, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject a, JSONObject b) {

                            String sa = new String();
                            String sb = new String();
                            try {
                                sa = (String) a.get("title");
                                sb = (String) b.get("title");
                            } catch (Exception ignored) { }
                            // The reversed comparison sorts titles from Z to A, ignoring case.
                            return sb.toLowerCase().compareTo(sa.toLowerCase());
                        }

                    });
                    break;
                case "service":

                    Collections.sort(results, new Comparator<JSONObject>() {
                        @Override
                        public int compare(JSONObject a, JSONObject b) {

                            String sa = new String();
                            String sb = new String();
                            try {
                                sa = (String) a.get("service");
                                sb = (String) b.get("service");
                            } catch (Exception ignored) { }
                            // Service is the one ascending sort, A to Z ignoring case.
                            return sa.toLowerCase().compareTo(sb.toLowerCase());
                        }

                    });
                    break;
            }
            ArrayList<String> ar = new ArrayList<>();
            for (int i = 0; i < results.size(); i ++){
                ar.add(results.get(i).toString());
                // Writes the sorted order back into results while still holding its lock, so list
                // positions match results indexes.
                leftJson.put(i, results.get(i));
            }

            return ar.toArray(new String[ar.size()]);
        } catch (Exception e) {
            Log.e("exx", e.getMessage() + " / ");
        } }
        // Fallback after an exception: rows in their current order, skipping any entry that isn't
        // a JSON object.
        ArrayList<String> ar = new ArrayList<>();
        for (int i = 0; i < leftJson.length(); i ++){
            try {
                ar.add(leftJson.getJSONObject(i).toString());
            } catch (JSONException ignored) {
            }
        }
        return ar.toArray(new String[ar.size()]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.torrents_api, menu);

        // Checks the menu item for the saved sort; a key matching no case leaves none checked.
        switch (sortKey) {
            case "size":
                menu.findItem(R.id.tor_sorting_size).setChecked(true);
                break;
            case "seeds":
                menu.findItem(R.id.tor_sorting_seed).setChecked(true);
                break;
            case "leechs":
                menu.findItem(R.id.tor_sorting_leech).setChecked(true);
                break;
            case "date":
                menu.findItem(R.id.tor_sorting_date).setChecked(true);
                break;
            case "name":
                menu.findItem(R.id.tor_sorting_abc).setChecked(true);
                break;
            case "service":
                menu.findItem(R.id.tor_sorting_service).setChecked(true);
        }

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        item.setChecked(true);
        switch (id) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.torrent_api_filters:
                showFilterDialog();
                break;
            case R.id.torrent_api_settings:
                // Settings replace this screen: the activity finishes right after starting it.
                startActivity(new Intent(this, Settings.class));
                finish();
                break;
            case R.id.tor_sorting_seed: {
                // Each sort choice updates the static key, saves it through TorrentSortPrefs.b and
                // re-sorts the rows already loaded, with no new requests.
                sortKey = "seeds";
                TorrentSortPrefs.b(this, "seeds");
                refreshResultList();
                break;
            }
            case R.id.tor_sorting_leech: {
                sortKey = "leechs";
                TorrentSortPrefs.b(this, "leechs");
                refreshResultList();
                break;
            }
            case R.id.tor_sorting_size: {
                sortKey = "size";
                TorrentSortPrefs.b(this, "size");
                refreshResultList();
                break;
            }
            case R.id.tor_sorting_date: {
                sortKey = "date";
                TorrentSortPrefs.b(this, "date");
                refreshResultList();
                break;
            }
            case R.id.tor_sorting_abc: {
                sortKey = "name";
                TorrentSortPrefs.b(this, "name");
                refreshResultList();
                break;
            }
            case R.id.tor_sorting_service: {
                sortKey = "service";
                TorrentSortPrefs.b(this, "service");
                refreshResultList();
                break;
            }
        }
        return true;
    }

    // Trackers answer on several threads at once: each change of the pending list is made whole.
    private static synchronized void addPending(String source) {
        // Tokens are simply concatenated: once kinopad and filmix have started, the string reads
        // kinopadfilmix.
        pendingSources = pendingSources + source;
    }

    /**
     * Removes every occurrence of the token; in the example, removing kinopad leaves filmix, so
     * the loading view stays up until filmix is removed as well.
     */
    private static synchronized void removePending(String source) {
        pendingSources = pendingSources.replace(source, "");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) loadingView.setVisibility(View.VISIBLE);
        else loadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        mu.e(this);
        super.onStart();
    }

    /**
     * Compiles excludePattern on each call and looks for a match anywhere in the lowercased title;
     * the user's text acts as a regex, so a dot or bracket keeps its regex meaning, and only
     * lowercase pattern letters can match.
     */
    private boolean isTitleExcluded (String title) {
        if (excludePattern.length() > 0) {
            Pattern p = Pattern.compile(excludePattern);
            Matcher m = p.matcher(title.toLowerCase());
            return m.find();
        }
        return false;
    }

    /**
     * Reads a size text as megabytes (gb or гб multiplies by 1024, any other text counts as MB)
     * and checks it against minSizeMb and, when maxSizeMb is not 0, against maxSizeMb; text that
     * doesn't parse passes. Example: 1,46 GB gives 1495.04, which min 700 and max 1000 reject as
     * too big.
     */
    private boolean isSizeAllowed (String from){
        // A decimal comma, as in "1,46 GB", reads as a point, as in the size sorting.
        from = from.replace(",", ".");
        if (maxSizeMb == 0) {
            try {
                boolean gb = from.toLowerCase().contains("gb") | from.toLowerCase().contains("гб");
                // Only digits and points are kept, so 1.46 GB gives 1.46, while text with no
                // digits leaves an empty string that throws, and the row passes.
                double b = Double.parseDouble(from.replaceAll("[^0-9.]", ""));
                if (gb) b = b * 1024;
                if ((b < minSizeMb)) return false;
            } catch (Exception ignored) { }
            return true;
        }
        try {
            boolean gb = from.toLowerCase().contains("gb") | from.toLowerCase().contains("гб");
            double b = Double.parseDouble(from.replaceAll("[^0-9.]", ""));
            if (gb) {
                b = b * 1024;
            }
            // Both bounds are inclusive: a size equal to either bound passes.
            if ((b < minSizeMb) | (b > maxSizeMb)) return false;
        } catch (Exception ignored){}
        return true;
    }
}
