package com.pellato.global.views;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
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

import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.MakroHdServiceStore;
import okhttp3.internal.VideoCdnPrefs;
import okhttp3.internal.ag0;
import okhttp3.internal.ak0;
import okhttp3.internal.cc;
import okhttp3.internal.ct;
import okhttp3.internal.ProUserPrefs;
import okhttp3.internal.de;
import okhttp3.internal.e00;
import okhttp3.internal.ee0;
import okhttp3.internal.gb0;
import okhttp3.internal.ib0;
import okhttp3.internal.ExternalDownloader;
import okhttp3.internal.l60;
import okhttp3.internal.lh0;
import okhttp3.internal.VidApiSourcesAdapter;
import okhttp3.internal.mr0;
import okhttp3.internal.nm;
import okhttp3.internal.o5;
import okhttp3.internal.o50;
import okhttp3.internal.oi;
import okhttp3.internal.PlaybackPositionDb;
import okhttp3.internal.or0;
import okhttp3.internal.pq0;
import okhttp3.internal.q5;
import okhttp3.internal.r70;
import okhttp3.internal.rb0;
import okhttp3.internal.th0;
import okhttp3.internal.uc0;
import okhttp3.internal.RezkaFilmPage;
import okhttp3.internal.xq;
import okhttp3.internal.eg0;
import okhttp3.internal.gg0;
import okhttp3.internal.kg0;
import okhttp3.internal.og0;
import okhttp3.internal.pg0;
import okhttp3.internal.qg0;
import okhttp3.internal.rf0;
import okhttp3.internal.wf0;
import okhttp3.internal.xf0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class VidApi extends AppCompatActivity {

    ListView list;
    /**
     * Parallel to maps: entry i here is the playable data for row i of the adapter built from
     * maps.
     */
    ArrayList<mr0> source_list;
    /**
     * Each element is a JSON string with title, subtitle, source, id and usually add, read by the
     * list adapter.
     */
    ArrayList<String> maps;
    /**
     * The film's Kinopoisk id for this screen. onCreate replaces it from the intent before
     * searching, and it may then be null.
     */
    private String kid = "1048334";

    /**
     * These defaults are always replaced from the intent before any search; without a "q" extra
     * the activity finishes instead.
     */
    private String q = "The prestige";
    String y = "2006";
    String russian_title = "Престиж";
    String markers;
    private LinearLayout vidapi_loading;

    private void searchAlloha() {
        if (kid != null) markers = markers + "[alloha]";
        updateLoadingState();
        // Only a Kinopoisk id lookup exists for this source; no title fallback is sent.
        if (kid != null)
            nm.f()
                    .u(new l60.a().h(
                            String.format(
                                    "https://apps.alloha.tv/?kp=%s&token=ALLOHA_TOKEN",
                                    kid)).b())
                    .y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    markers = markers.replace("[alloha]", "");
                                    updateLoadingState();
                                }
                            });
                        }

                        @Override
                        public void b(o5 call,
                                      final r70 response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    markers = markers.replace("[alloha]", "");
                                    updateLoadingState();
                                    try {
                                        String string = response.c().n();
                                        JSONObject I = new JSONObject(string);
                                        String file = I.getString("file");
                                        // Alloha yields one file, not a list. false and the direct
                                        // URL make the click handler play entry.b() without a
                                        // quality dialog.
                                        source_list.add(new mr0("alloha_" + kid, false, file, String.format("%s / %s [Alloha]", russian_title, y), null, null));
                                        maps.add(new JSONObject().put("title", russian_title + " / " + y).put("subtitle", "АВТО").put("source", "Alloha").put("id", "alloha_" + kid).put("add", "HLS4").toString());
                                        // Setting a new adapter resets the list position. Saving
                                        // the ListView state first and restoring it afterwards
                                        // keeps the user's scroll position while results keep
                                        // arriving. Every source repeats this after each row it
                                        // adds.
                                        Parcelable state = list.onSaveInstanceState();
                                        VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                        list.setAdapter(adapter);
                                        list.onRestoreInstanceState(state);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    });
    }

    private void searchBazon() {
        markers = markers + "[bazon]";
        updateLoadingState();
        // With a Kinopoisk id the lookup is by id; otherwise the query and year are sent unencoded
        // as the title, e.g. "The prestige 2006".
        String url = "https://bazon.cc/api/search?token=BAZON_TOKEN" + (kid != null ? String.format("&kp=%s", kid) : String.format("&title=%s %s", q, y));
        nm.f()
                .u(new l60.a().h(url).b())
                .y(new BazonSearchCallback(this));
    }

    private void searchZombie() {
        markers = markers + "[zombie]";
        updateLoadingState();
        // The id-based embed lookup runs only when kid is set; otherwise the branch below searches
        // by name and year.
        if (kid != null)
            nm.f()
                    .u(new l60.a().h(
                            String.format(
                                    "%s/embed-by-kinopoisk?token=COLLAPS_TOKEN&id=%s",
                                    rb0.a(VidApi.this),
                                    kid)).b())
                    .y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    markers = markers.replace("[zombie]", "");
                                    updateLoadingState();
                                }
                            });
                        }

                        @Override
                        public void b(o5 call,
                                      final r70 response) {
                            final r70 r = response;
                            try {
                                VidApi.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        markers = markers.replace("[zombie]", "");
                                        updateLoadingState();
                                        try {
                                            String string = r.c().n();
                                            JSONObject I = new JSONObject(string);
                                            String embed_url = I.getString(
                                                    "embed_url");
                                            // The embed page stage has its own uppercase tag.
                                            // replace is case-sensitive, so removing "[zombie]"
                                            // never touches "[ZOMBIE]", and the indicator stays on
                                            // until the page fetch ends.
                                            if (embed_url.length() > 0) {
                                                markers =
                                                        markers + "[ZOMBIE]";
                                                updateLoadingState();
                                                nm.f()
                                                        .u(new l60
                                                                .a()
                                                                .h(embed_url)
                                                                .b())
                                                        .y(new q5() {
                                                            @Override
                                                            public void a(
                                                                    o5 call,
                                                                    IOException
                                                                            e) {
                                                                runOnUiThread(
                                                                        new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                markers = markers.replace(
                                                                                        "[ZOMBIE]",
                                                                                        "");
                                                                                updateLoadingState();
                                                                            }
                                                                        });
                                                            }

                                                            @Override
                                                            public void b(
                                                                    final o5 call2,
                                                                    final r70 rtwo) {
                                                                VidApi.this.runOnUiThread(
                                                                        new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                try {
                                                                                    String string = "";
                                                                                    markers = markers.replace(
                                                                                            "[ZOMBIE]",
                                                                                            "");
                                                                                    updateLoadingState();
                                                                                    string = rtwo.c().n();
                                                                                    // "hlsList: {" is ten characters but only eight are
                                                                                    // skipped, so the text kept starts with " {" and the
                                                                                    // next line cuts at the first "}". For example,
                                                                                    // `hlsList: {"720":"u7","360":"u3"},` yields `
                                                                                    // {"720":"u7","360":"u3"}`, and JSONObject accepts
                                                                                    // the leading space. The list must be a flat object,
                                                                                    // because a nested "}" would cut it short. If the
                                                                                    // marker is missing, indexOf gives -1, parsing
                                                                                    // starts at character 7 of the page, and the failure
                                                                                    // is swallowed by the catch below.
                                                                                    string = string.substring(string.indexOf("hlsList: {") + 8);
                                                                                    String masters = string.substring(0, string.indexOf("}") + 1);
                                                                                    JSONObject masterz = new JSONObject(masters);
                                                                                    String t = "";
                                                                                    ArrayList<String> fd2 = new ArrayList<String>();
                                                                                    ArrayList<String> fs2 = new ArrayList<String>();
                                                                                    // fd2 and fs2 are filled together and are
                                                                                    // index-paired. The index chosen in the quality
                                                                                    // dialog selects the URL at the same position, so
                                                                                    // both lists must always have the same length and
                                                                                    // order.
                                                                                    if (masterz.has("360")) {
                                                                                        t = t + "360p" + "";
                                                                                        fd2.add(masterz.getString("360"));
                                                                                        fs2.add(getString(R.string._360p));
                                                                                    }
                                                                                    if (masterz.has("480")) {
                                                                                        // Labels are prepended, so the subtitle reads
                                                                                        // highest first while fd2 and fs2 stay lowest first.
                                                                                        // With 360, 720 and 1080 the text goes "360p", then
                                                                                        // "720p, 360p", then "1080p, 720p, 360p". Without
                                                                                        // 360 it ends in ", ", and the trim and comma strip
                                                                                        // below turn "1080p, 720p, " into "1080p, 720p".
                                                                                        t = "480p" + ", " + t;
                                                                                        fd2.add(masterz.getString("480"));
                                                                                        fs2.add(getString(R.string._480p));
                                                                                    }
                                                                                    if (masterz.has("720")) {
                                                                                        t = "720p" + ", " + t;
                                                                                        fd2.add(masterz.getString("720"));
                                                                                        fs2.add(getString(R.string._720p));
                                                                                    }
                                                                                    if (masterz.has("1080")) {
                                                                                        t = "1080p" + ", " + t;
                                                                                        fd2.add(masterz.getString("1080"));
                                                                                        fs2.add(getString(R.string._1080p));
                                                                                    }
                                                                                    if (masterz.has("2160")) {
                                                                                        t = "2160p" + ", " + t;
                                                                                        fd2.add(masterz.getString("2160"));
                                                                                        fs2.add(getString(R.string._2160p));
                                                                                    }
                                                                                    // "4K" and "4k" are checked as separate keys. Each
                                                                                    // one present adds another 2160 entry, so the list
                                                                                    // and the subtitle can show 2160p more than once.
                                                                                    if (masterz.has("4K")) {
                                                                                        t = "2160p" + ", " + t;
                                                                                        fd2.add(masterz.getString("4K"));
                                                                                        fs2.add(getString(R.string._2160p));
                                                                                    }
                                                                                    if (masterz.has("4k")) {
                                                                                        t = "2160p" + ", " + t;
                                                                                        fd2.add(masterz.getString("4k"));
                                                                                        fs2.add(getString(R.string._2160p));
                                                                                    }

                                                                                    // This local q shadows the field q, the search
                                                                                    // query, for the rest of this block.
                                                                                    String q = t.trim();
                                                                                    if (q.endsWith(",")) {
                                                                                        q = q.substring(0, q.length() - 1);
                                                                                    }

                                                                                    // The id ends with the last path segment of
                                                                                    // embed_url; for example ".../embed/42" gives
                                                                                    // "zombie_42". Because embed_url and "zombie" are
                                                                                    // passed here, entry.f() is non-null for this row,
                                                                                    // and the click handler wraps the chosen URL in JSON
                                                                                    // with a referer and a service.
                                                                                    source_list.add(new mr0("zombie_" + Uri.parse(embed_url).getLastPathSegment(), true, null, String.format("%s / %s", russian_title, y), fd2, fs2, embed_url, "zombie"));
                                                                                    maps.add(new JSONObject()
                                                                                            .put("title", String.format(
                                                                                                    "%s / %s",
                                                                                                    russian_title,
                                                                                                    y))
                                                                                            .put("subtitle", q).put("source", "Zombie")
                                                                                            .put("id", "zombie_" + Uri.parse(embed_url).getLastPathSegment())
                                                                                            .put("add", "HLS4")
                                                                                            .toString());
                                                                                    Parcelable state = list.onSaveInstanceState();
                                                                                    VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                                    list.setAdapter(adapter);
                                                                                    list.onRestoreInstanceState(state);
                                                                                } catch (Exception e) {
                                                                                }
                                                                            }
                                                                        });
                                                            }
                                                        });
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    });
        else
            nm.f().u(
                    new l60.a().h(String.format(
                            "https://apikhd.apicollaps.cc/list?token=COLLAPS_TOKEN&name=%s&year=%s",
                            q,
                            y)).b()).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markers = markers.replace("[zombie]", "");
                            updateLoadingState();
                        }
                    });
                }

                @Override
                public void b(o5 call, final r70 response) {
                    VidApi.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markers = markers.replace("[zombie]", "");
                            updateLoadingState();
                            try {
                                String string = response.c().n();
                                JSONObject j = new JSONObject(string);
                                JSONArray res = j.getJSONArray("results");
                                // Only the first result of the name search is used.
                                JSONObject m = res.getJSONObject(0);
                                String iframe_url = m.getString("iframe_url");
                                if (iframe_url.length() > 0) {
                                    markers = markers + "[ZOMBIE]";
                                    updateLoadingState();
                                    nm.f().u(
                                            new l60.a().h(
                                                    iframe_url).b()).y(new q5() {
                                        @Override
                                        public void a(o5 call, IOException e) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    markers = markers.replace("[ZOMBIE]", "");
                                                    updateLoadingState();
                                                }
                                            });
                                        }

                                        @Override
                                        public void b(o5 call, final r70 response) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        String string = "";
                                                        markers = markers.replace("[ZOMBIE]", "");
                                                        updateLoadingState();
                                                        string = response.c().n();
                                                        // Same cut as in the Kinopoisk-id branch: eight
                                                        // characters are skipped, so " {" is kept, and the
                                                        // object ends at the first "}". The hls list must
                                                        // therefore contain no nested objects.
                                                        string = string.substring(string.indexOf("hlsList: {") + 8);
                                                        String masters = string.substring(0, string.indexOf("}") + 1);
                                                        JSONObject masterz = new JSONObject(masters);
                                                        String t = "";
                                                        ArrayList<String> fd2 = new ArrayList<String>();
                                                        ArrayList<String> fs2 = new ArrayList<String>();
                                                        if (masterz.has("360")) {
                                                            t = t + "360p" + "";
                                                            fd2.add(masterz.getString("360"));
                                                            fs2.add(getString(R.string._360p));
                                                        }
                                                        if (masterz.has("480")) {
                                                            t = "480p" + ", " + t;
                                                            fd2.add(masterz.getString("480"));
                                                            fs2.add(getString(R.string._480p));
                                                        }
                                                        if (masterz.has("720")) {
                                                            t = "720p" + ", " + t;
                                                            fd2.add(masterz.getString("720"));
                                                            fs2.add(getString(R.string._720p));
                                                        }
                                                        if (masterz.has("1080")) {
                                                            t = "1080p" + ", " + t;
                                                            fd2.add(masterz.getString("1080"));
                                                            fs2.add(getString(R.string._1080p));
                                                        }
                                                        if (masterz.has("2160")) {
                                                            t = "2160p" + ", " + t;
                                                            fd2.add(masterz.getString("2160"));
                                                            fs2.add(getString(R.string._2160p));
                                                        }
                                                        if (masterz.has("4K")) {
                                                            t = "2160p" + ", " + t;
                                                            fd2.add(masterz.getString("4K"));
                                                            fs2.add(getString(R.string._2160p));
                                                        }
                                                        if (masterz.has("4k")) {
                                                            t = "2160p" + ", " + t;
                                                            fd2.add(masterz.getString("4k"));
                                                            fs2.add(getString(R.string._2160p));
                                                        }

                                                        String q = t.trim();
                                                        if (q.endsWith(",")) {
                                                            q = q.substring(0, q.length() - 1);
                                                        }

                                                        source_list.add(new mr0("zombie_" + Uri.parse(iframe_url).getLastPathSegment(), true, null, String.format("%s / %s", russian_title, y), fd2, fs2, iframe_url, "zombie"));
                                                        maps.add(new JSONObject()
                                                                .put("title", String.format(
                                                                        "%s / %s",
                                                                        russian_title,
                                                                        y))
                                                                .put("subtitle", q).put("source", "Zombie")
                                                                .put("id", "zombie_" + Uri.parse(iframe_url).getLastPathSegment())
                                                                .put("add", "HLS4")
                                                                .toString());
                                                        Parcelable state = list.onSaveInstanceState();
                                                        VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                        list.setAdapter(adapter);
                                                        list.onRestoreInstanceState(state);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            });
    }

    private void searchFilmix() {
        markers = markers + "[filmixapi]";
        updateLoadingState();
        l60 request = new l60.a()
                .h(de.c(this) + "/android.php?do=search&story=" + q + " " + y
                        + "&suggests")
                .a("Accept", "")
                .a("User-Agent", "")
                .a("X-Requested-With", "XMLHttpRequest")
                .b();
        nm.a(this).u(request).y(new q5() {
            @Override
            public void a(o5 call,
                          IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[filmixapi]", "");
                        updateLoadingState();
                    }
                });
            }

            @Override
            public void b(o5 call,
                          final r70 response) {
                if (response.p()) {
                    VidApi.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markers = markers.replace("[filmixapi]", "");
                            updateLoadingState();
                            try {
                                String r = response.c().n();
                                JSONArray results = new JSONArray(r);
                                JSONObject result = results.getJSONObject(0);
                                // `&` evaluates both sides, so the first suggestion must have both
                                // "title" and "year" keys or the catch ends this source. Only the
                                // first suggestion is considered, and both values must match
                                // case-insensitively.
                                if (result.getString("title").equalsIgnoreCase(russian_title) &
                                        result.getString("year").equalsIgnoreCase(y)) {
                                    // The tag was removed just above; adding it back keeps the
                                    // indicator on during the details request.
                                    markers = markers + "[filmixapi]";
                                    updateLoadingState();
                                    l60 detailsRequest = new l60.a()
                                            .h(de.c(VidApi.this) + "/android.php?newsid=" + result.getString("id"))
                                            .a("Accept", "")
                                            .a("User-Agent", "")
                                            .b();
                                    nm.a(VidApi.this).u(detailsRequest).y(new q5() {
                                        @Override
                                        public void a(o5 p1,
                                                      IOException p2) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    markers = markers.replace("[filmixapi]", "");
                                                    updateLoadingState();
                                                }
                                            });
                                        }

                                        @Override
                                        public void b(o5 p1,
                                                      final r70 response) {
                                            VidApi.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    markers = markers.replace("[filmixapi]", "");
                                                    updateLoadingState();
                                                    try {
                                                        String r = response.c().n();
                                                        JSONObject res = new JSONObject(r);
                                                        // Every translation of this title gets the same id.
                                                        String id = "f_" + result.getString("id");
                                                        JSONArray movies = res.getJSONObject("player_links").getJSONArray("movie");
                                                        // The whole loop sits in one try block. A link that
                                                        // fails to parse stops the remaining translations,
                                                        // while rows already added stay.
                                                        for (int i = 0; i < movies.length(); i++) {
                                                            ArrayList<String> f_d = new ArrayList<>();
                                                            ArrayList<String> f_s = new ArrayList<>();
                                                            String translate = movies.getJSONObject(i).getString("translation");
                                                            String scrappy = pq0.a(movies.getJSONObject(i).getString("link"));
                                                            String rumble = e00.a(scrappy, "\\[([^\"]+)\\]");
                                                            String link = scrappy.substring(0, scrappy.lastIndexOf("[")) + "{res}" + ".mp4";
                                                            String text = "";
                                                            if (rumble.contains("360")) {
                                                                text = text + "360p" + "";
                                                                f_d.add(link.replace("{res}", "360"));
                                                                f_s.add(getString(R.string._360p));
                                                            }
                                                            if (rumble.contains("480")) {
                                                                text = String.format("480p, %s", text);
                                                                f_d.add(link.replace("{res}", "480"));
                                                                f_s.add(getString(R.string._480p));
                                                            }
                                                            // The 720 variant needs uc0.a to be true; 1080, 1440
                                                            // and 2160 need both ProUserPrefs.isProUser and uc0.a. `&` evaluates
                                                            // every call each time.
                                                            if (rumble.contains("720") & uc0.a(VidApi.this)) {
                                                                text = String.format("720p, %s", text);
                                                                f_d.add(link.replace("{res}", "720"));
                                                                f_s.add(getString(R.string._720p));
                                                            }
                                                            if (rumble.contains("1080") & ProUserPrefs.isProUser(VidApi.this) & uc0.a(VidApi.this)) {
                                                                text = String.format("1080p, %s", text);
                                                                f_d.add(link.replace("{res}", "1080"));
                                                                f_s.add(getString(R.string._1080p));
                                                            }
                                                            if (rumble.contains("1440") & ProUserPrefs.isProUser(VidApi.this) & uc0.a(VidApi.this)) {
                                                                text = String.format("1440p, %s", text);
                                                                f_d.add(link.replace("{res}", "1440"));
                                                                f_s.add(getString(R.string._1440p));
                                                            }
                                                            if (rumble.contains("2160") & ProUserPrefs.isProUser(VidApi.this) & uc0.a(VidApi.this)) {
                                                                text = String.format("2160p, %s", text);
                                                                f_d.add(link.replace("{res}", "2160"));
                                                                f_s.add(getString(R.string._2160p));
                                                            }

                                                            text = text.trim();
                                                            if (text.endsWith(",")) {
                                                                text = text.substring(0, text.length() - 1);
                                                            }
                                                            source_list.add(new mr0(id, true, null, String.format("%s / %s", russian_title, translate), f_d, f_s, null, null));
                                                            maps.add(new JSONObject()
                                                                    .put("title", translate)
                                                                    .put("subtitle", text).put("source", "Filmix")
                                                                    .put("id", id)
                                                                    .put("add", "MP4")
                                                                    .toString());
                                                            Parcelable state = list.onSaveInstanceState();
                                                            VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                            list.setAdapter(adapter);
                                                            list.onRestoreInstanceState(state);
                                                        }
                                                    } catch (Exception p3) {
                                                    }
                                                }
                                            });
                                        }

                                    });
                                }
                            } catch (Exception p3) {
                            }
                        }
                    });
                } else {
                    // A reply that is not 2xx ends this source as a failure does.
                    a(call, null);
                }
            }
        });
    }

    private void searchFilmixApi() {
        markers = markers + "[filmixexapi]";
        updateLoadingState();
        nm.d().u(new l60.a().h(de.b(this) + "/api/v2/suggestions?search_word=" + q + " " + y)
                .a("x-requested-with", "XMLHttpRequest")
                .a("accept", "application/json, text/javascript, */*; q=0.01")
                .a("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                .b()).y(new FilmixSearchCallback(this));
    }

    private void searchImovies() {
        markers = markers + "[imovies]";
        updateLoadingState();
        nm.f().u(new l60.a()
                .h("https://api.imovies.cc/api/v1/search-advanced?movie_filters%5Byear_range%5D=" + y
                        + "%2C" + y
                        + "&movie_filters%5Bwithout_watched_movies%5D=no&movie_filters%5Bcountries_related%5D=no&movie_filters%5Bgenres_related%5D=no&filters%5Btype%5D=movie&keywords=" + q + "&page=1&per_page=1")
                .b()).y(new q5() {
            @Override
            public void a(o5 p1, IOException p2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[imovies]", "");
                        updateLoadingState();
                    }
                });
            }

            @Override
            public void b(o5 p1,
                          final r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[imovies]", "");
                        updateLoadingState();
                        try {
                            String r = "";
                            r = response.c().n();
                            JSONObject res = new JSONObject(r).getJSONArray("data").getJSONObject(0);
                            final String id = res.getString("id");
                            boolean uha = res.getJSONObject("languages").getJSONArray("data").length() > 0;
                            // `|` evaluates all four getString calls, so all four name keys must
                            // exist or the result is dropped. Names are compared with q only, not
                            // with russian_title.
                            boolean b = res.getString("originalName").equalsIgnoreCase(q) | res.getString("primaryName").equalsIgnoreCase(q) | res.getString("secondaryName").equalsIgnoreCase(q) | res.getString("tertiaryName").equalsIgnoreCase(q);
                            boolean pizdec = res.getString("year").equalsIgnoreCase(y) | b;
                            // A result is taken when it has at least one language, a non-empty id,
                            // and either the year or one of the names matches.
                            if (uha & id.length() > 0 & pizdec) {
                                nm.f().u(new l60.a()
                                        .h("https://api.imovies.cc/api/v1/movies/" + id + "/season-files")
                                        .b())
                                        .y(new q5() {
                                            // This stage adds no tag, so a failure here has
                                            // nothing to remove.
                                            @Override
                                            public void a(o5 p1, IOException p2) {
                                            }

                                            @Override
                                            public void b(o5 p1,
                                                          final r70 response) {
                                                VidApi.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            String r = "";
                                                            r = response.c().n();
                                                            JSONObject object = new JSONObject(r).getJSONArray("data").getJSONObject(0);
                                                            String title = object.getString("title");
                                                            JSONArray files = object.getJSONArray("files");
                                                            for (int i = 0; i < files.length(); i++) {
                                                                JSONArray files_array = files.getJSONObject(i).getJSONArray("files");
                                                                String lang = "";
                                                                String _lang = files.getJSONObject(i).getString("lang");
                                                                // GEO is mapped here; every other code is copied and
                                                                // then checked below. A code with no match stays as
                                                                // the raw code.
                                                                if (_lang.equals("GEO")) {
                                                                    lang = "Грузинский (ქართული ენა)";
                                                                } else {
                                                                    lang = _lang;
                                                                }
                                                                if (lang.equals("RUS")) {
                                                                    lang = "Русский";
                                                                }
                                                                if (lang.equals("ENG")) {
                                                                    lang = "Английский (English)";
                                                                }
                                                                if (lang.equals("FRE")) {
                                                                    lang = "Французский (Le français)";
                                                                }
                                                                if (lang.equals("SPA")) {
                                                                    lang = "Испанский (Espanol)";
                                                                }
                                                                if (lang.equals("KOR")) {
                                                                    lang = "Корейский (한국어)";
                                                                }
                                                                if (lang.equals("CHI")) {
                                                                    lang = "Китайский (中國人)";
                                                                }
                                                                if (lang.equals("GER")) {
                                                                    lang = "Немецкий (Deutsch)";
                                                                }
                                                                ArrayList<String> kodik = new ArrayList<String>();
                                                                ArrayList<String> f_s = new ArrayList<String>();
                                                                String tr = "";
                                                                for (int g = 0; g < files_array.length(); g++) {
                                                                    JSONObject object2 = files_array.getJSONObject(g);
                                                                    String src = object2.getString("src");
                                                                    String src_qual = object2.getString("quality");
                                                                    // "medium" is shown as 480p and "HIGH" as 1080p,
                                                                    // both compared case-insensitively. Any other
                                                                    // quality value is kept as its raw text and left out
                                                                    // of the subtitle.
                                                                    if (src_qual.equalsIgnoreCase("medium")) {
                                                                        src_qual = getString(R.string._480p);
                                                                        tr = "480p, " + tr;
                                                                    }
                                                                    if (src_qual.equalsIgnoreCase("HIGH")) {
                                                                        src_qual = getString(R.string._1080p);
                                                                        tr = "1080p, " + tr;
                                                                    }
                                                                    kodik.add(src);
                                                                    f_s.add(src_qual);
                                                                }
                                                                tr = tr.trim();
                                                                if (tr.endsWith(",")) {
                                                                    tr = tr.substring(0, tr.length() - 1);
                                                                }

                                                                if (kodik.size() > 0) {
                                                                    // The id joins the movie id and the raw language
                                                                    // code; id "123" with "ENG" gives "imo_123ENG".
                                                                    source_list.add(new mr0(String.format("imo_%s%s", id, _lang), true, null, title + " / " + lang, kodik, f_s));
                                                                    maps.add(new JSONObject().put("title", lang).put("subtitle", tr).put("add", "MP4").put("source", "Imovies").put("id", String.format("imo_%s%s", id, _lang)).toString());
                                                                    Parcelable state = list.onSaveInstanceState();
                                                                    VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                    list.setAdapter(adapter);
                                                                    list.onRestoreInstanceState(state);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                });
                                            }
                                        });
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    private void searchKinolive() {
        markers = markers + "[kinolive]";
        updateLoadingState();
        nm.f().u(new l60.a()
                .h(gb0.a(App.getContext()) + "/engine/ajax/search.php")
                .a("X-Requested-With", "XMLHttpRequest")
                .f(new oi.a().b("query", q).c())
                .b()).y(new KinoliveCallback(this));
    }

    private void searchKinovhd() {
        markers = markers + "[kinovhd]";
        updateLoadingState();
        nm.f().u(new l60.a()
                .h(de.e(this) + "/poisk.php")
                .a("Accept", "*/*")
                .a("X-Requested-With", "XMLHttpRequest")
                .f(new oi.a().b("form", "do=search&subaction=search&story=" + q + " " + y).c())
                .b()).y(new q5() {
            @Override
            public void a(o5 p1, IOException p2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[kinovhd]", "");
                        updateLoadingState();
                    }
                });
            }

            @Override
            public void b(o5 p1,
                          final r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[kinovhd]", "");
                        updateLoadingState();
                        try {
                            String r = "";
                            r = response.c().n();
                            while (r.contains("<a href=\"")) {
                                // The skipped 9 characters are `<a href="`. For `<a
                                // href="/f/1.html">Престиж (2006)</a>`, url becomes "/f/1.html",
                                // and year is the text from the closing quote to the next "<",
                                // here `">Престиж (2006)`. The loop ends when no anchor is left; a
                                // malformed anchor throws, and the catch ends the scan.
                                r = r.substring(r.indexOf("<a href=\"") + 9);
                                String mest = r.substring(r.indexOf("\""));
                                final String url = r.substring(0, r.indexOf("\""));
                                r = mest.substring(mest.indexOf("<"));
                                String year = mest.substring(0, mest.indexOf("<"));
                                // The year test is a substring match on the link text, so every
                                // anchor whose text contains y is fetched, not only the first.
                                if (year.contains(y)) {
                                    // One tag is added per matching anchor. The search request's
                                    // own tag has already been removed above, so these keep the
                                    // indicator on while the detail pages load.
                                    markers = markers + "[kinovhd]";
                                    updateLoadingState();
                                    nm.f().u(
                                            new l60.a()
                                                    .h(de.e(VidApi.this) + url)
                                                    .b())
                                            .y(new q5() {
                                                @Override
                                                public void a(o5 p1, IOException p2) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            markers = markers.replace("[kinovhd]", "");
                                                            updateLoadingState();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void b(o5 p1,
                                                              final r70 response) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            markers = markers.replace("[kinovhd]", "");
                                                            updateLoadingState();
                                                            try {
                                                                String page = response.c().n();
                                                                // The offset of 56 is the exact length of the hidden
                                                                // post_id input prefix, so r starts at the id value
                                                                // and the id runs to the next quote.
                                                                String r = page.substring(page.indexOf("<input type=\"hidden\" name=\"post_id\" id=\"post_id\" value=\"") + 56);
                                                                String id = "kvhd_" + r.substring(0, r.indexOf("\""));
                                                                // The offset of 32 is the length of `new
                                                                // Playerjs({id:"playe", file:"`, so r starts at the
                                                                // file list, which ends at the next quote.
                                                                r = page.substring(page.indexOf("new Playerjs({id:\"playe\", file:\"") + 32);
                                                                String[] dfe = r.substring(0, r.indexOf("\"")).split(",");
                                                                ArrayList<String> fdr = new ArrayList<String>();
                                                                ArrayList<String> fds = new ArrayList<String>();
                                                                String t = "";
                                                                for (String roggy : dfe) {
                                                                    if (roggy.startsWith("[360]")) {
                                                                        fdr.add(roggy.replaceAll("\\[.*?\\]", ""));
                                                                        fds.add(getString(R.string._360p));
                                                                        t = "360p, " + t;
                                                                    }
                                                                    if (roggy.startsWith("[480]")) {
                                                                        fdr.add(roggy.replaceAll("\\[.*?\\]", ""));
                                                                        fds.add(getString(R.string._480p));
                                                                        t = "480p, " + t;
                                                                    }
                                                                    if (roggy.startsWith("[720]")) {
                                                                        fdr.add(roggy.replaceAll("\\[.*?\\]", ""));
                                                                        fds.add(getString(R.string._720p));
                                                                        t = "720p, " + t;
                                                                    }
                                                                    if (roggy.startsWith("[1080]")) {
                                                                        fdr.add(roggy.replaceAll("\\[.*?\\]", ""));
                                                                        fds.add(getString(R.string._1080p));
                                                                        t = "1080p, " + t;
                                                                    }
                                                                    // The "[4K UHD]" prefix is listed under the 2160p
                                                                    // label.
                                                                    if (roggy.startsWith("[4K UHD]")) {
                                                                        fdr.add(roggy.replaceAll("\\[.*?\\]", ""));
                                                                        fds.add(getString(R.string._2160p));
                                                                        t = "2160p, " + t;
                                                                    }
                                                                }

                                                                t = t.trim();
                                                                if (t.endsWith(",")) {
                                                                    t = t.substring(0, t.length() - 1);
                                                                }

                                                                source_list.add(new mr0(id, true, null, String.format("%s / %s", russian_title, y), fdr, fds, null, null));
                                                                maps.add(new JSONObject()
                                                                        .put("title", russian_title + " / " + y)
                                                                        .put("subtitle", t).put("source", "Kinovhd")
                                                                        .put("id", id)
                                                                        .put("add", "MP4")
                                                                        .toString());
                                                                Parcelable state = list.onSaveInstanceState();
                                                                VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                list.setAdapter(adapter);
                                                                list.onRestoreInstanceState(state);


                                                            } catch (Exception p3) {
                                                            }

                                                        }
                                                    });
                                                }

                                            });

                                }
                            }
                        } catch (Exception p3) {
                        }
                    }
                });
            }
        });
    }

    private void searchKodik() {
        markers = markers + "[kodik]";
        updateLoadingState();
        String url = "https://kodikapi.com/search?token=KODIK_TOKEN&kinopoisk_id=" + kid;
        nm.f().u(new l60.a().h(url).b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[kodik]", "");
                        updateLoadingState();
                    }
                });
            }

            @Override
            public void b(o5 call, r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[kodik]", "");
                        updateLoadingState();
                        try {
                            String r = "";
                            r = response.c().n();
                            JSONObject results = new JSONObject(r);
                            JSONArray res = results.getJSONArray("results");
                            for (int i = 0; i < res.length(); i++) {
                                String title = res.getJSONObject(i).getJSONObject("translation").getString("title") + " / " + res.getJSONObject(i).getString("quality");
                                String link = res.getJSONObject(i).getString("link");
                                // Protocol-relative links ("//host/...") get an "http:" prefix so
                                // that Uri.parse sees a scheme and a host.
                                if (link.startsWith("//")) {
                                    link = "http:" + link;
                                }
                                String hash = Uri.parse(link).getPathSegments().get(2);
                                final String id = Uri.parse(link).getPathSegments().get(1);
                                // One tag is added per result, so the indicator stays on while any
                                // video-info request is pending.
                                markers = markers + "[kodik]";
                                updateLoadingState();

                                nm.f().u(new l60.a().h("https://kodik.info/video-info")
                                        .a("user-agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) " + "" + "Chrome/85.0.4183.121 Safari/537.36")
                                        .f(new oi.a().b("type", "video")
                                                .a("hash", hash).a("id", id).a("hash2", ee0.a(VidApi.this)).c())
                                        .b()).y(new q5() {
                                    @Override
                                    public void a(o5 p1, IOException p2) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                markers = markers.replace("[kodik]", "");
                                                updateLoadingState();
                                            }
                                        });
                                    }

                                    @Override
                                    public void b(o5 p1,
                                                  final r70 response) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                markers = markers.replace("[kodik]", "");
                                                updateLoadingState();
                                                try {
                                                    String r = "";
                                                    r = response.c().n();
                                                    JSONObject links = new JSONObject(r).getJSONObject("links");
                                                    String tr = "";
                                                    ArrayList<String> kodik = new ArrayList<String>();
                                                    ArrayList<String> f_s = new ArrayList<String>();

                                                    if (links.has("240")) {
                                                        String str = xq.c(links.getJSONArray("240").getJSONObject(0).getString("src"), "http:");
                                                        // A variant is kept only if its src ends with
                                                        // "<quality>.mp4:hls:manifest.m3u8"; any other form
                                                        // is skipped.
                                                        if (str.endsWith("240.mp4:hls:manifest.m3u8")) {
                                                            // When th0.a reports "mp4", the HLS suffix is cut
                                                            // off, so ".../720.mp4:hls:manifest.m3u8" becomes
                                                            // ".../720.mp4". Otherwise the manifest URL is kept.
                                                            if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                str = str.replace(":hls:manifest.m3u8", "");
                                                            }
                                                            tr = "240p, " + tr;
                                                            kodik.add(str);
                                                            f_s.add(getString(R.string._240));
                                                        }
                                                    }
                                                    if (links.has("360")) {
                                                        String str = xq.c(links.getJSONArray("360").getJSONObject(0).getString("src"), "http:");
                                                        if (str.endsWith("360.mp4:hls:manifest.m3u8")) {
                                                            if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                str = str.replace(":hls:manifest.m3u8", "");
                                                            }
                                                            tr = "360p, " + tr;
                                                            kodik.add(str);
                                                            f_s.add(getString(R.string._360p));
                                                        }

                                                    }
                                                    if (links.has("480")) {
                                                        String str = xq.c(links.getJSONArray("480").getJSONObject(0).getString("src"), "http:");
                                                        if (str.endsWith("480.mp4:hls:manifest.m3u8")) {
                                                            if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                str = str.replace(":hls:manifest.m3u8", "");
                                                            }
                                                            tr = "480p, " + tr;
                                                            kodik.add(str);
                                                            f_s.add(getString(R.string._480p));
                                                        }
                                                    }
                                                    if (links.has("720")) {
                                                        String str = xq.c(links.getJSONArray("720").getJSONObject(0).getString("src"), "http:");
                                                        if (str.endsWith("720.mp4:hls:manifest.m3u8")) {
                                                            if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                str = str.replace(":hls:manifest.m3u8", "");
                                                            }
                                                            tr = "720p, " + tr;
                                                            kodik.add(str);
                                                            f_s.add(getString(R.string._720p));
                                                        }

                                                    }
                                                    if (links.has("1080")) {
                                                        String str = xq.c(links.getJSONArray("1080").getJSONObject(0).getString("src"), "http:");
                                                        if (str.endsWith("1080.mp4:hls:manifest.m3u8")) {
                                                            if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                str = str.replace(":hls:manifest.m3u8", "");
                                                            }
                                                            tr = "1080p, " + tr;
                                                            kodik.add(str);
                                                            f_s.add(getString(R.string._1080p));
                                                        }
                                                    }

                                                    String q = tr.trim();
                                                    if (q.endsWith(",")) {
                                                        q = q.substring(0, q.length() - 1);
                                                    }

                                                    source_list.add(new mr0("kodik_" + id, true, null, String.format("%s / %s", russian_title, y), kodik, f_s, null, null));
                                                    maps.add(new JSONObject()
                                                            .put("title", title)
                                                            .put("subtitle", q).put("source", "Kodik")
                                                            .put("id", "kodik_" + id)
                                                            .put("add", th0.a(VidApi.this).toUpperCase())
                                                            .toString());
                                                    Parcelable state = list.onSaveInstanceState();
                                                    VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                    list.setAdapter(adapter);
                                                    list.onRestoreInstanceState(state);
                                                } catch (Exception p3) {
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        } catch (Exception p3) {
                        }
                    }
                });
            }
        });
    }


    /**
     * GONE, unlike INVISIBLE, also releases the indicator's layout space.
     */
    private void setLoadingVisible(boolean v) {
        if (v) {
            vidapi_loading.setVisibility(View.VISIBLE);
        } else {
            vidapi_loading.setVisibility(View.GONE);
        }
    }


    // The loading indicator stays visible while any source marker is pending
    final void updateLoadingState() {
        // markers is a string of bracketed tags such as "[kodik][zona][ZOMBIE]". Each request
        // appends its tag before it starts and removes it when it finishes, so an empty string
        // means nothing is pending. String.replace removes every copy of a tag, so with two
        // "[kodik]" tags pending the first completion clears both. markers must not be null here;
        // onCreate sets it to "" before any search runs.
        if (markers.length() == 0) {
            setLoadingVisible(false);
        } else {
            setLoadingVisible(true);
        }
    }

    private void searchMakrohd() {
        markers = markers + "[makrohd]";
        updateLoadingState();
        String url = "";
        if (kid != null) {
            // The id form and the title form differ only in the query parameter. Both are filled
            // with format, so a "%" in the host string would break them.
            url = String.format(Locale.getDefault(), ib0.a(VidApi.this) + "/api/videos.json?token=MAKROHD_TOKEN&id_kp=%s", kid);
        } else {
            url = String.format(ib0.a(VidApi.this) + "/api/videos.json?token=MAKROHD_TOKEN&title=%s %s", q, y);
        }

        nm.f()
                .u(new l60.a().h(url)
                        .b())
                .y(new q5() {
                    @Override
                    public void a(o5 p1, IOException p2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                markers = markers.replace("[makrohd]", "");
                                updateLoadingState();
                            }
                        });
                    }

                    @Override
                    public void b(o5 p1,
                                  final r70 r) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    markers = markers.replace("[makrohd]", "");
                                    updateLoadingState();
                                    String raw = "";
                                    raw = r.c().n();
                                    JSONArray array = new JSONArray(raw);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject koya = array.getJSONObject(i);
                                        // With a Kinopoisk id, only entries whose kinopoisk_id
                                        // matches are loaded; without one, entries are matched on
                                        // title_ru against russian_title. Several matching entries
                                        // each start their own loader.
                                        if (kid != null) {
                                            if (kid.equalsIgnoreCase(koya.getString("kinopoisk_id"))) {
                                                new ResultLoader().loadMakrohdSource(koya);
                                            }
                                        } else {
                                            if (russian_title.equalsIgnoreCase(koya.getString("title_ru"))) {
                                                new ResultLoader().loadMakrohdSource(koya);
                                            }
                                        }
                                    }

                                } catch (Exception ex) {
                                }
                            }
                        });
                    }
                });
    }

    private void searchRezka() {
        markers = markers + "[rezka]";
        updateLoadingState();
        nm.f().u(new l60.a()
                .h(de.f(this) + "/engine/ajax/search.php")
                .a("x-requested-with", "XMLHttpRequest")
                .f(new oi.a().b("q", q + " " + y).c())
                .b()).y(new q5() {
            @Override
            public void a(o5 n, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                markers = markers.replace("[rezka]", "");
                                updateLoadingState();
                            }
                        });
                    }
                });
            }

            @Override
            public void b(final o5 call, final r70 r) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[rezka]", "");
                        updateLoadingState();
                        try {
                            String string = r.c().n();
                            // Only the first "<li>" result is examined; a response with no list
                            // item adds nothing.
                            if (string.contains("<li>")) {
                                string = string.substring(string.indexOf("<li>"));
                                string = string.substring(0, string.indexOf("</li>"));
                                String post_url = e00.a(string, "href=\"([^\"]+)\"");

                                String year = e00.a(string, "<span class=\"enty\">([^\"]+)\"");

                                // The text matched by the enty pattern must contain both the query
                                // q and the year y, compared case-insensitively, before the film
                                // page is fetched.
                                boolean f = year.toLowerCase().contains(q.toLowerCase());

                                if (year.toLowerCase().contains(y.toLowerCase()) & f) {
                                    // The film page request adds no tag, so the indicator may
                                    // already be hidden while it is loading.
                                    nm.f().u(new l60.a().h(post_url).b()).y(new q5() {
                                        @Override
                                        public void a(o5 call,
                                                      IOException e) {
                                        }

                                        @Override
                                        public void b(o5 call,
                                                      final r70 r) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        final RezkaFilmPage rezka;
                                                        rezka = new RezkaFilmPage(r.c().n());
                                                        if (rezka.d() != null) {
                                                            if (rezka.d().has("playlist")) {
                                                                JSONObject payload = rezka.d();
                                                                final String id = "rezka_" + payload.getString("newsid");
                                                                // With translations, each playlist entry becomes its
                                                                // own row. The id gets the translation title
                                                                // appended so that rows stay distinct. Without
                                                                // translations, only the first playlist entry is
                                                                // used.
                                                                if (payload.getBoolean("has_translation")) {
                                                                    //  Оно имеет переводы
                                                                    JSONArray transl = payload.getJSONArray("playlist");
                                                                    for (int i = 0; i < transl.length(); i++) {
                                                                        JSONObject rezka_source = transl.getJSONObject(i);
                                                                        ArrayList<String> rezka_dashed = new ArrayList<>();
                                                                        ArrayList<String> rezka_standart = new ArrayList<>();
                                                                        String stri = "";
                                                                        if (rezka_source.has("240")) {
                                                                            rezka_dashed.add(rezka_source.getString("240"));
                                                                            rezka_standart.add(getString(R.string._240));
                                                                            // "240p" is assigned rather than appended because it
                                                                            // is the first label checked; every later label is
                                                                            // prepended.
                                                                            stri = "240p" + "";
                                                                        }
                                                                        if (rezka_source.has("360")) {
                                                                            rezka_dashed.add(rezka_source.getString("360"));
                                                                            rezka_standart.add(getString(R.string._360p));
                                                                            stri = "360p" + ", " + stri;
                                                                        }
                                                                        if (rezka_source.has("480")) {
                                                                            rezka_dashed.add(rezka_source.getString("480"));
                                                                            rezka_standart.add(getString(R.string._480p));
                                                                            stri = "480p" + ", " + stri;
                                                                        }
                                                                        if (rezka_source.has("720")) {
                                                                            rezka_dashed.add(rezka_source.getString("720"));
                                                                            rezka_standart.add(getString(R.string._720p));
                                                                            stri = "720p" + ", " + stri;
                                                                        }
                                                                        if (rezka_source.has("1080")) {
                                                                            rezka_dashed.add(rezka_source.getString("1080"));
                                                                            rezka_standart.add(getString(R.string._1080p));
                                                                            stri = "1080p" + ", " + stri;
                                                                        }
                                                                        String s = stri.trim();
                                                                        if (s.endsWith(",")) {
                                                                            s = s.substring(0, s.length() - 1);
                                                                        }
                                                                        // A translation with none of the listed quality keys
                                                                        // is skipped, so no row is added with empty URL
                                                                        // lists.
                                                                        if (rezka_dashed.size() > 0) {
                                                                            source_list.add(new mr0(id + rezka_source.getString("title"), true, null, String.format("%s / %s", rezka.y(), rezka.C()), rezka_dashed, rezka_standart));
                                                                            maps.add(new JSONObject()
                                                                                    .put("title", rezka_source.getString("title"))
                                                                                    .put("subtitle", s).put("add", "MP4").put("source", "Rezka").put("id", id + rezka_source.getString("title"))
                                                                                    .toString());
                                                                            Parcelable states = list.onSaveInstanceState();
                                                                            VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                            list.setAdapter(adapter);
                                                                            list.onRestoreInstanceState(states);
                                                                        }


                                                                    }

                                                                } else {
                                                                    // Without translations, only the first playlist
                                                                    // element is read, and its row is titled from the
                                                                    // page data rather than from a translation name.
                                                                    JSONObject rezka_source = payload.getJSONArray("playlist").getJSONObject(0);
                                                                    ArrayList<String> rezka_dashed = new ArrayList<>();
                                                                    ArrayList<String> rezka_standart = new ArrayList<>();
                                                                    String stri = "";
                                                                    if (rezka_source.has("240")) {
                                                                        rezka_dashed.add(rezka_source.getString("240"));
                                                                        rezka_standart.add(getString(R.string._240));
                                                                        stri = "240p" + "";
                                                                    }
                                                                    if (rezka_source.has("360")) {
                                                                        rezka_dashed.add(rezka_source.getString("360"));
                                                                        rezka_standart.add(getString(R.string._360p));
                                                                        stri = "360p" + ", " + stri;
                                                                    }
                                                                    if (rezka_source.has("480")) {
                                                                        rezka_dashed.add(rezka_source.getString("480"));
                                                                        rezka_standart.add(getString(R.string._480p));
                                                                        stri = "480p" + ", " + stri;
                                                                    }
                                                                    if (rezka_source.has("720")) {
                                                                        rezka_dashed.add(rezka_source.getString("720"));
                                                                        rezka_standart.add(getString(R.string._720p));
                                                                        stri = "720p" + ", " + stri;
                                                                    }
                                                                    if (rezka_source.has("1080")) {
                                                                        rezka_dashed.add(rezka_source.getString("1080"));
                                                                        rezka_standart.add(getString(R.string._1080p));
                                                                        stri = "1080p" + ", " + stri;
                                                                    }
                                                                    String s = stri.trim();
                                                                    if (s.endsWith(",")) {
                                                                        s = s.substring(0, s.length() - 1);
                                                                    }
                                                                    if (rezka_dashed.size() > 0) {
                                                                        source_list.add(new mr0(id, true, null, String.format("%s / %s", rezka.y(), rezka.C()), rezka_dashed, rezka_standart));
                                                                        maps.add(new JSONObject()
                                                                                .put("title", rezka.y() + " / " + rezka.C())
                                                                                .put("subtitle", s).put("add", "MP4").put("source", "Rezka").put("id", id)
                                                                                .toString());
                                                                        Parcelable states = list.onSaveInstanceState();
                                                                        VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                        list.setAdapter(adapter);
                                                                        list.onRestoreInstanceState(states);

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Log.e("ex", ex.getMessage() + " / ");
                                                    }

                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });

    }

    /**
     * Both lists are replaced with fresh ones, but markers is not reset. Callbacks read the fields
     * when they run, so responses from an earlier run that are still in flight are added to the
     * new lists.
     */
    private void searchAll() {
        source_list = new ArrayList<>();
        maps = new ArrayList<>();
        VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(this, maps);
        list.setAdapter(adapter);
        // All sources start at once, and rows appear in completion order, not in call order. A
        // source with a switch in ServicesSetting is searched only while it is on.
        if (rf0.a(this)) searchAlloha();
        searchUstore();
        searchBazon();
        if (kg0.a(this)) searchRezka();
        if (ag0.a(this)) searchImovies();
        if (MakroHdServiceStore.isServiceMakrohdEnabled(this)) searchMakrohd();
        if (pg0.a(this)) searchZombie();
        if (VideoCdnPrefs.isVideoCdnEnabled(this)) searchVideocdn();
        searchKinovhd();
        if (og0.a(this)) searchVframe();
        if (qg0.a(this)) searchZona();
        if (eg0.a(this)) searchKinolive();
        if (wf0.a(this)) searchFilmix();
        if (xf0.a(this)) searchFilmixApi();
        if (gg0.a(this)) searchKodik();
    }

    private void searchUstore() {
        markers = markers + "[ustore]";
        updateLoadingState();
        // The title search sends "q (y)", e.g. "The prestige (2006)". With a Kinopoisk id, the id
        // search below replaces it.
        String url = String.format("https://apidevel.ustore.bz/?f=search_by_title&title=%s (%s)%s", q, y, ak0.a);
        if (kid != null) {
            url = String.format("https://apidevel.ustore.bz/?f=search_by_id&id=%s&where=kinopoisk%s", kid, ak0.a);
        }
        nm.f().u(new l60.a().h(url).b()).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[ustore]", "");
                        updateLoadingState();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            markers = markers.replace("[ustore]", "");
                            updateLoadingState();
                            String r = "";
                            r = response.c().n();
                            // A body containing the quoted text "Not Found" produces no rows.
                            if (!r.contains("\"Not Found\"")) {
                                String raw = r;
                                // A title search can return many matches; only the first is kept,
                                // wrapped in a one-element array so that the same loop handles
                                // both search modes.
                                if (kid == null) {
                                    JSONArray only = new JSONArray();
                                    only.put(new JSONArray(r).getJSONObject(0));
                                    raw = only.toString();
                                }
                                JSONArray ft = new JSONArray(raw);
                                for (int i = 0; i < ft.length(); i++) {
                                    JSONObject obj = ft.getJSONObject(i);
                                    new ResultLoader().loadUstoreSource(obj);
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        });
    }

    private void searchVframe() {
        markers = markers + "[vframe]";
        updateLoadingState();
        l60 request = new l60.a()
                .h(String.format("%s/frameindex.php?kp=%s", de.g(this), kid)).a("Referer", "http://referer.example").b();
        nm.f().u(request).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[vframe]", "");
                        updateLoadingState();
                    }
                });
            }

            @Override
            public void b(o5 call, final r70 response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        markers = markers.replace("[vframe]", "");
                        updateLoadingState();
                        try {
                            String r = "";
                            r = response.c().n();
                            // The page is scanned only when response.g() is below 399; otherwise
                            // this source adds nothing.
                            if (response.g() < 399) {
                                ArrayList<JSONObject> js = new ArrayList<JSONObject>();
                                while (r.contains("<a href='/movie/")) {
                                    // The skip of 16 is the length of "<a href='/movie/". The
                                    // token runs to the next "/". Then 13 characters, the length
                                    // of "<span title='", are skipped to reach the title. For `<a
                                    // href='/movie/ab12/'>…<span title='Дубляж'>`, the token is
                                    // "ab12" and the title is "Дубляж".
                                    r = r.substring(r.indexOf("<a href='/movie/") + 16);
                                    String s = r.substring(r.indexOf("/"));
                                    String id = r.substring(0, r.indexOf("/"));
                                    s = s.substring(s.indexOf("<span title='") + 13);
                                    String tr = s.substring(0, s.indexOf("'"));
                                    r = s.substring(s.indexOf("'"));
                                    js.add(new JSONObject().put("title", tr).put("token", id));
                                }

                                // Each collected token starts its own chain of requests. The list
                                // is empty when the page has no movie links, and then nothing more
                                // is requested.
                                new ResultLoader().loadVframeSources(js);

                            }
                        } catch (Exception p3) {
                        }
                    }
                });
            }
        });
    }

    private void searchVideocdn() {
        markers = markers + "[videocdn]";
        updateLoadingState();
        if (kid != null) {
            nm.f().u(new l60.a().h("https://9043.svetacdn.in/VIDEOCDN_EMBED_ID?kp_id=" + kid).b()).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markers = markers.replace("[videocdn]", "");
                            updateLoadingState();
                        }
                    });
                }

                @Override
                public void b(o5 call, final r70 response) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            markers = markers.replace("[videocdn]", "");
                            updateLoadingState();
                            try {
                                String r = "";
                                r = response.c().n();
                                // Everything after this point is lowercase, including the
                                // extracted file list, the translation ids and every URL. The
                                // not-found check and the hidden input search below both rely on
                                // lowercase text.
                                r = r.toLowerCase();
                                String csi_magic = "vcdn_" + Uri.parse(response.x().h().toString()).getLastPathSegment();
                                if (!r.contains("<title>not found</title>")) {
                                    // The skipped offset of 39 is exactly the length of `<input
                                    // type="hidden" id="files" value="`, so r now starts at the
                                    // attribute value.
                                    r = r.substring(r.indexOf("<input type=\"hidden\" id=\"files\" value=\"") + 39);
                                    // The value is HTML-escaped in the page. fromHtml turns
                                    // entities such as &quot; back into quotes so that the result
                                    // parses as JSON.
                                    String files = Html.fromHtml(r.substring(0, r.indexOf("\">"))).toString();
                                    JSONObject j = new JSONObject(files);
                                    // Each key of the files object is one translation id, and each
                                    // becomes its own row. All rows from this page share csi_magic
                                    // as their id.
                                    JSONArray a = j.names();
                                    for (int i = 0; i < a.length(); i++) {
                                        String o = a.getString(i);
                                        // This label is used when the id is absent from the
                                        // bundled translations table, so an unknown id "57" shows
                                        // as "57 (Стандартный)".
                                        String o1 = o + " (Стандартный)";
                                        // The raw resource is read and parsed again for every
                                        // translation key.
                                        JSONArray array = new JSONArray(o50.a(VidApi.this, R.raw.videocdn_translations));
                                        for (int i2 = 0; i2 < array.length(); i2++) {
                                            if (array.getJSONObject(i2).getString("id").equals(o)) {
                                                o1 = array.getJSONObject(i2).getString("title");
                                            }
                                        }
                                        String kek = j.getString(o);
                                        String[] db2 = cc.a(kek).split(",");
                                        // Only the last comma-separated element is used.
                                        String m3u8file = db2[db2.length - 1];
                                        // The last element can hold several alternatives joined by
                                        // " or ". Only the first one is used to build the base
                                        // URL, but all of them are searched for quality names
                                        // below.
                                        final String[] lastlinks = m3u8file.split(" or ");

                                        String whereweare = lastlinks[0];
                                        whereweare = whereweare.replaceAll("\\[.*?\\]", "");
                                        if (whereweare.startsWith("//")) {
                                            whereweare = "http:" + whereweare;
                                        }
                                        whereweare = whereweare.replace(Uri.parse(whereweare).getLastPathSegment(), "");
                                        JSONObject jso = new JSONObject();

                                        // The check is a substring test over every alternative.
                                        // Any alternative naming, say, 720.mp4 adds base +
                                        // "720.mp4", even if the alternatives point to different
                                        // directories.
                                        for (String ck : lastlinks) {
                                            if (ck.contains("240.mp4")) {
                                                jso.put("240", whereweare + "240.mp4");
                                            }
                                            if (ck.contains("360.mp4")) {
                                                jso.put("360", whereweare + "360.mp4");
                                            }
                                            if (ck.contains("480.mp4")) {
                                                jso.put("480", whereweare + "480.mp4");
                                            }
                                            if (ck.contains("720.mp4")) {
                                                jso.put("720", whereweare + "720.mp4");
                                            }
                                            if (ck.contains("1080.mp4")) {
                                                jso.put("1080", whereweare + "1080.mp4");
                                            }
                                        }

                                        // This local list is named nm and shadows the class nm for
                                        // the rest of the loop body; no request can be started
                                        // here through nm.f().
                                        ArrayList<String> nm = new ArrayList<String>();
                                        ArrayList<String> qn = new ArrayList<String>();
                                        String qua = "";
                                        if (jso.has("240")) {
                                            nm.add(jso.getString("240"));
                                            qn.add(getString(R.string._240));
                                            qua = "240p" + "";
                                        }
                                        if (jso.has("360")) {
                                            nm.add(jso.getString("360"));
                                            qn.add(getString(R.string._360p));
                                            qua = "360p" + ", " + qua;
                                        }
                                        if (jso.has("480")) {
                                            nm.add(jso.getString("480"));
                                            qn.add(getString(R.string._480p));
                                            qua = "480p" + ", " + qua;
                                        }
                                        if (jso.has("720")) {
                                            nm.add(jso.getString("720"));
                                            qn.add(getString(R.string._720p));
                                            qua = "720p" + ", " + qua;
                                        }
                                        if (jso.has("1080")) {
                                            nm.add(jso.getString("1080"));
                                            qn.add(getString(R.string._1080p));
                                            qua = "1080p" + ", " + qua;
                                        }
                                        qua = qua.trim();
                                        if (qua.endsWith(",")) {
                                            qua = qua.substring(0, qua.length() - 1);
                                        }
                                        source_list.add(new mr0(csi_magic, true, null, String.format("%s / %s", russian_title, o1), nm, qn, null, null));
                                        maps.add(new JSONObject().put("title", o1)
                                                .put("subtitle", qua).put("source", "Videocdn").put("id", csi_magic).put("add", "MP4")
                                                .toString());
                                        Parcelable state = list.onSaveInstanceState();
                                        VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                        list.setAdapter(adapter);
                                        list.onRestoreInstanceState(state);
                                    }
                                }
                            } catch (Exception p3) {
                            }
                        }
                    });
                }
            });
        } else {
            nm.f().u(new l60.a().h("http://khd.videocdn.pw/api/short?api_token=VIDEOCDN_TOKEN&title=" + russian_title + "&year=" + y).b()).y(new VideocdnSearchCallback(this));
        }
    }

    private void searchZona() {
        markers = markers + "[zona]";
        updateLoadingState();
        // The template is filled with replace rather than format. %d takes the host and %q the
        // query, which Uri.encode escapes: "The prestige" becomes "The%20prestige".
        String url = "%d/ajax/suggest/%q"
                .replace("%d", de.h(VidApi.this))
                .replace("%q", Uri.encode(q));
        l60 r = new l60.a()
                .h(url)
                .a("accept", "application/json, text/javascript, */*; q=0.01")
                .a("x-requested-with", "XMLHttpRequest").b();
        // The suggestion request carries the XMLHttpRequest and JSON accept headers, as do the
        // movie detail requests below.
        nm.f().u(r)
                .y(new q5() {
                    @Override
                    public void a(o5 p1, IOException p2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                markers = markers.replace("[zona]", "");
                                updateLoadingState();
                            }
                        });
                    }

                    @Override
                    public void b(o5 p1,
                                  final r70 r) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                markers = markers.replace("[zona]", "");
                                updateLoadingState();
                                try {
                                    String raw = r.c().n();
                                    JSONArray so = new JSONObject(raw).getJSONArray("items");
                                    if (so.length() > 0) {
                                        for (int i = 0; so.length() > i; i++) {
                                            JSONObject o = so.getJSONObject(i);
                                            boolean ism = o.getBoolean("serial");
                                            int yr = o.getInt("year");
                                            String movirl = o.getString("name_id");
                                            // y must be numeric. A non-numeric y makes parseInt
                                            // throw, and the catch drops all remaining items.
                                            if (Integer.parseInt(y) == yr) {
                                                // Items marked as serials are skipped; only films
                                                // continue to the detail request.
                                                if (!ism) {
                                                    // One tag is added per matching film, and each later
                                                    // stage removes and re-adds its own.
                                                    markers = String.format("%s[zona]", markers);
                                                    updateLoadingState();
                                                    nm.f().u(new l60.a()
                                                            .h(de.h(VidApi.this) + "/movies/" + movirl)
                                                            .a("Accept", "application/json, text/javascript, */*; q=0.01")
                                                            .a("X-Requested-With", "XMLHttpRequest")
                                                            .b())
                                                            .y(new q5() {
                                                                @Override
                                                                public void a(o5 p1, IOException p2) {
                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            markers = markers.replace("[zona]", "");
                                                                            updateLoadingState();
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public void b(o5 p1,
                                                                              final r70 r) {
                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            markers = markers.replace("[zona]", "");
                                                                            updateLoadingState();
                                                                            try {
                                                                                String inner = r.c().n();
                                                                                String mlid = new JSONObject(inner).getJSONObject("movie").getString("mobi_link_id");
                                                                                // The detail stage's tag was just removed; this
                                                                                // covers the video request.
                                                                                markers = markers + "[zona]";
                                                                                updateLoadingState();
                                                                                l60 td = new l60.a().h(de.h(VidApi.this) + "/api/v1/video/" + mlid)
                                                                                        .b();
                                                                                nm.f().u(td).y(new q5() {
                                                                                    @Override
                                                                                    public void a(o5 p1, IOException p2) {
                                                                                        runOnUiThread(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                markers = markers.replace("[zona]", "");
                                                                                                updateLoadingState();
                                                                                            }
                                                                                        });
                                                                                    }

                                                                                    @Override
                                                                                    public void b(o5 p1,
                                                                                                  final r70 r) {
                                                                                        runOnUiThread(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                markers = markers.replace("[zona]", "");
                                                                                                updateLoadingState();
                                                                                                try {

                                                                                                    String inner = r.c().n();
                                                                                                    JSONObject nai = new JSONObject(inner);
                                                                                                    String qua = "";
                                                                                                    // This local list is named nm and shadows the class
                                                                                                    // nm, so no further request can be made through
                                                                                                    // nm.f() in this block.
                                                                                                    ArrayList<String> nm = new ArrayList<String>();
                                                                                                    ArrayList<String> qn = new ArrayList<String>();
                                                                                                    // lqUrl is shown as 360p, and url as a high quality
                                                                                                    // whose resolution is not known here. If neither key
                                                                                                    // is present, the row is still added with empty
                                                                                                    // lists.
                                                                                                    if (nai.has("lqUrl")) {
                                                                                                        nm.add(nai.getString("lqUrl"));
                                                                                                        qn.add(getString(R.string._360p));
                                                                                                        qua = "360p" + "";
                                                                                                    }
                                                                                                    if (nai.has("url")) {
                                                                                                        nm.add(nai.getString("url"));
                                                                                                        qn.add("Высокий (1080 или 720)");
                                                                                                        qua = "Высокий (1080p или 720p), " + qua;
                                                                                                    }

                                                                                                    qua = qua.trim();
                                                                                                    if (qua.endsWith(",")) {
                                                                                                        qua = qua.substring(0, qua.length() - 1);
                                                                                                    }
                                                                                                    source_list.add(new mr0("z_" + mlid, true, null, String.format("%s / %s", russian_title, y), nm, qn, null, null));
                                                                                                    maps.add(new JSONObject().put("title", String.format("%s / %s", russian_title, y))
                                                                                                            .put("subtitle", qua).put("source", "Zona")
                                                                                                            .put("id", "z_" + mlid).put("add", "MP4")
                                                                                                            .toString());
                                                                                                    Parcelable state = list.onSaveInstanceState();
                                                                                                    VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                                                    list.setAdapter(adapter);
                                                                                                    list.onRestoreInstanceState(state);
                                                                                                } catch (Exception d) {
                                                                                                }
                                                                                            }
                                                                                        });

                                                                                    }

                                                                                });
                                                                            } catch (Exception e) {
                                                                            }
                                                                        }
                                                                    });
                                                                }

                                                            });
                                                }
                                            }

                                        }
                                    }
                                } catch (Exception p3) {
                                }
                            }
                        });
                    }

                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it. Names containing "White" or "Dark" match first, and "Black" must match
        // exactly; anything else keeps the manifest theme.
        if (lh0.a(this).contains("White")) {
            setTheme(R.style.AppTheme);
        } else if (lh0.a(this).contains("Dark")) {
            setTheme(R.style.AppDarkTheme_actionBar);
        } else if (lh0.a(this).equalsIgnoreCase("Black")) {
            setTheme(R.style.AppBlackTheme_actionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_api);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Поиск видео");
        // markers must start empty; every search concatenates onto it, and a null would become the
        // text "null".
        markers = "";
        vidapi_loading = findViewById(R.id.vidapi_loading);
        source_list = new ArrayList<>();
        maps = new ArrayList<>();
        list = findViewById(R.id.vidapi_list_view);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, final View arg1,
                                    final int position, long arg3) {
                // source_list and maps must stay in lockstep. The adapter is built from maps, but
                // the clicked position indexes source_list. Every search path adds one entry to
                // each in the same step; adding to only one would make a click open another row's
                // video or throw IndexOutOfBoundsException.
                final mr0 entry = source_list.get(position);
                // When entry.h() is true, a dialog lists entry.e() and the chosen index j picks
                // entry.c().get(j); otherwise entry.b() is played directly.
                if (entry.h()) {
                    new ct.e(VidApi.this)
                            .M(R.string.mw_choose_quality)
                            .r(entry.e())
                            .t(new ct.i() {
                                @Override
                                public void a(ct dialog,
                                              View trigger, int j,
                                              CharSequence item) {
                                    String video = (String) entry.c().get(j);
                                    // When entry.f() is non-null, the string handed to or0.b is a
                                    // JSON object with url, referer and service, not a bare URL. A
                                    // JSONException leaves the bare URL in place.
                                    if (entry.f() != null) {
                                        try {
                                            video = new JSONObject()
                                                    .put("url", video)
                                                    .put("referer", entry.f())
                                                    .put("service", entry.g())
                                                    .toString();
                                        } catch (JSONException e) {
                                            // Ignored
                                        }
                                    }
                                    or0.b(VidApi.this, video, entry.a(), null, entry.d(), null, null, null);
                                    // The record for entry.d() is written only if the check with
                                    // the same arguments returns false, so a repeated play writes
                                    // it once.
                                    if (!PlaybackPositionDb.SeasonStore.hasEpisode(entry.d(), "0", "0")) {
                                        PlaybackPositionDb.SeasonStore.appendEpisode(entry.d(), "0", "0");
                                    }
                                    // The icon in the clicked row is switched to the played state;
                                    // the dark variant is used unless the theme name contains
                                    // "White".
                                    ImageView magic = arg1.findViewById(R.id.vidapi_pointer_icon);
                                    if (lh0.a(getApplicationContext()).contains("White")) {
                                        magic.setImageResource(R.drawable.episode_played);
                                    } else {
                                        magic.setImageResource(R.drawable.episode_played_white);
                                    }
                                }
                            }).L();
                } else {
                    String video = entry.b();
                    if (entry.f() != null) {
                        try {
                            video = new JSONObject()
                                    .put("url", video)
                                    .put("referer", entry.f())
                                    .put("service", entry.g())
                                    .toString();
                        } catch (JSONException e) {
                            // Ignored
                        }
                    }
                    or0.b(VidApi.this, video, entry.a(), null, entry.d(), null, null, null);
                    if (!PlaybackPositionDb.SeasonStore.hasEpisode(entry.d(), "0", "0")) {
                        PlaybackPositionDb.SeasonStore.appendEpisode(entry.d(), "0", "0");
                    }
                    ImageView magic = arg1.findViewById(R.id.vidapi_pointer_icon);
                    if (lh0.a(getApplicationContext()).contains("White")) {
                        magic.setImageResource(R.drawable.episode_played);
                    } else {
                        magic.setImageResource(R.drawable.episode_played_white);
                    }

                }
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, final View arg1,
                                           final int position, long arg3) {
                new ct.e(VidApi.this)
                        .q(R.array.vidapi_context_menu)
                        .t(new ct.i() {
                            @Override
                            public void a(ct dialog,
                                          View trigger, int action,
                                          CharSequence item) {
                                // The entry is fetched when an action is picked, from the list as
                                // it is then. This relies on the lockstep between source_list and
                                // maps.
                                final mr0 entry = source_list.get(position);
                                // The action index follows the order of
                                // R.array.vidapi_context_menu: 0 plays, 1 downloads it,
                                // 2 copies it and 3 shares it. Changing the array order changes
                                // which branch runs.
                                switch (action) {
                                    case 0:
                                        if (entry.h()) {
                                            new ct.e(VidApi.this)
                                                    .M(R.string.mw_choose_quality)
                                                    .r(entry.e())
                                                    .t(new ct.i() {
                                                        @Override
                                                        public void a(ct dialog,
                                                                      View trigger, int j,
                                                                      CharSequence item) {
                                                            String video = (String) entry.c().get(j);
                                                            if (entry.f() != null) {
                                                                try {
                                                                    video = new JSONObject()
                                                                            .put("url", video)
                                                                            .put("referer", entry.f())
                                                                            .put("service", entry.g())
                                                                            .toString();
                                                                } catch (JSONException e) {
                                                                    // Ignored
                                                                }
                                                            }
                                                            or0.b(VidApi.this, video, entry.a(), null, entry.d(), null, null, null);
                                                            if (!PlaybackPositionDb.SeasonStore.hasEpisode(entry.d(), "0", "0")) {
                                                                PlaybackPositionDb.SeasonStore.appendEpisode(entry.d(), "0", "0");
                                                            }
                                                            ImageView magic = arg1.findViewById(R.id.vidapi_pointer_icon);
                                                            if (lh0.a(getApplicationContext()).contains("White")) {
                                                                magic.setImageResource(R.drawable.episode_played);
                                                            } else {
                                                                magic.setImageResource(R.drawable.episode_played_white);
                                                            }
                                                        }
                                                    }).L();
                                        } else {
                                            String video = entry.b();
                                            if (entry.f() != null) {
                                                try {
                                                    video = new JSONObject()
                                                            .put("url", video)
                                                            .put("referer", entry.f())
                                                            .put("service", entry.g())
                                                            .toString();
                                                } catch (JSONException e) {
                                                    // Ignored
                                                }
                                            }
                                            or0.b(VidApi.this, video, entry.a(), null, entry.d(), null, null, null);
                                            if (!PlaybackPositionDb.SeasonStore.hasEpisode(entry.d(), "0", "0")) {
                                                PlaybackPositionDb.SeasonStore.appendEpisode(entry.d(), "0", "0");
                                            }
                                            ImageView magic = arg1.findViewById(R.id.vidapi_pointer_icon);
                                            if (lh0.a(getApplicationContext()).contains("White")) {
                                                magic.setImageResource(R.drawable.episode_played);
                                            } else {
                                                magic.setImageResource(R.drawable.episode_played_white);
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (entry.h()) {
                                            new ct.e(VidApi.this)
                                                    .M(R.string.mw_choose_quality)
                                                    .r(entry.e())
                                                    .t(new ct.i() {
                                                        @Override
                                                        public void a(ct dialog,
                                                                      View trigger, int j,
                                                                      CharSequence item) {
                                                            String video = (String) entry.c().get(j);
                                                            ExternalDownloader.launchDownload(VidApi.this, video, entry.a());
                                                        }
                                                    }).L();
                                        } else {
                                            ExternalDownloader.launchDownload(VidApi.this, entry.b(), entry.a());
                                        }
                                        break;
                                    // Copy and share use the bare URL. Unlike play, they never
                                    // wrap it in the referer JSON.
                                    case 2:
                                        if (entry.h()) {
                                            new ct.e(VidApi.this)
                                                    .M(R.string.mw_choose_quality)
                                                    .r(entry.e())
                                                    .t(new ct.i() {
                                                        @Override
                                                        public void a(ct dialog,
                                                                      View trigger, int j,
                                                                      CharSequence item) {
                                                            String video = (String) entry.c().get(j);
                                                            ClipboardManager clipboardManager = (ClipboardManager)
                                                                    getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clip = ClipData.newPlainText("ссылка", video);
                                                            clipboardManager.setPrimaryClip(clip);
                                                            Toast.makeText(VidApi.this, getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }).L();
                                        } else {
                                            ClipboardManager clipboardManager = (ClipboardManager)
                                                    getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clip = ClipData.newPlainText("ссылка", entry.b());
                                            clipboardManager.setPrimaryClip(clip);
                                            Toast.makeText(VidApi.this, getString(R.string.link_copied), Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    case 3:
                                        if (entry.h()) {
                                            new ct.e(VidApi.this)
                                                    .M(R.string.mw_choose_quality)
                                                    .r(entry.e())
                                                    .t(new ct.i() {
                                                        @Override
                                                        public void a(ct dialog,
                                                                      View trigger, int j,
                                                                      CharSequence item) {
                                                            String video = (String) entry.c().get(j);
                                                            Intent intent = new Intent(Intent.ACTION_SEND);
                                                            intent.setType("text/plain");
                                                            intent.putExtra(Intent.EXTRA_SUBJECT, entry.a());
                                                            intent.putExtra(Intent.EXTRA_TEXT, video);
                                                            // If no app can handle the share intent, the
                                                            // exception is swallowed and nothing is shown.
                                                            try {
                                                                startActivity(Intent.createChooser(intent, "Выберите вариант"));
                                                            } catch (Exception ee) {
                                                            }
                                                        }
                                                    }).L();
                                        } else {
                                            try {
                                                Intent intent = new Intent(Intent.ACTION_SEND);
                                                intent.setType("text/plain");
                                                intent.putExtra(Intent.EXTRA_SUBJECT, entry.a());
                                                intent.putExtra(Intent.EXTRA_TEXT, entry.b());
                                                startActivity(Intent.createChooser(intent, "Выберите вариант"));
                                            } catch (Exception ee) {
                                            }
                                        }
                                        break;
                                }
                            }
                        }).L();
                return true;
            }
        });
        // Without a "q" extra there is nothing to search for, so the activity closes itself.
        if (getIntent().hasExtra("q")) {
            // kid is overwritten here before any search. It becomes null when the intent has no
            // kpid, which switches the sources that support it to title-based searches.
            kid = getIntent().getStringExtra("kpid");
            q = getIntent().getStringExtra("q");
            y = getIntent().getStringExtra("y");
            russian_title = getIntent().getStringExtra("title");
            // When the query equals the Russian title, the subtitle shows it once; otherwise both
            // titles are shown before the year.
            if (q.equalsIgnoreCase(russian_title)) {
                getSupportActionBar().setSubtitle(q + " / " + y);
            } else {
                getSupportActionBar().setSubtitle(russian_title + " / " + q + " / " + y);
            }
            searchAll();
        } else {
            finish();
        }
    }

    private class ResultLoader {

        private void loadVframeSources(List<JSONObject> vframe) {
            try {
                for (int i = 0; i < vframe.size(); i++) {
                    JSONObject obj = vframe.get(i);
                    // One tag is added per token before its request starts, so the indicator stays
                    // on until every chain has ended.
                    markers = String.format("%s[vframe]", markers);
                    updateLoadingState();
                    l60 m = new l60.a()
                            .h("https://videoframe.at/loadvideo")
                            .a("X-REF", "iframe.video")
                            .a("Referer", "https://videoframe.at/")
                            .a("Origin", "https://videoframe.at")
                            .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) "
                                    + "Chrome/85.0.4183.121 Safari/537.36")
                            .f(new oi.a()
                                    .b("token", obj.getString("token"))
                                    .b("type", "movie")
                                    .b("q", "240")
                                    .c())
                            .b();
                    nm.f().u(m).y(new q5() {
                        @Override
                        public void a(o5 p1, IOException p2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    markers = markers.replace("[vframe]", "");
                                    updateLoadingState();
                                }
                            });
                        }

                        @Override
                        public void b(o5 p1,
                                      r70 r) {
                            final r70 t = r;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    markers = markers.replace("[vframe]", "");
                                    updateLoadingState();
                                    try {
                                        String inner = t.c().n();
                                        JSONObject jo = new JSONObject(inner);
                                        final String linkz = jo.getString("src").replace("/240.m3u8", "");
                                        // The first stage's tag was removed just above; adding it
                                        // again keeps the indicator on during the manifest fetch.
                                        markers = markers + "[vframe]";
                                        updateLoadingState();
                                        nm.f().u(new l60.a().h(linkz + "/hls.m3u8").b()).y(new q5() {
                                            @Override
                                            public void a(o5 p1, IOException p2) {

                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        markers = markers.replace("[vframe]", "");
                                                        updateLoadingState();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void b(o5 p1,
                                                          final r70 t) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        markers = markers.replace("[vframe]", "");
                                                        updateLoadingState();
                                                        try {
                                                            String o = "";
                                                            o = t.c().n();
                                                            String qua = "";
                                                            // This local list is named nm and shadows the class
                                                            // nm, so nm.f() cannot be called after this
                                                            // declaration inside this block.
                                                            ArrayList<String> nm = new ArrayList<String>();
                                                            ArrayList<String> qn = new ArrayList<String>();
                                                            // Qualities are detected by substring tests on the
                                                            // manifest text. Each detected quality adds a URL
                                                            // under linkz, either as a plain .mp4 or with the
                                                            // HLS manifest suffix, depending on th0.a.
                                                            if (o.contains("240.mp4")) {
                                                                qua = "240p" + "";
                                                                if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                    nm.add(linkz + "/240.mp4");
                                                                } else {
                                                                    nm.add(linkz + "/240.mp4:hls:manifest.m3u8");
                                                                }
                                                                qn.add(getString(R.string._240));
                                                            }

                                                            if (o.contains("360.mp4")) {
                                                                qua = "360p" + ", " + qua;
                                                                if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                    nm.add(linkz + "/360.mp4");
                                                                } else {
                                                                    nm.add(linkz + "/360.mp4:hls:manifest.m3u8");
                                                                }
                                                                qn.add(getString(R.string._360p));
                                                            }

                                                            if (o.contains("480.mp4")) {
                                                                qua = "480p" + ", " + qua;
                                                                if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                    nm.add(linkz + "/480.mp4");
                                                                } else {
                                                                    nm.add(linkz + "/480.mp4:hls:manifest.m3u8");
                                                                }
                                                                qn.add(getString(R.string._480p));
                                                            }

                                                            if (o.contains("720.mp4")) {
                                                                qua = "720p" + ", " + qua;
                                                                if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                    nm.add(linkz + "/720.mp4");
                                                                } else {
                                                                    nm.add(linkz + "/720.mp4:hls:manifest.m3u8");
                                                                }
                                                                qn.add(getString(R.string._720p));
                                                            }

                                                            if (o.contains("1080.mp4")) {
                                                                qua = "1080p" + ", " + qua;
                                                                if (th0.a(VidApi.this).equalsIgnoreCase("mp4")) {
                                                                    nm.add(linkz + "/1080.mp4");
                                                                } else {
                                                                    nm.add(linkz + "/1080.mp4:hls:manifest.m3u8");
                                                                }
                                                                qn.add(getString(R.string._1080p));
                                                            }

                                                            String f = qua.trim();
                                                            if (f.endsWith(",")) {
                                                                f = f.substring(0, f.length() - 1);
                                                            }

                                                            // The token is used as the row id, and the title
                                                            // from the movie page becomes part of the display
                                                            // name.
                                                            source_list.add(new mr0(obj.getString("token"), true, null, String.format("%s / %s / %s", russian_title, y, obj.getString("title")), nm, qn, null, null));
                                                            maps.add(new JSONObject()
                                                                    .put("title", obj.getString("title"))
                                                                    .put("subtitle", f).put("source", "Videoframe")
                                                                    .put("id", obj.getString("token"))
                                                                    .put("add", th0.a(VidApi.this))
                                                                    .toString());
                                                            Parcelable state = list.onSaveInstanceState();
                                                            VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                            list.setAdapter(adapter);
                                                            list.onRestoreInstanceState(state);

                                                        } catch (Exception oz) {
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    } catch (Exception p3) {
                                    }
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
            }
        }

        private void loadMakrohdSource(final JSONObject entry) {
            try {
                markers = markers + "[makrohd]";
                updateLoadingState();
                l60 js = new l60.a()
                        .h(entry.getString("iframe_url")).a("referer", entry.getString("iframe_url")).b();
                nm.f()
                        .u(js).y(new q5() {
                            @Override
                            public void a(o5 p1, IOException p2) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        markers = markers.replace("[makrohd]", "");
                                        updateLoadingState();
                                    }
                                });
                            }

                            @Override
                            public void b(o5 p1,
                                          final r70 r) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            markers = markers.replace("[makrohd]", "");
                                            updateLoadingState();
                                            String inner = r.c().n();
                                            // The offset of 13 is the length of "data-config='".
                                            // The JSON config runs to the next single quote, so it
                                            // must contain no single quote itself.
                                            inner = inner.substring(inner.indexOf("data-config='") + 13);
                                            inner = inner.substring(0, inner.indexOf("'"));

                                            JSONObject nai = new JSONObject(inner);
                                            String uka = nai.getString("hls");
                                            // Protocol-relative HLS URLs get "http:" so that the
                                            // request has a scheme.
                                            if (uka.startsWith("//")) {
                                                uka = "http:" + uka;
                                            }


                                            // The first stage's tag was removed just above; this
                                            // one covers the master playlist request.
                                            markers = markers + "[makrohd]";
                                            updateLoadingState();
                                            final String huesos = uka;
                                            // The iframe URL is sent as the referer both here and
                                            // on the first request.
                                            l60 bo = new l60.a().h(huesos).a("referer", entry.getString("iframe_url")).b();
                                            nm.f().u(bo).y(new q5() {
                                                @Override
                                                public void a(o5 p1, IOException p2) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            markers = markers.replace("[makrohd]", "");
                                                            updateLoadingState();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void b(o5 p1,
                                                              final r70 r) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            String qua = "";
                                                            try {
                                                                markers = markers.replace("[makrohd]", "");
                                                                updateLoadingState();
                                                                String inner = r.c().n();
                                                                ArrayList<String> nm = new ArrayList<String>();
                                                                ArrayList<String> qn = new ArrayList<String>();

                                                                String linkz = huesos.replace("index.m3u8", "");

                                                                if (inner.contains("360/index.m3u8")) {
                                                                    qua = "360p" + "";
                                                                    nm.add(linkz + "360/index.m3u8");
                                                                    qn.add(getString(R.string._360p));
                                                                }
                                                                if (inner.contains("480/index.m3u8")) {
                                                                    qua = "480p" + ", " + qua;
                                                                    nm.add(linkz + "480/index.m3u8");
                                                                    qn.add(getString(R.string._480p));
                                                                }
                                                                if (inner.contains("720/index.m3u8")) {
                                                                    qua = "720p" + ", " + qua;
                                                                    nm.add(linkz + "720/index.m3u8");
                                                                    qn.add(getString(R.string._720p));
                                                                }
                                                                if (inner.contains("1080/index.m3u8")) {
                                                                    qua = "1080p" + ", " + qua;
                                                                    nm.add(linkz + "1080/index.m3u8");
                                                                    qn.add(getString(R.string._1080p));
                                                                }
                                                                if (inner.contains("2160/index.m3u8")) {
                                                                    qua = "2160p" + ", " + qua;
                                                                    nm.add(linkz + "2160/index.m3u8");
                                                                    qn.add(getString(R.string._2160p));
                                                                }
                                                                String f = qua.trim();
                                                                if (f.endsWith(",")) {
                                                                    f = f.substring(0, f.length() - 1);
                                                                }
                                                                // Passing huesos and "makrohd" makes entry.f()
                                                                // non-null, so a chosen URL is wrapped in JSON with
                                                                // this referer and service.
                                                                source_list.add(new mr0(entry.getString("token"), true, null, String.format("%s / %s / %s", russian_title, y, entry.getString("translator")), nm, qn, huesos, "makrohd"));
                                                                maps.add(new JSONObject()
                                                                        .put("title", entry.getString("translator") + " / " + entry.getString("quality"))
                                                                        .put("subtitle", f).put("source", "Makrohd")
                                                                        .put("id", entry.getString("token"))
                                                                        .put("add", "HLS")
                                                                        .toString());
                                                                Parcelable state = list.onSaveInstanceState();
                                                                VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                                                list.setAdapter(adapter);
                                                                list.onRestoreInstanceState(state);
                                                            } catch (Exception e) {

                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        } catch (Exception e) {

                                        }
                                    }
                                });
                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private void loadUstoreSource(final JSONObject t) {
            try {
                markers = markers + "[ustore]";
                updateLoadingState();
                String url = "https://ustore.bz/getContentJson.php?id=" + t.getString("contentId") + ak0.a;
                l60 mb = new l60.a().h(url).b();
                nm.f().u(mb).y(new q5() {
                    @Override
                    public void a(o5 p1, IOException p2) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                markers = markers.replace("[ustore]", "");
                                updateLoadingState();
                            }
                        });
                    }

                    @Override
                    public void b(o5 p1,
                                  final r70 r) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    markers = markers.replace("[ustore]", "");
                                    updateLoadingState();
                                    String inner = r.c().n();
                                    JSONObject j = new JSONObject(inner);
                                    JSONArray urlList = j.getJSONArray("url");
                                    // The display name joins the Russian title, the year and the
                                    // translation name from the search result.
                                    String maff = String.format("%s / %s / %s [Ustore]", russian_title, y, t.getString("translate"));

                                    ArrayList<String> qualities = new ArrayList<>();
                                    // dashed and ceks keep the server's order and stay
                                    // index-paired. Only the separate qualities list is sorted,
                                    // and it is used for the subtitle alone.
                                    final List<String> dashed = new ArrayList<>();
                                    final List<String> ceks = new ArrayList<>();
                                    for (int i = 0; i < urlList.length(); i++) {
                                        String url = urlList.getString(i);
                                        dashed.add(url);
                                        // The quality is read from a path fragment such as
                                        // "/720-". A URL matching none of them is labelled 360p.
                                        // The checks run in order, so the first match wins.
                                        if (url.contains("/480-")) {
                                            qualities.add("480p");
                                            ceks.add(getString(R.string._480p));
                                        } else if (url.contains("/720-")) {
                                            qualities.add("720p");
                                            ceks.add(getString(R.string._720p));
                                        } else if (url.contains("/1080-")) {
                                            qualities.add("1080p");
                                            ceks.add(getString(R.string._1080p));
                                        } else if (url.contains("/1440-")) {
                                            qualities.add("1440p");
                                            ceks.add(getString(R.string._1440p));
                                        } else if(url.contains("/2160-")) {
                                            qualities.add("2160p");
                                            ceks.add(getString(R.string._2160p));
                                        } else {
                                            qualities.add("360p");
                                            ceks.add(getString(R.string._360p));
                                        }
                                    }

                                    // Sorting compares only the digits of each label, so "480p"
                                    // counts as 480 and a label with no digits counts as 0.
                                    // ["1080p","480p"] becomes ["480p","1080p"].
                                    Collections.sort(qualities, new Comparator<String>() {
                                        @Override
                                        public int compare(String s, String t) {
                                            return asq(s) - asq(t);
                                        }

                                        int asq(String q) {
                                            String x = q.replaceAll("\\D", "");
                                            return x.isEmpty() ? 0 : Integer.parseInt(x);
                                        }
                                    });

                                    String subtitle = "";
                                    // Walking backwards gives highest first. ["480p","1080p"]
                                    // yields "1080p, 480p, ", and the trim and the cut of the last
                                    // character leave "1080p, 480p".
                                    for (int i = qualities.size(); i > 0; i--) {
                                        subtitle = subtitle + qualities.get(i - 1) + ", ";
                                    }
                                    subtitle = subtitle.trim();
                                    // With an empty url array the subtitle is "" and substring(0,
                                    // -1) throws. The catch logs it, and no row is added for this
                                    // translation.
                                    subtitle = subtitle.substring(0, subtitle.length() - 1);

                                    // The content id is used as the row id, so rows for the same
                                    // content id share it.
                                    source_list.add(new mr0(t.getString("contentId"), true, null, maff, dashed, ceks, "https://start.u-play.pro/", "ustore"));
                                    maps.add(new JSONObject()
                                            .put("title", t.getString("translate"))
                                            .put("subtitle", subtitle).put("source", "Ustore")
                                            .put("id", t.getString("contentId"))
                                            .put("add", "HLS")
                                            .toString());
                                    Parcelable state = list.onSaveInstanceState();
                                    VidApiSourcesAdapter adapter = new VidApiSourcesAdapter(VidApi.this, maps);
                                    list.setAdapter(adapter);
                                    list.onRestoreInstanceState(state);

                                } catch (Exception e) {
                                    Log.e("ERSEX", e.getMessage() + " / ");
                                }
                            }
                        });

                    }

                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vidapi, menu);
        // The stored format decides which menu item starts checked; any value other than "hls"
        // shows MP4.
        if (th0.a(VidApi.this).equalsIgnoreCase("hls")) {
            menu.findItem(R.id.vidapi_file_hls).setChecked(true);
        } else {
            menu.findItem(R.id.vidapi_file_mp4).setChecked(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Re-running searchAll clears the rows and starts every source again; this is the only
            // way existing rows pick up a changed format setting.
            case R.id.vidapi_update_results:
                searchAll();
                break;
            // Only the stored setting changes here. Rows already shown keep the URLs they were
            // built with.
            case R.id.vidapi_file_hls:
                th0.b(VidApi.this, "hls");
                item.setChecked(true);
                break;
            case R.id.vidapi_file_mp4:
                th0.b(VidApi.this, "mp4");
                item.setChecked(true);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
