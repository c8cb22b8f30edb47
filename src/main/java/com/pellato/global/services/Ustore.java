/*
 * Lets the user pick a voice track, season and episode from a remote page, then hands the chosen
 * video to a player. onCreate fetches the page named by the "u" extra; if it embeds a "playlist"
 * array, loadPlaylist turns the chosen voice into season rows, the list's click listener swaps in
 * episode rows, and an episode click calls playVideo. playVideo fetches a JSON description of the
 * file and picks a stream by the saved quality mode. The list shows one level at a time, tracked
 * by showingSeasons, and back and up navigation return from episodes to seasons. Static fields
 * hold the chosen voice, season, episode and season index; onCreate resets most of them, and the
 * voice and season index are saved under saveKey so a later visit can restore them.
 */
package com.pellato.global.services;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import okhttp3.internal.HttpClient;
import okhttp3.internal.ak0;
import okhttp3.internal.ct;
import okhttp3.internal.e00;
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
import okhttp3.internal.pq0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.rh0;
import okhttp3.internal.s0;
import okhttp3.internal.QualityModePrefs;
import okhttp3.internal.th0;
import okhttp3.internal.vq0;
import okhttp3.internal.vs0;
import okhttp3.internal.yp0;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class Ustore extends AppCompatActivity {

    /**
     * Serialized JSON rows for the season level, kept so back and up navigation can rebuild the
     * season list without reparsing; it stays empty when the page had no playlist, and back then
     * closes the screen.
     */
    private ArrayList<String> seasonItems;
    /**
     * Set to "us_" plus the last path segment of the page URL; it keys the watched-episode marks
     * and is passed to or0.c on every activity result.
     */
    private String watchKey;
    /**
     * Counts activity results while episodes are shown, cycling 0, 1, 2, 0, so mu.a(this, false)
     * runs on the first return and every third one after that.
     */
    private int adCounter;
    /**
     * True while the list holds season rows, false while it holds episode rows; the click
     * listener, back, up and onActivityResult all branch on it.
     */
    private boolean showingSeasons;

    private ListView listView;
    /**
     * The chosen voice's "data" object, mapping each season key to an object of episode names,
     * whose values are what playVideo sends as the id.
     */
    private JSONObject seasons;
    private ArrayList<String> seasonNames; //будут представлять сезоны
    private ArrayList<String> episodeUrls; //будут представлять эпизоды
    /**
     * Position of the opened season in the sorted season list; together with the episode position
     * it forms the watched-mark key, so any change to the sort order would shift existing marks.
     */
    private int seasonIndex;

    /**
     * These static fields are shared by every instance of this screen in the process, which lets
     * dialog callbacks and playVideo read them; voiceName is compared with the playlist's
     * "translate" values.
     */
    private static String voiceName;
    private static String fxId;
    /**
     * season holds the season key and episode the 1-based position of the clicked episode; both go
     * with fxId and translation to s0.a before each playback.
     */
    private static String season;
    private static String episode;
    private static String translation;
    private static String saveKey;
    /**
     * Season position restored from the saved "s" value or set on a season click; when the
     * remember setting is on, loadPlaylist uses it to reopen that season automatically.
     */
    private static Integer selectedIndex;

    /**
     * voices keeps playlist order, so an index into voices is also an index into playlist, which
     * the dialog callbacks and the reuse branch rely on. An entry without "translate" throws into
     * the outer catch, which shows a toast and closes the screen.
     */
    private void loadPlaylist(final JSONArray playlist) {
        try {
            ArrayList<String> voices = new ArrayList<>();
            for (int i = 0; i < playlist.length(); i++) {
                voices.add(playlist.getJSONObject(i).getString("translate"));
            }
            // The voice picker is shown when RememberTranslationPrefs.a is false or no voice is stored yet. A stored
            // voice that is missing from this playlist also reopens the picker (next branch). Only
            // a stored voice that is still listed is reused silently.
            if (!(RememberTranslationPrefs.a(Ustore.this) & voiceName != null)) {
                // The cancel callback closes the screen, so dismissing the picker without a choice
                // never leaves an empty list on screen.
                new ct.e(Ustore.this)
                        .M(R.string.mw_choose_voice)
                        .r(voices)
                        .t(new ct.i() {
                            @Override
                            public void a(ct dialog, View itemView, int position, CharSequence text) {
                                // Picking a voice stores its label in both voiceName and
                                // translation, then rebuilds both season lists from that entry's
                                // "data" object; the same steps repeat in the other two branches.
                                try {
                                    voiceName = text.toString();
                                    translation = voiceName;

                                    JSONObject voice = playlist.getJSONObject(position);
                                    seasons = voice.getJSONObject("data");
                                    seasonNames = new ArrayList<>();
                                    seasonItems = new ArrayList<>();
                                    // Each season key yields a name in seasonNames and a JSON row
                                    // in seasonItems at the same index; for key "2" holding 10
                                    // episodes the row has title "2 - Сезон", subtitle "10 -
                                    // СЕРИЙ" and folder true.
                                    for (int g = 0; g < seasons.names().length(); g++) {
                                        seasonNames.add(seasons.names().getString(g));//сохраняем сезоны
                                        seasonItems.add(new JSONObject()
                                                .put("title", seasons.names().getString(g) + " - Сезон")
                                                .put("subtitle", String.format("%d - СЕРИЙ", seasons.getJSONObject(seasons.names().getString(g)).length()))
                                                .put("folder", true).toString());
                                    }
                                    // Compares the numbers formed from all digits in each key, so
                                    // "S2" sorts before "S10" although it would follow it as plain
                                    // text; keys without digits count as 0.
                                    Collections.sort(seasonNames, new Comparator<String>() {
                                        public int compare(String a, String b) {
                                            return number(a) - number(b);
                                        }

                                        int number(String str) {
                                            String num = str.replaceAll("\\D", "");
                                            // return 0 if no digits found
                                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                                        }
                                    });
                                    // Rows are compared by the digits of their title; since the
                                    // title is the key plus a suffix without digits, each row gets
                                    // the same number as its key, and as both sorts are stable the
                                    // two lists stay aligned index for index, which the click
                                    // listener depends on.
                                    Collections.sort(seasonItems, new Comparator<String>() {
                                        public int compare(String a, String b) {
                                            return number(a) - number(b);
                                        }

                                        int number(String str) {
                                            // A string that isn't JSON or lacks "title" keeps its
                                            // raw text, whose digits are then used.
                                            try {
                                                JSONObject json = new JSONObject(str);
                                                str = json.getString("title");
                                            } catch (Exception e) {
                                            }
                                            String num = str.replaceAll("\\D", "");
                                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                                        }
                                    });
                                    // showingSeasons is set together with the new adapter so the
                                    // next click opens that season's episodes.
                                    Ustore.this.setTitle(R.string.mw_choos_season);
                                    showingSeasons = true;
                                    SeasonsEpisodesAdapter seasonsEpisodesAdapter = new SeasonsEpisodesAdapter(Ustore.this, seasonItems);
                                    listView.setAdapter(seasonsEpisodesAdapter);
                                } catch (Exception e) {
                                    // A failure here only logs; the list keeps whatever it showed
                                    // before.
                                    Log.e("USTEXXX", e.getMessage() + " / ");
                                }
                            }
                        })
                        .d(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                Ustore.this.finish();
                            }
                        })
                        .L();
            } else if (!voices.contains(voiceName)) {
                new ct.e(Ustore.this)
                        .M(R.string.mw_choose_voice)
                        .r(voices)
                        .t(new ct.i() {
                            @Override
                            public void a(ct dialog, View itemView, int position, CharSequence text) {
                                try {
                                    voiceName = text.toString();
                                    translation = voiceName;

                                    JSONObject voice = playlist.getJSONObject(position);
                                    seasons = voice.getJSONObject("data");
                                    seasonNames = new ArrayList<>();
                                    seasonItems = new ArrayList<>();
                                    for (int g = 0; g < seasons.names().length(); g++) {
                                        seasonNames.add(seasons.names().getString(g));//сохраняем сезоны
                                        seasonItems.add(new JSONObject()
                                                .put("title", seasons.names().getString(g) + " - Сезон")
                                                .put("subtitle", String.format("%d - СЕРИЙ", seasons.getJSONObject(seasons.names().getString(g)).length()))
                                                .put("folder", true).toString());
                                    }
                                    Collections.sort(seasonNames, new Comparator<String>() {
                                        public int compare(String a, String b) {
                                            return number(a) - number(b);
                                        }

                                        int number(String str) {
                                            String num = str.replaceAll("\\D", "");
                                            // return 0 if no digits found
                                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                                        }
                                    });
                                    Collections.sort(seasonItems, new Comparator<String>() {
                                        public int compare(String a, String b) {
                                            return number(a) - number(b);
                                        }

                                        int number(String str) {
                                            try {
                                                JSONObject json = new JSONObject(str);
                                                str = json.getString("title");
                                            } catch (Exception e) {
                                            }
                                            String num = str.replaceAll("\\D", "");
                                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                                        }
                                    });
                                    Ustore.this.setTitle(R.string.mw_choos_season);
                                    showingSeasons = true;
                                    SeasonsEpisodesAdapter seasonsEpisodesAdapter = new SeasonsEpisodesAdapter(Ustore.this, seasonItems);
                                    listView.setAdapter(seasonsEpisodesAdapter);
                                } catch (Exception e) {
                                    Log.e("USTEXXX", e.getMessage() + " / ");
                                    Toast.makeText(Ustore.this, "Не удалось парсить плейлист #5", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .d(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                Ustore.this.finish();
                            }
                        })
                        .L();
            } else {
                try {
                    // Reuse path: the stored voice is still listed, so its index in voices selects
                    // the playlist entry without asking.
                    int vIndex = voices.indexOf(voiceName);
                    translation = voiceName;

                    JSONObject voice = playlist.getJSONObject(vIndex);
                    seasons = voice.getJSONObject("data");
                    seasonNames = new ArrayList<>();
                    seasonItems = new ArrayList<>();
                    for (int g = 0; g < seasons.names().length(); g++) {
                        seasonNames.add(seasons.names().getString(g));//сохраняем сезоны
                        seasonItems.add(new JSONObject()
                                .put("title", seasons.names().getString(g) + " - Сезон")
                                .put("subtitle", String.format("%d - СЕРИЙ", seasons.getJSONObject(seasons.names().getString(g)).length()))
                                .put("folder", true).toString());
                    }
                    Collections.sort(seasonNames, new Comparator<String>() {
                        public int compare(String a, String b) {
                            return number(a) - number(b);
                        }

                        int number(String str) {
                            String num = str.replaceAll("\\D", "");
                            // return 0 if no digits found
                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                        }
                    });
                    Collections.sort(seasonItems, new Comparator<String>() {
                        public int compare(String a, String b) {
                            return number(a) - number(b);
                        }

                        int number(String str) {
                            try {
                                JSONObject json = new JSONObject(str);
                                str = json.getString("title");
                            } catch (Exception e) {
                            }
                            String num = str.replaceAll("\\D", "");
                            return num.isEmpty() ? 0 : Integer.parseInt(num);
                        }
                    });
                    Ustore.this.setTitle(R.string.mw_choos_season);
                    showingSeasons = true;
                    SeasonsEpisodesAdapter seasonsEpisodesAdapter = new SeasonsEpisodesAdapter(Ustore.this, seasonItems);
                    listView.setAdapter(seasonsEpisodesAdapter);
                    // With the remember setting on and a season index saved, a simulated click on
                    // that row runs the list's click listener, which opens that season's episodes
                    // without user input.
                    if (RememberTranslationPrefs.a(Ustore.this) & selectedIndex != null) {
                        listView.performItemClick(
                                listView.findViewWithTag(listView.getAdapter().getItem(selectedIndex)),
                                selectedIndex,
                                listView.getAdapter().getItemId(selectedIndex));
                    }
                } catch (Exception e) {
                    Log.e("USTEXXX", e.getMessage() + " / ");
                    Toast.makeText(Ustore.this, "Не удалось парсить плейлист #5", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            // Reached only when the voice list itself can't be built; the screen closes because
            // neither a picker nor a list was shown.
            Toast.makeText(this, "Не удалось парсить плейлист #5", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        return;
    }

    //получение ссылки на файл и запуск плеера
    private void playVideo(String videoId) {
        // yp0.a is called with true here and with false at the start of each callback on the UI
        // thread, so the two calls bracket the request.
        yp0.a(Ustore.this, true);
        String bjtback = rh0.a(App.c());
        // The token is the fifth colon-separated field of the string rh0.a returns; it becomes the
        // first path segment, followed by the id query parameter and ak0.a.
        String ustoreToken = bjtback.split(":")[4];
        // The request carries a fixed referer and a desktop browser user agent.
        l60 httpRequest = new l60.a()
                .a("referer", "https://start.u-cdn.top/")
                .h(String.format("https://ustore.bz/%s?id=%s%s", ustoreToken, videoId, ak0.a))
                .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                .b();

        // The body is read in the callback before switching threads, and both callbacks move to
        // the UI thread before touching views or showing toasts.
        nm.f().u(httpRequest).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                // The callback receiving an IOException only shows a toast; the screen stays open,
                // unlike a page-load failure in onCreate.
                Ustore.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        yp0.a(Ustore.this, false);
                        Toast.makeText(Ustore.this, "Не удалось получить ссылку на файл #3", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                final String page = HttpClient.readBody(response);
                Ustore.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        yp0.a(Ustore.this, false);
                        try {
                            // The reply must be JSON with "title" and a "url" array; a missing
                            // field, a parse error or an empty url list all end in the toast at
                            // the bottom.
                            JSONObject json = new JSONObject(page);
                            final String title = json.getString("title");
                            final JSONArray url = json.getJSONArray("url");
                            final ArrayList<String> videos = new ArrayList<>();
                            final ArrayList<String> links = new ArrayList<>();
                            // Each URL passes through pq0.b; when th0.a returns "mp4" the
                            // ":hls:manifest.m3u8" suffix is cut off, and duplicates are checked
                            // after that, so two entries differing only by that suffix become one.
                            for (int i = 0; i < url.length(); i++) {
                                String video = pq0.b(url.getString(i));
                                if (th0.a(com.pellato.global.services.Ustore.this).equals("mp4")) {
                                    video = video.replace(":hls:manifest.m3u8", "");
                                }
                                // videos and links grow together, so a position in links is also a
                                // position in videos.
                                if (!videos.contains(video)) {
                                    videos.add(video);
                                    // The label comes from the first size marker found, e.g. a URL
                                    // containing "/720-" gets the 720p label; a URL with none of
                                    // these markers is labeled 360p.
                                    if (video.contains("/480-")) {
                                        links.add(getString(R.string._480p));
                                    } else if (video.contains("/720-")) {
                                        links.add(getString(R.string._720p));
                                    } else if (video.contains("/1080-")) {
                                        links.add(getString(R.string._1080p));
                                    } else if (video.contains("/1440-")) {
                                        links.add(getString(R.string._1440p));
                                    } else if (video.contains("/2160-")) {
                                        links.add(getString(R.string._2160p));
                                    } else {
                                        links.add(getString(R.string._360p));
                                    }
                                }
                            }
                            // Получим субтитры
                            Uri[] sUri = null;
                            String[] sLang = null;
                            try {
                                // Subtitle labels and URIs are collected into parallel arrays from
                                // each entry's "label" and "src"; without a "subtitles" key both
                                // stay null.
                                if (json.has("subtitles")) {
                                    ArrayList<Uri> sUriAL = new ArrayList<>();
                                    ArrayList<String> sLangAL = new ArrayList<>();
                                    JSONArray subtitles = json.getJSONArray("subtitles");
                                    for (int i = 0; i < subtitles.length(); i++) {
                                        sLangAL.add(subtitles.getJSONObject(i).getString("label"));
                                        sUriAL.add(Uri.parse(subtitles.getJSONObject(i).getString("src")));
                                    }
                                    sUri = new Uri[sUriAL.size()];
                                    try {
                                        sUri = sUriAL.toArray(sUri);
                                    } catch (Exception ignored) {
                                    }

                                    try {
                                        sLang = new String[sLangAL.size()];
                                        sLang = sLangAL.toArray(sLang);
                                    } catch (Exception ignored) {
                                    }

                                }
                            } catch (Exception ignored) {
                            }

                            // Copied into final locals so the dialog callback below can capture
                            // them.
                            final Uri[] subsUri = sUri;
                            final String[] subsLang = sLang;
                            // With several streams the saved quality mode decides: "0" asks in a
                            // dialog, "1" takes the first stream and "2" the last, in the order
                            // the server listed them; for any other value no case runs.
                            if (videos.size() > 1) {
                                switch (QualityModePrefs.a(Ustore.this)) {
                                    case "0":
                                        new ct.e(Ustore.this)
                                                .M(R.string.mw_choose_quality)
                                                .r(links)
                                                .t(new ct.i() {
                                                    @Override
                                                    public void a(ct dialog, View itemView, int position, CharSequence text) {
                                                        // s0.a receives the current fxId, season, episode
                                                        // and translation just before or0.b starts the
                                                        // stream with the id "us_" plus videoId.
                                                        s0.a(Ustore.this, fxId, season, episode, translation);
                                                        or0.b(Ustore.this, videos.get(position), title, null, "us_" + videoId, null, subsUri, subsLang);
                                                    }
                                                }).L();
                                        break;
                                    case "1":
                                        s0.a(Ustore.this, fxId, season, episode, translation);
                                        or0.b(Ustore.this, videos.get(0), title, null, "us_" + videoId, null, subsUri, subsLang);
                                        break;
                                    case "2":
                                        s0.a(Ustore.this, fxId, season, episode, translation);
                                        or0.b(Ustore.this, videos.get(videos.size() - 1), title, null, "us_" + videoId, null, subsUri, subsLang);
                                        break;
                                }
                            } else {
                                // With one stream it plays at once, and or0.b gets null in place
                                // of both subtitle arrays.
                                s0.a(Ustore.this, fxId, season, episode, translation);
                                or0.b(Ustore.this, videos.get(0), title, null, "us_" + videoId, null, null, null);
                            }
                        } catch (Exception e) {
                            Toast.makeText(com.pellato.global.services.Ustore.this, "Не удалось получить ссылку на файл #4", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up mirrors back: from episodes it rebuilds the season rows from seasonItems, otherwise
        // it closes the screen; the superclass result is returned either way.
        if (!showingSeasons) {
            if (seasonItems.size() > 0) {
                SeasonsEpisodesAdapter seasonsEpisodesAdapter = new SeasonsEpisodesAdapter(Ustore.this, seasonItems);
                listView.setAdapter(seasonsEpisodesAdapter);
                showingSeasons = true;
                setTitle(R.string.mw_choos_season);
            } else {
                finish();
            }
        } else {
            finish();
        }
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //после возврата с плеера
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from another activity reaches or0.c with watchKey, whichever level is
        // showing.
        or0.c(requestCode, resultCode, data, watchKey);
        // While episodes are shown adCounter cycles 0, 1, 2, 0 and mu.a(this, false) runs only at
        // 0, so on the first, fourth and seventh return; at the season level mu.a(this, true) runs
        // every time and the counter is untouched.
        if (!showingSeasons) {
            if (adCounter == 0) {
                mu.a(Ustore.this, false);
                adCounter++;
            } else if (adCounter == 2) {
                adCounter = 0;
            } else {
                adCounter++;
            }
        } else {
            mu.a(Ustore.this, true);
        }
    }

    @Override
    public void onBackPressed() {
        if (!showingSeasons) {
            // seasonItems is empty when the page had no playlist, so back after a directly played
            // video closes the screen.
            if (seasonItems.size() > 0) {
                SeasonsEpisodesAdapter seasonsEpisodesAdapter = new SeasonsEpisodesAdapter(Ustore.this, seasonItems);
                listView.setAdapter(seasonsEpisodesAdapter);
                showingSeasons = true;
                setTitle(R.string.mw_choos_season);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so views created afterwards use it; a value
        // containing "White" wins over one containing "Dark", "Black" must match whole ignoring
        // case, and any other value keeps the default theme.
        if (lh0.a(com.pellato.global.services.Ustore.this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(com.pellato.global.services.Ustore.this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(com.pellato.global.services.Ustore.this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ustore);
        setTitle(R.string.video_from_ustore);
        getSupportActionBar().t(true);

        // The static fields outlive earlier instances, so each new screen clears the previous
        // choices here, before the saved record is loaded below.
        seasonItems = new ArrayList<>();
        selectedIndex = null;
        voiceName = null;
        if (getIntent().hasExtra("fxid"))
            fxId = getIntent().getExtras().getString("fxid");
        else
            fxId = null;
        season = null;
        episode = null;
        translation = null;

        adCounter = 0;

        listView = findViewById(R.id.ustore_list_view);

        // One listener serves both levels and branches on showingSeasons.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View itemView, int position, long l) {
                if (showingSeasons) {
                    seasonIndex = position;
                    selectedIndex = position;

                    // The season position is saved with voiceName under saveKey, the same record
                    // onCreate reads back as "s" and "t" on the next visit.
                    ShowsDatabase.saveData(saveKey, voiceName, Integer.toString(selectedIndex));

                    // seasonNames is sorted the same way as the rows, so the position picks the
                    // matching key.
                    String currentSeason = seasonNames.get(position);
                    season = currentSeason;

                    try {
                        JSONObject seasonEpisodes = seasons.getJSONObject(currentSeason); // эпизоды сезона
                        episodeUrls = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        // Episodes follow the order of names() on the season object; each row
                        // title is the name plus " - Серия", prefixed with the eye string when
                        // watchKey, seasonIndex and this row position already carry a watched
                        // mark.
                        for (int i = 0; i < seasonEpisodes.length(); i++) {
                            int realIndex = i;
                            String title = String.format("%s - Серия", seasonEpisodes.names().getString(i));
                            if (PlaybackPositionDb.SeasonStore.hasEpisode(watchKey, String.valueOf(seasonIndex), String.valueOf(realIndex))) {
                                title = getResources().getString(R.string.eye) + " " + title;
                            }
                            titles.add(new JSONObject().put("title", title).put("folder", false).toString());

                            episodeUrls.add(seasonEpisodes.getString(seasonEpisodes.names().getString(i)));//получаем ссылку на каждый эпизод
                        }
                        // The level flips only after every row was built; on an exception the
                        // season list stays.
                        showingSeasons = false;
                        setTitle(R.string.mw_choose_episode);
                        SeasonsEpisodesAdapter seasonsEpisodesAdapter = new SeasonsEpisodesAdapter(Ustore.this, titles);
                        listView.setAdapter(seasonsEpisodesAdapter);
                    } catch (Exception e) {
                    }
                } else { //если не открыты сезоны, то кликаем на эпизод - запускаем его
                    // episode is the 1-based list position, e.g. the third row gives "3", while
                    // the watched mark below uses the 0-based position 2.
                    episode = String.valueOf(position + 1);
                    playVideo(episodeUrls.get(position));
                    // The check keeps the mark from being appended twice when an episode is played
                    // again.
                    if (!PlaybackPositionDb.SeasonStore.hasEpisode(watchKey, String.valueOf(seasonIndex), String.valueOf(position))) {
                        PlaybackPositionDb.SeasonStore.appendEpisode(watchKey, String.valueOf(seasonIndex), String.valueOf(position));
                    }

                    // The clicked row's icon changes at once; the "White" theme gets
                    // episode_played and every other theme episode_played_white.
                    ImageView icon = itemView.findViewById(R.id.seasons_pointer_icon);
                    if (lh0.a(getApplicationContext()).contains("White")) {
                        icon.setImageResource(R.drawable.episode_played);
                    } else {
                        icon.setImageResource(R.drawable.episode_played_white);
                    }
                }
            }
        });

        if (getIntent().hasExtra("u")) {
            getSupportActionBar().C(getIntent().getStringExtra("t"));
            String ustoreUrl = getIntent().getStringExtra("u");
            try {
                // The last path segment becomes the id behind watchKey and saveKey, e.g. a path
                // ending in "/abc" gives "us_abc".
                String id = Uri.parse(ustoreUrl).getLastPathSegment();
                watchKey = "us_" + id;
                saveKey = watchKey;
                // A saved record restores the voice and season index before the request, so
                // loadPlaylist can reuse them.
                if (ShowsDatabase.isSaved(saveKey)) {
                    selectedIndex = Integer.parseInt(ShowsDatabase.getSavedData(saveKey).get("s"));
                    voiceName = ShowsDatabase.getSavedData(saveKey).get("t");
                }
                yp0.a(Ustore.this, true);
                l60 httpRequest = new l60.a()
                        .h(ustoreUrl)
                        .a("referer", "https://yohoho.cc/")
                        .a("user-agent", vq0.a())
                        .b();

                // A failed load closes the screen, since nothing can be shown without the page.
                nm.f().u(httpRequest).y(new q5() {

                    @Override
                    public void a(o5 call, IOException e) {
                        Ustore.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                yp0.a(Ustore.this, false);
                                Toast.makeText(com.pellato.global.services.Ustore.this, "Не удалось загрузить страницу", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void b(o5 call, final r70 response) {
                       /*
                       В первую очередь ищется строчка "playlist":
                       Если присутствует, то это плейлист и будем парсить его дальше как плейлист
                       Если строчки "playlist": нет, то это сразу ссылка на файл
                        */
                        final String page = HttpClient.readBody(response);
                        com.pellato.global.services.Ustore.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    yp0.a(Ustore.this, false);
                                    String var = page;
                                    if (var.contains("\"playlist\":")) {
                                        // 11 is the length of "playlist": including its quotes and
                                        // colon, so the text starts right after the colon; it is
                                        // then cut just after the first "]".
                                        int start = var.indexOf("\"playlist\":") + 11;
                                        var = var.substring(start);
                                        var = var.substring(0, var.indexOf("]") + 1);
                                        loadPlaylist(new JSONArray(var));
                                    } else { //Не плейлист, а сразу ссылка
                                        //ищем id и запрашиваем ссылку на файл
                                        String videoid = e00.a(var, "\"id\":.*?\"(.*?)\"");
                                        playVideo(videoid);//запускаем видео
                                    }
                                } catch (Exception ignored) {
                                    // A parse error in either path shows the toast and closes the
                                    // screen.
                                    Toast.makeText(com.pellato.global.services.Ustore.this, "Не удалось загрузить страницу", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
                    }
                });
            } catch (Exception ignored) {
            }
        } else {
            // Without a "u" extra there is nothing to load, so the screen closes at once.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.standart_sources_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // clear_data drops the saved record and the in-memory voice and season, so the next
        // playlist load shows the voice picker again.
        if (id == R.id.clear_data) {
            ShowsDatabase.deleteSaved(saveKey);
            voiceName = null;
            selectedIndex = null;
            Toast.makeText(this, getString(R.string.reset_saved_data_toast), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.clear_checks) {
            // The callback registered with F removes every watched mark stored under watchKey;
            // rows already on screen keep their icons until the list is rebuilt.
            new ct.e(this)
                    .M(R.string.clear_checks)
                    .k(getString(R.string.checks_remove_text))
                    .G(R.string.yes)
                    .z(R.string.no)
                    .F(new ct.n() {
                        @Override
                        public void a(ct dialog, kd which) {
                            PlaybackPositionDb.SeasonStore.deleteSeason(watchKey);
                            Toast.makeText(Ustore.this.getBaseContext(), getString(R.string.checks_is_removed), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .L();
        } else if (id == R.id.service_site) {
            // Passes the service's site address to vs0.a with the application context.
            vs0.a(App.c(), "https://apidevel.ustore.bz/");
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        // mu.e(this) runs before the superclass's onStart.
        mu.e(this);
        super.onStart();
    }

}
