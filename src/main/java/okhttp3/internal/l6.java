/*
 * Builds home-screen preview channels and fills them with rows. f inserts four channels through
 * the content resolver, gives each the launcher icon via g, then fills it by calling b, a or c
 * with the new channel id. b picks a source from the integer ka0.a(context) returns (0, 3 or 2),
 * fetches a list over the network and turns each item into a row; a fills the history channel from
 * a remote watched list, and c fills history or favorites from local stores and is also b's
 * fallback. Every row goes through an o10.a builder and a content-resolver insert into jp0.b.a,
 * with a deep link built from the item. d is the entry point, and each list is parsed inside a
 * catch-all block, so the first item that throws silently ends the rest of that list.
 */
package okhttp3.internal;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import com.pellato.global.frameworks.App;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.dalsanix.khd.aps.R;

public class l6 {
    /**
     * Category keys copied from uq0. f passes them to b, where the value-0 branch uses the key as
     * a URL format template and the value-2 branch compares it case-insensitively to choose a
     * page.
     */
    static String a_4 = uq0.c;
    static String b_3 = uq0.b;
    static String c = uq0.a;


    /**
     * Fills the history channel from the remote watched list. It POSTs to the list_watched path
     * under de.b with the cookie from c3.a, merges every group under the response's message object
     * into one array, and inserts one row per entry. f calls it only when uc0.a and c3.b both
     * return true.
     */
    @TargetApi(21)
    public static void a(final Context context, final long channelId){
        l60 hr_wa = new l60.a()
                .e("POST", new oi.a().c())
                .a("x-requested-with", "XMLHttpRequest")
                .a("Cookie", c3.a(context))
                .a("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/85.0.4183.121 Safari/537.36")
                .h(de.b(context) + "/api/movies/list_watched")
                .b();
        // The callback's a method receives the IOException and ignores it, so a network failure
        // inserts no rows.
        nm.d().u(hr_wa).y(new q5() {
            @Override
            public void a(o5 call, IOException e) {

            }

            @Override
            public void b(o5 call, final r70 response) {
                try {
                    String JSONresponse = response.c().n();
                    // message maps keys to arrays of entries, and the entries are appended in
                    // names() order, so keys holding 2 and 3 entries give 5 rows. An empty message
                    // makes names() return null, so keys.length() throws and the catch ends with
                    // no rows.
                    JSONObject object = new JSONObject(JSONresponse).getJSONObject("message");
                    JSONArray keys = object.names();
                    JSONArray array = new JSONArray();
                    for(int i = 0; keys.length() > i; i++){
                        JSONArray group = object.getJSONArray(keys.getString(i));
                        for(int k = 0; group.length() > k; k++){
                            array.put(group.getJSONObject(k));
                        }
                    }
                    String link, id, name, desc, year, image;
                    for(int i = 0; array.length() > i; i++){
                        JSONObject object2 = array.getJSONObject(i);
                        link = object2.getString("link");
                        // The id is the last path segment up to its first dash, so
                        // 1234-some-title.html gives 1234. With no dash, indexOf returns -1,
                        // substring(0, -1) throws, and the catch drops this entry and all later
                        // ones.
                        String ss = Uri.parse(link).getLastPathSegment();
                        int dash = ss.indexOf("-");
                        id = ss.substring(0, dash);
                        name = object2.getString("title");
                        year = object2.getString("year");

                        Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?id=" + id);
                        // The poster address is rebuilt from the same segment: the text after the
                        // dash without .html, then an underscore and the id. So
                        // 1234-some-title.html gives some-title_1234.jpg under the fixed base.
                        image = "https://thumbs.filmixapp.cyou/posters/thumbs/w220/" + ss.substring(dash + 1).replace(".html", "") + "_" + id + ".jpg";

                        // A season of 0 takes the movie path, which sets no f() text and ends with
                        // continue. Any other value falls through to the series path below, where
                        // f() carries the season and episode label.
                        if(object2.getInt("season") == 0){
                            o10.a aBuilder = new o10.a();
                            aBuilder.m(channelId);
                            aBuilder.k(0);
                            aBuilder.e(name);
                            aBuilder.b(Uri.parse(image));
                            aBuilder.j(year);
                            aBuilder.g(uri);
                            aBuilder.i(5);
                            aBuilder.h(String.valueOf(channelId));

                            // A non-empty translation adds a voice line above the watched line.
                            // Both forms end with display_date followed by the clipped time.
                            if(object2.getString("translation").length() > 0){
                                // The time is the part of w_date after its first space, cut at the
                                // last colon, so a tail of 14:22:10 becomes 14:22. A w_date
                                // without a space makes indexOf return -1, and substring(-1)
                                // throws.
                                int p = object2.getString("w_date").indexOf(" ");
                                String watched_time = object2.getString("w_date").substring(p).trim();
                                watched_time = watched_time.substring(0, watched_time.lastIndexOf(":"));
                                desc = "Озвучка: " + object2.getString("translation") + "\n" + "Просмотрена: " + object2.getString("display_date") + " в " + watched_time;
                            }else{
                                int p = object2.getString("w_date").indexOf(" ");
                                String watched_time = object2.getString("w_date").substring(p).trim();
                                watched_time = watched_time.substring(0, watched_time.lastIndexOf(":"));
                                desc = "Просмотрена: " + object2.getString("display_date") + " в " + watched_time;
                            }
                            aBuilder.a(desc);
                            Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                            // The parsed id is discarded. parseId throws when the insert returns
                            // null or a URI whose last segment is not numeric, and the catch then
                            // skips the remaining entries.
                            ContentUris.parseId(uri2);
                            continue;
                        }
                        // season != 0

                        o10.a aBuilder = new o10.a();
                        aBuilder.m(channelId);
                        aBuilder.k(0);
                        aBuilder.e(name);
                        aBuilder.b(Uri.parse(image));
                        aBuilder.j(year);
                        // Season and episode are read as strings and formatted with %s, so 2 and 5
                        // give the label for season 2, episode 5.
                        aBuilder.f(String.format("%s - Сезон, %s - Серия", object2.getString("season"), object2.getString("episode")));
                        aBuilder.g(uri);
                        aBuilder.i(5);
                        aBuilder.h(String.valueOf(channelId));

                        if(object2.getString("translation").length() > 0){
                            int p = object2.getString("w_date").indexOf(" ");
                            String watched_time = object2.getString("w_date").substring(p).trim();
                            watched_time = watched_time.substring(0, watched_time.lastIndexOf(":"));
                            desc = "Озвучка: " + object2.getString("translation") + "\n" + "Просмотрена: " + object2.getString("display_date") + " в " + watched_time;
                        }else{
                            int p = object2.getString("w_date").indexOf(" ");
                            String watched_time = object2.getString("w_date").substring(p).trim();
                            watched_time = watched_time.substring(0, watched_time.lastIndexOf(":"));
                            desc = "Просмотрена: " + object2.getString("display_date") + " в " + watched_time;
                        }
                        aBuilder.a(desc);
                        Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                        ContentUris.parseId(uri2);
                    }
                }catch (Exception ex){
                }
            }
        });
    }

    /**
     * Fetches one channel's list from the source chosen by ka0.a(context) and inserts one row per
     * item. In the 0 and 3 branches category is a format template with a %s for the base address.
     * In the 2 branch it is a key matched against a_4, b_3 and c. Any other ka0 value, or an
     * unmatched key, inserts nothing.
     */
    @TargetApi(21)
    public static void b(final Context context, final long ChannelID, final String category){
        if(ka0.a(context) == 0) {
            // Value 0: a GET of category formatted with de.c(App.c()), sending Accept and
            // User-Agent as empty strings. The body must parse as a JSON array of items.
            l60 hr_f = new l60.a()
                    .h(String.format(category, de.c(App.c())))
                    .a("Accept", "")
                    .a("User-Agent", "")
                    .a("X-Requested-With", "XMLHttpRequest")
                    .b();

            // This branch uses nm.a(App.c()) rather than nm.d(), and its a callback ignores the
            // IOException as well.
            nm.a(App.c()).u(hr_f).y(new q5() {

                @Override
                public void a(o5 call, IOException e) {
                }

                @Override
                public void b(o5 call, r70 response) {
                    try {
                        String xh_f = response.c().n();
                        JSONArray finfa = new JSONArray(xh_f);
                        String id, name, desc, year, translation_po, quality, actors;

                        for (int i = 0; finfa.length() > i; i++) {
                            JSONObject temp_obt = finfa.getJSONObject(i);
                            id = temp_obt.getString("id");
                            name = temp_obt.getString("title");
                            year = temp_obt.getString("year");

                            Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?id=" + id);

                            // The description is built in order: quality (or empty when absent),
                            // then the rating unless it is the string 0, then the actors on a new
                            // line.
                            quality = temp_obt.has("quality") ? temp_obt.getString("quality") : "";

                            if(!temp_obt.getString("rating").equals("0")){
                                quality += ", Рейтинг Filmix: " + temp_obt.getString("rating");
                            }

                            // The array's JSON text is flattened by removing brackets and quotes
                            // and spacing the commas, so ["A","B"] becomes A, B. An empty array
                            // gives an empty string and adds nothing.
                            actors = temp_obt.getJSONArray("actors").toString().replace("[", "").replace("]", "").replace("\"", "").replace(",", ", ");
                            if(actors.trim().length() > 0) quality+="\r\n" + actors;
                            // With no quality the text starts with the rating's leading ", ", and
                            // substring(2) removes those two characters, so an empty quality plus
                            // rating 7.5 leaves only the rating label.
                            if(quality.startsWith(",")) {
                                quality = quality.substring(2);
                            }

                            desc = quality;

                            // A null serial_stats gives a single-title row. Otherwise the row's
                            // f() text comes from last_episode.
                            if(temp_obt.isNull("serial_stats")) {
                                o10.a aBuilder = new o10.a();
                                aBuilder.m(ChannelID);
                                aBuilder.k(0);
                                aBuilder.e(name);
                                aBuilder.a(desc);
                                aBuilder.b(Uri.parse(temp_obt.getString("poster")));
                                aBuilder.j(year);
                                aBuilder.g(uri);
                                aBuilder.i(5);
                                aBuilder.h(String.valueOf(ChannelID));
                                Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                                ContentUris.parseId(uri2);
                            }else{
                                translation_po = "";
                                // The translation is used only when the key is present and not
                                // JSON null. It is then wrapped as " (X)" after the episode
                                // number; when it is absent the label ends at the episode.
                                if(temp_obt.getJSONObject("last_episode").has("translation") && !temp_obt.getJSONObject("last_episode").isNull("translation"))
                                    translation_po = temp_obt.getJSONObject("last_episode").getString("translation");

                                if (translation_po.length() > 0) translation_po = String.format(" (%s)", translation_po);
                                o10.a aBuilder = new o10.a();
                                aBuilder.m(ChannelID);
                                aBuilder.k(0);
                                aBuilder.e(temp_obt.getString("title"));
                                aBuilder.a(desc);
                                aBuilder.b(Uri.parse(temp_obt.getString("poster")));
                                aBuilder.j(temp_obt.getString("year"));
                                aBuilder.f(String.format("%s - Сезон, %s - Серия%s", temp_obt.getJSONObject("last_episode").getString("season"), temp_obt.getJSONObject("last_episode").getString("episode"), translation_po));
                                aBuilder.g(uri);
                                aBuilder.i(5);
                                aBuilder.h(String.valueOf(ChannelID));

                                Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                                ContentUris.parseId(uri2);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });

        }else if(ka0.a(context) == 3){
            // Value 3: before formatting with de.b, the template is rewritten from the api/v2
            // paths and android.php to loader.php forms. For example, a template containing
            // api/v2/top_views becomes loader.php?do=top_views. Requests send the c3.a cookie.
            l60 hr_h = new l60.a()
                    .h(String.format(category.replace("api/v2/top_views","loader.php?do=top_views").replace("api/v2/favourites?x", "loader.php?do=favorites").replace("api/v2/catalog","loader.php").replace("android.php", "loader.php"), de.b(App.c())))
                    .a("Cookie", c3.a(App.c()))
                    .a("x-requested-with", "XMLHttpRequest")
                    .b();
            nm.d().u(hr_h).y(new q5() {
                @Override
                public void a(o5 call, IOException e) {

                }

                @Override
                public void b(o5 call, r70 response) {
                    try {
                        String responseData = response.c().n();

                        // The HTML is split at each <article tag. Piece 0 is the text before the
                        // first card, so the loop starts at 1, and a page without cards inserts
                        // nothing.
                        String[] files = responseData.split("<article");
                        String id, name, desc, year, rating, image, quality;

                        for(int i = 1; i < files.length; i++){

                            String movieCard = files[i];

                            // Each field is taken from the card by e00.a using a pattern whose
                            // single capture group marks the value.
                            desc = e00.a(movieCard, "<p itemprop=\"description\">(.*?)<\\/p>");
                            id = e00.a(movieCard, "<span class=\"like\" data-id=\"(.*?)\">");
                            image = e00.a(movieCard, "<a class=\"fancybox\" href=\"(.*?)\">");
                            year = e00.a(movieCard, "<a itemprop=\"copyrightYear\" href=\".*?\">(.*?)<\\/a>");
                            rating = e00.a(movieCard, "<span class=\"rateinf ratePos\">(.*?)<\\/span>").trim();
                            String ratingNeg = e00.a(movieCard, "<span class=\"rateinf rateNeg\">(.*?)<\\/span>").trim();
                            name = e00.a(movieCard, "<h2.*?content=\"(.*?)\">");
                            quality = e00.a(movieCard, "<div class=\"quality\">(.*?)<\\/div>");

                            // A non-empty added-info span replaces the quality text shown through
                            // f().
                            String added_info = e00.a(movieCard, "<span class=\"added-info\">(.*?)<").trim();
                            if(added_info.length() != 0) quality = added_info;


                            Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?id=" + id);
                            o10.a aBuilder = new o10.a();
                            aBuilder.m(ChannelID);
                            aBuilder.k(0);
                            aBuilder.e(name);
                            aBuilder.a(desc);
                            aBuilder.b(Uri.parse(image));
                            aBuilder.f(quality);
                            aBuilder.j(year);
                            aBuilder.g(uri);
                            // The positive and negative rating spans are joined as "pos,neg", so
                            // 12 and 3 give 12,3. Only this branch sets c() and d(1).
                            aBuilder.c(String.format("%s,%s", rating, ratingNeg));
                            aBuilder.d(1);
                            aBuilder.i(5);
                            aBuilder.h(String.valueOf(ChannelID));

                            Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                            ContentUris.parseId(uri2);
                        }
                    }catch (Exception ex){
                    }
                }
            });

        }else if(ka0.a(context) == 2){
            // Rezka
            if(category.equalsIgnoreCase(a_4)) {
                // Key a_4: a GET of /new/ under de.f with the app header and the vq0.a user agent.
                // yo.a turns the HTML into xo items, and each becomes a row whose link carries
                // rezka_uri=obj.d().
                l60 hr = new l60.a()
                        .h(de.f(context) + "/new/")
                        .a("X-App-Hdrezka-App", "1")
                        .a("User-Agent", vq0.a())
                        .b();
                nm.f().u(hr).y(new q5() {
                    @Override
                    public void a(o5 call, IOException e) {

                    }

                    @Override
                    public void b(o5 call, r70 response) {
                        try {
                            String responseData = response.c().n();
                            List<xo> list = yo.a(responseData, false);
                            for(int i = 0; i < list.size(); i++){
                                xo obj = list.get(i);
                                Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?rezka_uri=" + obj.d());

                                o10.a aBuilder = new o10.a();
                                aBuilder.m(ChannelID);
                                aBuilder.k(0);
                                aBuilder.e(obj.f());
                                aBuilder.a(obj.b());
                                aBuilder.b(Uri.parse(obj.a()));
                                aBuilder.j(obj.g());
                                // f() joins obj.g() and obj.e() with a middle dot, turning each
                                // Latin s into the season label and each e into the episode label.
                                // For example, 2s5e reads as 2 - Сезон, 5 - Серия.
                                aBuilder.f(obj.g() + "・" + obj.e().replace("s", " - Сезон, ").replace("e", " - Серия"));
                                aBuilder.g(uri);
                                aBuilder.i(5);
                                aBuilder.h(String.valueOf(ChannelID));

                                Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                                ContentUris.parseId(uri2);
                            }
                        }catch (Exception ex){
                        }
                    }
                });

            }else if(category.equalsIgnoreCase(b_3)) {
                // Key b_3 differs from a_4 only in the filter=watching query on the same page.
                l60 hr = new l60.a()
                        .h(de.f(context) + "/new/?filter=watching")
                        .a("X-App-Hdrezka-App", "1")
                        .a("User-Agent", vq0.a())
                        .b();
                nm.f().u(hr).y(new q5() {
                    @Override
                    public void a(o5 call, IOException e) {

                    }

                    @Override
                    public void b(o5 call, r70 response) {
                        try {
                            String responseData = response.c().n();
                            List<xo> list = yo.a(responseData, false);
                            for(int i = 0; i < list.size(); i++){
                                xo obj = list.get(i);
                                Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?rezka_uri=" + obj.d());

                                o10.a aBuilder = new o10.a();
                                aBuilder.m(ChannelID);
                                aBuilder.k(0);
                                aBuilder.e(obj.f());
                                aBuilder.a(obj.b());
                                aBuilder.b(Uri.parse(obj.a()));
                                aBuilder.j(obj.g());
                                aBuilder.f(obj.g() + "・" + obj.e().replace("s", " - Сезон, ").replace("e", " - Серия"));
                                aBuilder.g(uri);
                                aBuilder.i(5);
                                aBuilder.h(String.valueOf(ChannelID));

                                Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                                ContentUris.parseId(uri2);
                            }
                        }catch (Exception ex){
                        }
                    }
                });
            }else if(category.equalsIgnoreCase(c)) {
                // Key c needs both the signed-in flag and enabled sync, and it sends the stored
                // cookie. Otherwise the channel is filled from local favorites through c.
                if(RezkaSignedInPrefs.a(context) && RezkaSyncStore.isRezkaSyncEnabled(context)) {
                    l60 hr = new l60.a()
                            .h(de.f(context) + "/favorites/")
                            .a("X-App-Hdrezka-App", "1")
                            .a("User-Agent", vq0.a())
                            .a("Cookie", CookiePreferences.getRezkaCookie(context))
                            .b();
                    nm.f().u(hr).y(new q5() {
                        @Override
                        public void a(o5 call, IOException e) {

                        }

                        @Override
                        public void b(o5 call, r70 response) {
                            try {
                                String responseData = response.c().n();
                                List<xo> list = yo.a(responseData, false);
                                for(int i = 0; i < list.size(); i++){
                                    xo obj = list.get(i);
                                    Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?rezka_uri=" + obj.d());

                                    o10.a aBuilder = new o10.a();
                                    aBuilder.m(ChannelID);
                                    aBuilder.k(0);
                                    aBuilder.e(obj.f());
                                    aBuilder.a(obj.b());
                                    aBuilder.b(Uri.parse(obj.a()));
                                    aBuilder.j(obj.g());
                                    aBuilder.f(obj.g() + "・" + obj.e().replace("s", " - Сезон, ").replace("e", " - Серия"));
                                    aBuilder.g(uri);
                                    aBuilder.i(5);
                                    aBuilder.h(String.valueOf(ChannelID));

                                    Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                                    ContentUris.parseId(uri2);
                                }
                            }catch (Exception ex){
                            }
                        }
                    });
                }else{
                    c(context, ChannelID, "favs");
                }
            }
        }
    }


    /**
     * Fills history or favorites from a local store whose entries are JSON strings holding id,
     * desc, name, poster and genres. Any other category inserts nothing, and a null array from the
     * store counts as empty.
     */
    public static void c(Context context, long ChannelID, String category){
        String desc;
        if(category.equals("history")) {
            try {
                String[] items = LocalHistoryDb.c();
                int count = items != null ? items.length : 0;
                JSONObject object;
                Uri uri;
                String s, year, ns;
                for (int i = 0; i < count; i++) {
                    object = new JSONObject(items[i]);
                    // An id starting with k adds &catalog=kp to the link. The first two characters
                    // are dropped in both cases, so kp123 gives id=123&catalog=kp.
                    ns = object.getString("id").startsWith("k") ? "&catalog=kp" : "";
                    uri = Uri.parse(String.format("khdchannel://ru.dalsanix.khd.app/start_app?id=%s%s", object.getString("id").substring(2), ns));
                    // desc loses its first 4 characters. The year is the text before the first
                    // <br, and the rest, with tags removed, is the description: after the cut,
                    // 1999<br/>Drama <i>x</i> gives 1999 and Drama x. Without a <br, indexOf
                    // returns -1, substring throws, and the list ends.
                    s = object.getString("desc").substring(4).trim();
                    int br = s.indexOf("<br");
                    year = s.substring(0, br);
                    desc = s.substring(br).replace("<br/>", "").replaceAll("<[^>]*>", "");

                    o10.a aBuilder = new o10.a();
                    aBuilder.m(ChannelID);
                    aBuilder.k(0);
                    aBuilder.e(object.getString("name"));
                    aBuilder.a(desc);
                    aBuilder.b(Uri.parse(object.getString("poster")));
                    aBuilder.j(year);
                    aBuilder.f(object.getString("genres"));
                    aBuilder.g(uri);
                    aBuilder.i(5);
                    aBuilder.h(String.valueOf(ChannelID));

                    Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                    ContentUris.parseId(uri2);
                    // stop after the first 17 entries
                    if (i > 15) i = items.length;
                }
            }catch (Exception ex1){
            }
        }

        // Favorites use the same parsing and the same 17-entry limit as history, reading
        // LocalFavoritesDb instead. Since category equals only one literal, at most one of the two
        // blocks runs.
        if(category.equals("favs")) {
            try {
                String[] items = LocalFavoritesDb.c();
                int count = items != null ? items.length : 0;
                JSONObject object;
                Uri uri;
                String s, year, ns;
                for (int i = 0; i < count; i++) {
                    object = new JSONObject(items[i]);
                    ns = object.getString("id").startsWith("k") ? "&catalog=kp" : "";
                    uri = Uri.parse(String.format("khdchannel://ru.dalsanix.khd.app/start_app?id=%s%s", object.getString("id").substring(2), ns));
                    s = object.getString("desc").substring(4).trim();
                    int br = s.indexOf("<br");
                    year = s.substring(0, br);
                    desc = s.substring(br).replace("<br/>", "").replaceAll("<[^>]*>", "");

                    o10.a aBuilder = new o10.a();
                    aBuilder.m(ChannelID);
                    aBuilder.k(0);
                    aBuilder.e(object.getString("name"));
                    aBuilder.a(desc);
                    aBuilder.b(Uri.parse(object.getString("poster")));
                    aBuilder.j(year);
                    aBuilder.f(object.getString("genres"));
                    aBuilder.g(uri);
                    aBuilder.i(5);
                    aBuilder.h(String.valueOf(ChannelID));

                    Uri uri2 = context.getContentResolver().insert(jp0.b.a, aBuilder.l().b());
                    ContentUris.parseId(uri2);
                    // stop after the first 17 entries
                    if (i > 15) i = items.length;
                }
            }catch (Exception ex1){
            }
        }
    }

    /**
     * Permits every operation on the calling thread's StrictMode policy, so the network and disk
     * calls reached from e or f are not flagged by the thread policy.
     */
    public static void d(Context context) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // TvChannelRefresher.e chooses between refreshing the existing channels and creating them.
        if (TvChannelRefresher.e(context)) {
            e(context);
        } else {
            f(context);
        }
    }
    /**
     * Refresh path: TvChannelRefresher.d runs first, then f. If d throws, f is skipped, and the
     * message is logged with a trailing slash.
     */
    private static void e(Context context) {
        try {
            TvChannelRefresher.d(context);
            TvChannelRefresher.f(context);
        } catch (Exception ex) {
            Log.e("update_Err", ex.getMessage() + "/");
        }
    }
    /**
     * Creates four channels. Each one is in its own try, so a failure in one does not stop the
     * others. TvChannelsCreatedPrefs.a runs after all four regardless of how they went.
     */
    private static void f(Context context) {
        // News channel: the channel is inserted into jp0.a.a and its id read from the returned
        // URI. That id is then passed to xa0.a, given the icon through g and passed to jp0.d
        // before b fills it with key a_4. A throw skips only the rest of this block.
        try {
            Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?cat=news");
            i6.a aBuilder = new i6.a();
            aBuilder.E("TYPE_PREVIEW")
                    .j("Обновлении / Новинки")
                    .i("Фильмы и сериалы которые были добавлены недавно")
                    .d(uri);
            Uri uri2 = context.getContentResolver().insert(jp0.a.a, aBuilder.a().d());
            long channelId = ContentUris.parseId(uri2);
            xa0.a(context, channelId);
            g(context, channelId, R.drawable.ic_tv_launcher);
            jp0.d(context, channelId);
            b(context, channelId, a_4);
        } catch (Exception ex) {
        }
        try {
            // The now-watching channel follows the same steps, with za0.a and key b_3.
            Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?cat=tops");
            i6.a aBuilder = new i6.a();
            aBuilder.E("TYPE_PREVIEW")
                    .j("Сейчас смотрят")
                    .i("Фильмы которых смотрят в данный момент")
                    .d(uri);
            Uri uri2 = context.getContentResolver().insert(jp0.a.a, aBuilder
                    .a().d());
            long channelId = ContentUris.parseId(uri2);
            za0.a(context, channelId);
            g(context, channelId, R.drawable.ic_tv_launcher);
            jp0.d(context, channelId);
            b(context, channelId, b_3);
        } catch (Exception ex) {
        }
        try {
            // The history channel uses wa0.a. It is filled from the remote watched list through a
            // when uc0.a and c3.b both hold, and from the local history otherwise.
            Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?cat=history");
            i6.a aBuilder = new i6.a();
            aBuilder.E("TYPE_PREVIEW")
                    .j("История")
                    .i("Список фильмов и сериалов которых вы смотрели")
                    .d(uri);
            Uri uri2 = context.getContentResolver().insert(jp0.a.a, aBuilder.a().d());
            long channelId = ContentUris.parseId(uri2);
            wa0.a(context, channelId);
            g(context, channelId, R.drawable.ic_tv_launcher);
            jp0.d(context, channelId);
            if(uc0.a(context) && c3.b(context)){
                a(context, channelId);
            }else {
                c(context, channelId, "history");
            }
        } catch (Exception ex) {
        }
        try {
            Uri uri = Uri.parse("khdchannel://ru.dalsanix.khd.app/start_app?cat=favs");
            i6.a aBuilder = new i6.a();
            aBuilder.E("TYPE_PREVIEW")
                    .j("Мои закладки")
                    .i("Список фильмов и сериалов которых вы добавили в закладки")
                    .d(uri);
            // Only g and jp0.d are applied to this channel's id before it is filled.
            Uri uri2 = context.getContentResolver().insert(jp0.a.a, aBuilder.a().d());
            long channelId = ContentUris.parseId(uri2);
            g(context, channelId, R.drawable.ic_tv_launcher);
            jp0.d(context, channelId);

            // The single | evaluates both conditions every time. When either holds, key c goes to
            // b, whose value-2 branch repeats the sign-in and sync check and falls back to local
            // favorites.
            if(( (uc0.a(context) && c3.b(context)) | (RezkaSyncStore.isRezkaSyncEnabled(context) && RezkaSignedInPrefs.a(context)) )){
                b(context, channelId, c);
            }else{
                c(context, channelId, "favs");
            }
        } catch (Exception ex) {
        }
        TvChannelsCreatedPrefs.a(context, true);
    }

    /**
     * Decodes the drawable resource into a bitmap and hands it, with the channel id, to j6.a. f
     * passes the launcher icon for every channel it creates.
     */
    private static void g(Context context, long channelId, int drawableId) {
        j6.a(context, channelId, BitmapFactory.decodeResource(context.getResources(), drawableId));
    }

}
