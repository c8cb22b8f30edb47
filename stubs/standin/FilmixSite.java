// Stand-in for the Filmix site's pages and endpoints that the app calls: sign-in, profile,
// notifications, the catalogue (loader.php), search, watch history, and a film's details, page,
// comments, reviews, translations, subscriptions and the account's favourites and watch-later
// lists, computed from stubs/standin/filmix.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FilmixSite implements StandinServer.Site {

    static final int PAGE_SIZE = 12;

    private final JSONObject genres;
    private final JSONObject countries;
    /** Per film id: Kinopoisk id, story, duration, directors and ratings. */
    private final JSONObject details;
    /** Per film id: its comments and its reviews, as posted. */
    private final Map<String, List<JSONObject>> comments = new ConcurrentHashMap<>();
    private final JSONObject reviews;
    /** Per account and list ("101:favourites", "101:watch_later", "101:subs:<film id>"): film ids or names. */
    private final Map<String, Set<String>> lists = new ConcurrentHashMap<>();
    private final JSONArray accounts;
    private final List<JSONObject> items = new ArrayList<>();
    /** Per account id: display name and linked devices (removed ones leave this copy). */
    private final JSONObject profiles;
    /** dle_hash of a signed-in session -> account. */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    FilmixSite(String dataDir) throws Exception {
        JSONObject data = new JSONObject(StandinServer.readFile(dataDir, "filmix.json"));
        // The genre ids and names are the site's, the same the app lists in its filter dialog.
        genres = new JSONObject(StandinServer.readFile("src/main/res/raw", "filmix_genres.json"));
        countries = new JSONObject(StandinServer.readFile("src/main/res/raw", "filmix_countries.json"));
        accounts = data.getJSONArray("accounts");
        details = data.getJSONObject("details");
        reviews = data.getJSONObject("reviews");
        JSONObject given = data.getJSONObject("comments");
        for (String id : keys(given)) {
            List<JSONObject> list = Collections.synchronizedList(new ArrayList<>());
            for (int i = 0; i < given.getJSONArray(id).length(); i++) {
                list.add(given.getJSONArray(id).getJSONObject(i));
            }
            comments.put(id, list);
        }
        JSONObject accountLists = data.getJSONObject("lists");
        for (String account : keys(accountLists)) {
            for (String name : keys(accountLists.getJSONObject(account))) {
                JSONArray values = accountLists.getJSONObject(account).getJSONArray(name);
                for (int i = 0; i < values.length(); i++) {
                    list(account, name).add(values.getString(i));
                }
            }
        }
        profiles = data.getJSONObject("profiles");
        JSONArray list = data.getJSONArray("items");
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
        seedHistory(data);
    }

    @Override
    public boolean serves(String host) {
        return host.contains("filmix");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if ("torrent".equals(request.query.get("do")) || request.path.startsWith("/api/v2/torrent/")) {
            return torrents(request);
        }
        switch (request.path) {
            case "/healthz.html":
                return health();
            case "/engine/ajax/user_auth.php":
                return signIn(request);
            case "/profile":
                return profile(account(request));
            case "/api/notifications/get":
                return notifications(account(request));
            case "/loader.php":
                return request.query.containsKey("newsid") ? story(request) : catalogue(request);
            case "/android.php":
                return androidApi(request);
            case "/engine/ajax/comments_handler.php":
                return addComment(request);
            case "/api/movies/player_data":
                return translations(request);
            case "/api/movies/subscribe":
            case "/api/movies/unsubscribe":
                return subscribe(request);
            case "/engine/ajax/favorites.php":
                return toggle(request, "favourites", request.query.get("fav_id"), "plus".equals(request.query.get("action")));
            case "/engine/ajax/watch_later.php":
                return toggle(request, "watch_later", request.form.get("post_id"), "add".equals(request.form.get("action")));
            case "/api/v2/suggestions":
                return suggestions(request);
            case "/api/v2/user_profile":
                return userProfile(account(request), request.base);
            case "/adgvn/device/list":
                return devices(account(request));
            case "/adgvn/device/remove":
                return removeDevice(account(request), request.query.getOrDefault("id", ""));
            case "/engine/ajax/sphinx_search.php":
                return siteSearch(request);
            case "/api/movies/list_watched":
                return watched(request);
            case "/api/movies/rm_watched":
            case "/api/user/rm_history":
                return forget(request);
            case "/api/v2/catalog":
                return apiList(request, "date");
            case "/api/v2/top_views":
                return apiList(request, "news_read");
            default:
                if (request.path.startsWith("/film/")) {
                    return filmPage(request);
                }
                if (request.path.startsWith("/posters/")) {
                    return poster(request.path);
                }
                return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
    }

    /** Checks login and password; a match sets the session cookies, a mismatch sets none. */
    private StandinServer.Reply signIn(StandinServer.Request request) throws Exception {
        JSONObject account = StandinServer.account(accounts, request.form.getOrDefault("login_name", ""),
                request.form.getOrDefault("login_password", ""));
        return withCookies(new StandinServer.Reply(200, "text/html", account == null ? "Неверный логин или пароль" : ""), account);
    }

    /** Sets a new FILMIXNET cookie and, for an account, the cookies of a new session. */
    private StandinServer.Reply withCookies(StandinServer.Reply reply, JSONObject account) throws Exception {
        reply.header("Set-Cookie", "FILMIXNET=" + UUID.randomUUID().toString().replace("-", "") + "; path=/");
        if (account == null) {
            return reply;
        }
        String hash = UUID.randomUUID().toString().replace("-", "");
        sessions.put(hash, account);
        return reply.header("Set-Cookie", "dle_user_id=" + account.getInt("id") + "; path=/")
                .header("Set-Cookie", "dle_password=" + md5(account.getString("password")) + "; path=/")
                .header("Set-Cookie", "dle_hash=" + hash + "; path=/");
    }

    /**
     * The signed-in account of a request: by its dle_hash, or by dle_user_id and dle_password, sent
     * as cookies or, to the app API, as query parameters.
     */
    private JSONObject account(StandinServer.Request request) throws Exception {
        Map<String, String> session = new HashMap<>(request.query);
        session.putAll(request.cookies);
        JSONObject bySession = sessions.get(session.getOrDefault("dle_hash", ""));
        if (bySession != null) {
            return bySession;
        }
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (String.valueOf(account.getInt("id")).equals(session.get("dle_user_id"))
                    && md5(account.getString("password")).equals(session.get("dle_password"))) {
                return account;
            }
        }
        return null;
    }

    private StandinServer.Reply profile(JSONObject account) throws Exception {
        if (account == null) {
            return new StandinServer.Reply(200, "text/html",
                    "<html><script>var dle_user_name=\"\";</script><body>Войдите на сайт</body></html>");
        }
        StringBuilder page = new StringBuilder("<html><script>var dle_user_name=\"")
                .append(account.getString("login")).append("\";\n")
                .append("is_user_pro: ").append(account.getBoolean("pro") ? 1 : 0).append(",\n")
                .append("is_user_pro_plus: ").append(account.getBoolean("pro_plus") ? 1 : 0).append(",\n")
                .append("</script><body>");
        if (account.getBoolean("pro")) {
            page.append("<span class=\"pro-icon-wrap poster-tooltip\" title=\"PRO до ")
                    .append(account.getString("pro_until")).append("\"></span>");
        }
        return new StandinServer.Reply(200, "text/html", page.append("</body></html>").toString());
    }

    private StandinServer.Reply notifications(JSONObject account) throws Exception {
        JSONObject reply = new JSONObject();
        if (account == null) {
            reply.put("type", "error").put("message", "Необходима авторизация");
        } else {
            JSONArray unread = unread(account);
            reply.put("type", "success").put("message",
                    new JSONObject().put("unreaded", String.valueOf(unread.length())).put("items", unread));
        }
        return new StandinServer.Reply(200, "application/json", reply.toString());
    }

    /**
     * One page of the catalogue as article blocks. "do" picks the list (none: new items, cat:
     * the sections and filters of requested_url, top_views, popular); the form's dlenewssortby
     * and dledirection sort it; cstart is the 1-based page.
     */
    private StandinServer.Reply catalogue(StandinServer.Request request) throws Exception {
        String list = request.query.getOrDefault("do", "");
        if (list.equals("favorites") || list.equals("watch_later") || list.equals("subscriptions")) {
            return accountPage(request, list);
        }
        String filters = request.query.getOrDefault("requested_url", "");
        filters = filters.startsWith("filters/") ? filters.substring("filters/".length()) : "";
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items) {
            if (matches(item, filters)) {
                found.add(item);
            }
        }
        String sort = request.form.getOrDefault("dlenewssortby", "date");
        boolean ascending = "asc".equals(request.form.get("dledirection"));
        if (list.equals("top_views")) {
            sort = "news_read";
            ascending = false;
        } else if (list.equals("popular")) {
            sort = "rating";
            ascending = false;
        }
        Comparator<JSONObject> order = comparator(sort);
        found.sort(ascending ? order : order.reversed());
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("cstart", "1")));
        StringBuilder html = new StringBuilder("<div class=\"clearfix\">\n");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            html.append(article(found.get(i), request.base));
        }
        return new StandinServer.Reply(200, "text/html", html.append("</div>").toString());
    }

    /**
     * Filter tokens joined by "-": s<section>, g<genre>, c<country>, y<year>, q4 (UHD). Tokens of
     * one kind match any of their values; every kind given must match.
     */
    private static boolean matches(JSONObject item, String filters) throws Exception {
        Map<Character, List<String>> wanted = new HashMap<>();
        for (String token : filters.split("-")) {
            if (token.length() > 1) {
                wanted.computeIfAbsent(token.charAt(0), k -> new ArrayList<>()).add(token.substring(1));
            }
        }
        for (Map.Entry<Character, List<String>> kind : wanted.entrySet()) {
            List<String> values = new ArrayList<>();
            switch (kind.getKey()) {
                case 's':
                    values.add(String.valueOf(item.getInt("section")));
                    break;
                case 'g':
                    addAll(values, item.getJSONArray("genres"));
                    break;
                case 'c':
                    addAll(values, item.getJSONArray("countries"));
                    break;
                case 'y':
                    values.add(String.valueOf(item.getInt("year")));
                    break;
                case 'q':
                    values.add(item.getString("quality").contains("2160") ? "4" : "");
                    break;
                default:
                    return false;
            }
            boolean any = false;
            for (String value : kind.getValue()) {
                any |= values.contains(value);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static void addAll(List<String> values, JSONArray ids) throws Exception {
        for (int i = 0; i < ids.length(); i++) {
            values.add(String.valueOf(ids.getInt(i)));
        }
    }

    private static Comparator<JSONObject> comparator(String sort) {
        switch (sort) {
            case "title":
                return Comparator.comparing(item -> item.optString("title"));
            case "rating":
                return Comparator.comparingInt(item -> item.optInt("likes") - item.optInt("dislikes"));
            case "news_read":
                return Comparator.comparingInt(item -> item.optInt("views"));
            case "comm_num":
                return Comparator.comparingInt(item -> item.optInt("comments"));
            case "year":
                return Comparator.comparingInt(item -> item.optInt("year"));
            default:
                return Comparator.comparing(item -> item.optString("date"));
        }
    }

    private String article(JSONObject item, String base) throws Exception {
        int id = item.getInt("id");
        String title = item.getString("title");
        StringBuilder html = new StringBuilder()
                .append("<article class=\"shortstory line\" data-id=\"").append(id).append("\">\n")
                .append("<span class=\"like\" data-id=\"").append(id).append("\"></span>\n")
                .append("<a itemprop=\"url\" href=\"").append(base).append("/film/").append(id).append("-")
                .append(item.getString("slug")).append(".html\">\n")
                .append("<img src=\"/posters/").append(id).append(".jpg\" alt=\"poster\"></a>\n");
        if (item.has("episodes")) {
            html.append("<span class=\"added-info\">").append(item.getString("episodes")).append("</span>\n");
        }
        html.append("<div class=\"quality\">").append(item.getString("quality")).append("</div>\n")
                .append("<span class=\"rateinf ratePos\">").append(item.getInt("likes")).append("</span>")
                .append("<span class=\"rateinf rateNeg\">").append(item.getInt("dislikes")).append("</span>\n")
                .append("<h2 class=\"name\" itemprop=\"name\" content=\"").append(title).append("\">")
                .append("<a class=\"btn-tooltip\">").append(title).append("</a></h2>\n")
                .append("<div class=\"origin-name\" itemprop=\"alternativeHeadline\" content=\"")
                .append(item.getString("original")).append("\"></div>\n")
                .append("<div class=\"item\"><span class=\"label\">Жанр:</span><span class=\"item-content\">")
                .append(genreNames(item.getJSONArray("genres"))).append("</span></div>\n")
                .append("<div class=\"item\"><span class=\"label\">Год:</span><span class=\"item-content\">")
                .append("<a itemprop=\"copyrightYear\" href=\"/year/").append(item.getInt("year")).append("\">")
                .append(item.getInt("year")).append("</a></span></div>\n")
                .append("<div class=\"item\"><span class=\"label\">Перевод:</span><span class=\"item-content\">")
                .append(item.getString("translation")).append("</span></div>\n")
                .append("<div class=\"item\"><span class=\"label\">В ролях:</span><span class=\"item-content\">")
                .append(item.getString("actors")).append("</span></div>\n")
                .append("</article>\n");
        return html.toString();
    }

    private String genreNames(JSONArray ids) throws Exception {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < ids.length(); i++) {
            names.append(i == 0 ? "" : ", ").append(genres.getString("f" + ids.getInt(i)));
        }
        return names.toString();
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    // ---- A film: details (app API), page with comments, comments, reviews, translations and the
    // account's lists.

    /** The app API (android.php): a film's details by "newsid", or a list by "do". */
    private StandinServer.Reply api(StandinServer.Request request) throws Exception {
        if ("search".equals(request.query.get("do"))) {
            return search(request);
        }
        if ("favorites".equals(request.query.get("do")) || "watch_later".equals(request.query.get("do"))
                || "persons".equals(request.query.get("do"))) {
            return apiList(request);
        }
        String id = request.query.containsKey("newsid") ? request.query.get("newsid") : request.query.get("post_id");
        JSONObject item = item(id);
        if (item == null) {
            return new StandinServer.Reply(404, "application/json", "{\"error\":\"not found\"}");
        }
        switch (request.query.getOrDefault("do", "")) {
            case "comments":
                return new StandinServer.Reply(200, "application/json", new JSONArray(comments(id)).toString());
            case "reviews":
                return new StandinServer.Reply(200, "application/json", String.valueOf(reviews.has(id) ? reviews.get(id) : new JSONArray()));
            default:
                return new StandinServer.Reply(200, "application/json", film(item, request).toString());
        }
    }

    /** The app API's search: the films matching "story", in full, paged by cstart. */
    private StandinServer.Reply search(StandinServer.Request request) throws Exception {
        JSONArray found = new JSONArray();
        for (JSONObject item : page(matching(request.query.getOrDefault("story", "")), request.query.get("cstart"))) {
            found.put(film(item, request));
        }
        return new StandinServer.Reply(200, "application/json", found.toString());
    }

    /** The site's suggestions while typing: {"posts": [...]} of the films matching "search_word". */
    private StandinServer.Reply suggestions(StandinServer.Request request) throws Exception {
        JSONArray posts = new JSONArray();
        for (JSONObject item : matching(request.query.getOrDefault("search_word", ""))) {
            String id = String.valueOf(item.getInt("id"));
            posts.put(new JSONObject().put("id", id).put("title", item.getString("title"))
                    .put("original_name", item.getString("original")).put("year", String.valueOf(item.getInt("year")))
                    .put("categories", genreNames(item.getJSONArray("genres")))
                    .put("poster", request.base + "/posters/" + id + ".jpg")
                    .put("link", request.base + "/film/" + id + "-" + item.getString("slug") + ".html"));
        }
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("posts", posts).toString());
    }

    /** The films whose title, original title or year hold every word of the text. */
    private List<JSONObject> matching(String text) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items) {
            if (StandinServer.holdsEveryWord(item.getString("title") + " " + item.getString("original") + " " + item.getInt("year"), text)) {
                found.add(item);
            }
        }
        return found;
    }

    private static List<String> keys(JSONObject object) {
        List<String> keys = new ArrayList<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    private JSONObject item(String id) {
        for (JSONObject item : items) {
            if (String.valueOf(item.optInt("id")).equals(id)) {
                return item;
            }
        }
        return null;
    }

    private List<JSONObject> comments(String id) {
        return comments.computeIfAbsent(id, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Set<String> list(Object account, String name) {
        return lists.computeIfAbsent(account + ":" + name, k -> Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** The film as the app API gives it; favorited and watch_later are the asking account's. */
    private JSONObject film(JSONObject item, StandinServer.Request request) throws Exception {
        String id = String.valueOf(item.getInt("id"));
        JSONObject more = details.getJSONObject(id);
        JSONObject account = account(request);
        JSONArray countryNames = new JSONArray();
        for (int i = 0; i < item.getJSONArray("countries").length(); i++) {
            countryNames.put(countries.getString("f" + item.getJSONArray("countries").getInt(i)));
        }
        String qualities = qualities(item);
        String page = request.base + "/film/" + id + "-" + item.getString("slug") + ".html";
        return new JSONObject()
                .put("id", id)
                .put("title", item.getString("title"))
                .put("original_title", item.getString("original"))
                .put("year", String.valueOf(item.getInt("year")))
                .put("countries", countryNames)
                .put("genres", new JSONArray(genreNames(item.getJSONArray("genres")).split(", ")))
                .put("rip", item.getString("quality"))
                .put("translation", item.getString("translation"))
                .put("rating", String.valueOf(item.getInt("likes") - item.getInt("dislikes")))
                .put("kp_rating", more.getString("kp_rating"))
                .put("imdb_rating", more.getString("imdb_rating"))
                .put("kp_id", more.isNull("kp") ? JSONObject.NULL : more.getString("kp"))
                .put("duration", more.getInt("duration"))
                .put("directors", more.getJSONArray("directors"))
                .put("actors", new JSONArray(item.getString("actors").split(", ")))
                .put("short_story", more.getString("story"))
                .put("poster", request.base + "/posters/" + id + ".jpg")
                .put("serial", item.getInt("section") == 7 || item.getInt("section") == 93)
                .put("url", page)
                .put("reviews_url", reviews.has(id) ? request.base + "/android.php?do=reviews&post_id=" + id : JSONObject.NULL)
                .put("favorited", account != null && list(account.getInt("id"), "favourites").contains(id))
                .put("watch_later", account != null && list(account.getInt("id"), "watch_later").contains(id))
                .put("player_links", new JSONObject().put("movie", new JSONArray().put(new JSONObject()
                        .put("translation", item.getString("translation"))
                        .put("link", request.base + "/s/" + id + "/" + item.getString("slug") + "_[" + qualities + "].mp4"))));
    }

    /** The film's page on the site: its names and its comments, as the comments screen reads them. */
    private StandinServer.Reply filmPage(StandinServer.Request request) throws Exception {
        String id = request.path.substring("/film/".length()).split("-")[0];
        JSONObject item = item(id);
        if (item == null) {
            return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
        StringBuilder html = new StringBuilder("<html><body><article class=\"fullstory\" data-id=\"").append(id).append("\">\n")
                .append("<h1 class=\"name\" itemprop=\"name\">").append(item.getString("title")).append("</h1>\n")
                .append("<div class=\"origin-name\" itemprop=\"alternativeHeadline\">").append(item.getString("original"))
                .append("</div>\n</article>\n");
        List<JSONObject> list = comments(id);
        if (!list.isEmpty()) {
            html.append("<div id=\"dle-comments-list\">\n");
            synchronized (list) {
                for (int i = 0; i < list.size(); i++) {
                    JSONObject comment = list.get(i);
                    html.append("<div class=\"comment\"><img src=\"").append(comment.getString("avatar")).append("\" alt=\"\">")
                            .append("<div class=\"comment-name \"><a href=\"/user/").append(comment.getString("name")).append("/\">")
                            .append(comment.getString("name")).append("</a></div>")
                            .append("<div class=\"comment-date\">").append(comment.getString("date")).append("</div>")
                            .append("<div id='comm-id-").append(id).append("-").append(i).append("'>")
                            .append(comment.getString("text").replace("<", "&lt;").replace("\"", "&quot;").replace("\n", "<br />"))
                            .append("</div></div>\n");
                }
            }
            html.append("</div>\n");
        }
        return new StandinServer.Reply(200, "text/html", html.append("<script>var dle_news_id=").append(id)
                .append(";</script></body></html>").toString());
    }

    /** commentAdd: a signed-in account's non-empty comment on a known film. */
    private StandinServer.Reply addComment(StandinServer.Request request) throws Exception {
        JSONObject account = account(request);
        String text = request.form.getOrDefault("comments", "").trim();
        if (account == null) {
            return new StandinServer.Reply(403, "application/json", "{\"success\":false,\"message\":\"Необходима авторизация\"}");
        }
        if (text.isEmpty() || item(request.form.get("post_id")) == null) {
            return new StandinServer.Reply(400, "application/json", "{\"success\":false,\"message\":\"Пустой комментарий\"}");
        }
        comments(request.form.get("post_id")).add(new JSONObject().put("name", account.getString("login"))
                .put("avatar", "/templates/avatars/" + account.getString("login") + ".png")
                .put("date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')).put("text", text));
        return new StandinServer.Reply(200, "application/json", "{\"success\":true}");
    }

    /**
     * player_data: the film's translations, their sources by quality ("video": "[360p]..._360.mp4,...")
     * and those the account, if signed in, is subscribed to.
     */
    private StandinServer.Reply translations(StandinServer.Request request) throws Exception {
        JSONObject item = item(request.form.get("post_id"));
        JSONObject account = account(request);
        if (item == null) {
            return new StandinServer.Reply(200, "application/json", "{\"type\":\"error\",\"message\":\"\"}");
        }
        String file = request.base + "/s/" + item.getInt("id") + "/" + item.getString("slug");
        JSONObject flash = new JSONObject().put(item.getString("translation"), file + ".mp4");
        StringBuilder sources = new StringBuilder();
        for (String quality : qualities(item).split(",")) {
            sources.append(sources.length() == 0 ? "" : ",").append("[").append(quality).append("p]").append(file).append("_").append(quality).append(".mp4");
        }
        JSONObject video = new JSONObject().put(item.getString("translation"), sources.toString());
        JSONArray subscribed = account == null ? new JSONArray() : new JSONArray(list(account.getInt("id"), "subs:" + item.getInt("id")));
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("type", "ok").put("message", new JSONObject()
                .put("translations", new JSONObject().put("flash", flash).put("video", video).put("subscriptions", subscribed))).toString());
    }

    /** subscribe / unsubscribe: "id=<film>&translations[]=<name>..." for the signed-in account. */
    private StandinServer.Reply subscribe(StandinServer.Request request) throws Exception {
        JSONObject account = account(request);
        if (account == null) {
            return new StandinServer.Reply(403, "application/json", "{\"type\":\"error\"}");
        }
        Set<String> subscribed = list(account.getInt("id"), "subs:" + request.form.get("id"));
        boolean add = request.path.endsWith("/subscribe");
        if (!add && !request.body.contains("translations[]=")) {
            subscribed.clear();
        }
        for (String pair : request.body.split("&")) {
            if (pair.startsWith("translations[]=")) {
                String name = java.net.URLDecoder.decode(pair.substring("translations[]=".length()), StandardCharsets.UTF_8);
                if (add) {
                    subscribed.add(name);
                } else {
                    subscribed.remove(name);
                }
            }
        }
        return new StandinServer.Reply(200, "application/json", "{\"type\":\"ok\"}");
    }

    /** Adds a film to one of the signed-in account's lists, or removes it. */
    private StandinServer.Reply toggle(StandinServer.Request request, String name, String id, boolean add) throws Exception {
        JSONObject account = account(request);
        if (account == null || item(id) == null) {
            return new StandinServer.Reply(403, "application/json", "{\"type\":\"error\"}");
        }
        if (add) {
            list(account.getInt("id"), name).add(id);
        } else {
            list(account.getInt("id"), name).remove(id);
        }
        return new StandinServer.Reply(200, "application/json", "{\"type\":\"ok\"}");
    }

    // Accounts: the app API's sign-in and user profile, and the account's linked devices.

    /**
     * android.php: get_profile signs in (as the site does) and answers the profile; user_profile
     * answers it; the rest is a film's or a list's (api).
     */
    private StandinServer.Reply androidApi(StandinServer.Request request) throws Exception {
        if (request.query.containsKey("get_profile")) {
            JSONObject account = StandinServer.account(accounts, request.form.getOrDefault("login_name", ""),
                    request.form.getOrDefault("login_password", ""));
            String body = account == null ? new JSONObject().put("error", "Неверный логин или пароль").toString()
                    : userData(account, request.base).toString();
            return withCookies(new StandinServer.Reply(200, "application/json", body), account);
        }
        if (request.query.containsKey("user_profile")) {
            return userProfile(account(request), request.base);
        }
        return api(request);
    }

    private StandinServer.Reply userProfile(JSONObject account, String base) throws Exception {
        if (account == null) {
            return new StandinServer.Reply(401, "application/json", "{\"error\":\"Необходима авторизация\"}");
        }
        return new StandinServer.Reply(200, "application/json", userData(account, base).toString());
    }

    private JSONObject userData(JSONObject account, String base) throws Exception {
        String proUntil = account.getString("pro_until");
        return new JSONObject().put("user_data", new JSONObject()
                .put("login", account.getString("login"))
                .put("display_name", profileData(account).getString("display_name"))
                .put("foto", base + "/uploads/fotos/foto_" + account.getInt("id") + ".jpg")
                .put("is_pro", account.getBoolean("pro"))
                .put("is_pro_plus", account.getBoolean("pro_plus"))
                .put("pro_date", proUntil.isEmpty() ? JSONObject.NULL : proUntil));
    }

    private JSONObject profileData(JSONObject account) throws Exception {
        return profiles.getJSONObject(String.valueOf(account.getInt("id")));
    }

    private StandinServer.Reply devices(JSONObject account) throws Exception {
        if (account == null) {
            return new StandinServer.Reply(401, "application/json", "{\"message\":\"Необходима авторизация\"}");
        }
        return new StandinServer.Reply(200, "application/json",
                new JSONObject().put("items", profileData(account).getJSONArray("devices")).toString());
    }

    private StandinServer.Reply removeDevice(JSONObject account, String id) throws Exception {
        if (account == null) {
            return new StandinServer.Reply(401, "application/json", "{\"message\":\"Необходима авторизация\"}");
        }
        JSONArray devices = profileData(account).getJSONArray("devices");
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).getString("id").equals(id)) {
                devices.remove(i);
                return new StandinServer.Reply(200, "application/json",
                        new JSONObject().put("type", "success").put("message", "Устройство удалено!").toString());
            }
        }
        return new StandinServer.Reply(200, "application/json",
                new JSONObject().put("type", "error").put("message", "Устройство не найдено").toString());
    }

    // Torrents of a film in the app API: android.php?do=torrent&news_id=<id> (one entry per file)
    // and api/v2/torrent/<id> (per release, by translation); the releases on "filmix" of the shared
    // torrent list (TrackerSite) with the film's title and year.
    private StandinServer.Reply torrents(StandinServer.Request request) throws Exception {
        boolean v2 = request.path.startsWith("/api/v2/torrent/");
        String id = v2 ? request.path.substring(16) : request.query.getOrDefault("news_id", "");
        JSONArray answer = new JSONArray();
        for (JSONObject item : items) {
            if (String.valueOf(item.getInt("id")).equals(id)) {
                for (JSONObject release : TrackerSite.find("filmix", item.getString("title") + " " + item.getInt("year"))) {
                    JSONObject file = new JSONObject().put("title", "Файл №" + (answer.length() + 1))
                            .put("quality", release.getString("quality")).put("files", 1)
                            .put("magnet_link", TrackerSite.magnet(release)).put("size", TrackerSite.size(release));
                    answer.put(!v2 ? file : new JSONObject().put("title", release.getString("quality")).put("files_count", 1)
                            .put("translations", new JSONArray().put(new JSONObject().put("title", item.getString("translation"))
                                    .put("episodes", new JSONArray().put(file)))));
                }
            }
        }
        return new StandinServer.Reply(200, "application/json", answer.toString());
    }

    // The domains screen's mirror probe: a host this site serves is up.
    private StandinServer.Reply health() throws Exception {
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("status", "ok").toString());
    }

    // ---- Search, the account's lists, watch history and notifications.

    /** Per account id: its watch history, film id -> entry, as in "history" of filmix.json. */
    private final Map<String, Map<String, JSONObject>> history = new ConcurrentHashMap<>();
    /** Per account id: its unread notifications. */
    private JSONObject notices;

    private void seedHistory(JSONObject data) throws Exception {
        JSONObject given = data.getJSONObject("history");
        for (String account : keys(given)) {
            for (int i = 0; i < given.getJSONArray(account).length(); i++) {
                JSONObject entry = given.getJSONArray(account).getJSONObject(i);
                history(account).put(String.valueOf(entry.getInt("id")), entry);
            }
        }
        notices = data.getJSONObject("notifications");
    }

    private Map<String, JSONObject> history(Object account) {
        return history.computeIfAbsent(String.valueOf(account), k -> Collections.synchronizedMap(new java.util.LinkedHashMap<>()));
    }

    /** The 1-based page "cstart" (or "search_start") of a list; 0 or none is the first. */
    private static <T> List<T> page(List<T> all, String start) {
        int page = Math.max(1, start == null || start.isEmpty() ? 1 : Integer.parseInt(start));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
    }

    /** The site's search (sphinx_search.php): the films matching "story" as article blocks, paged by search_start. */
    private StandinServer.Reply siteSearch(StandinServer.Request request) throws Exception {
        StringBuilder html = new StringBuilder("<div class=\"clearfix\">\n");
        for (JSONObject item : page(matching(request.form.getOrDefault("story", "")), request.form.get("search_start"))) {
            html.append(article(item, request.base));
        }
        return new StandinServer.Reply(200, "text/html", html.append("</div>").toString());
    }

    /** The account's favourites or watch-later (latest added first), or the films it follows a translation of. */
    private List<JSONObject> accountFilms(JSONObject account, String list) throws Exception {
        List<JSONObject> films = new ArrayList<>();
        if (list.equals("subscriptions")) {
            for (JSONObject item : items) {
                if (!list(account.getInt("id"), "subs:" + item.getInt("id")).isEmpty()) {
                    films.add(item);
                }
            }
            return films;
        }
        List<String> ids = new ArrayList<>(list(account.getInt("id"), list.equals("watch_later") ? "watch_later" : "favourites"));
        Collections.reverse(ids);
        for (String id : ids) {
            films.add(item(id));
        }
        return films;
    }

    /** loader.php?do=favorites|watch_later|subscriptions: the account's films as article blocks; a guest gets the sign-in link. */
    private StandinServer.Reply accountPage(StandinServer.Request request, String list) throws Exception {
        JSONObject account = account(request);
        if (account == null) {
            return new StandinServer.Reply(200, "text/html", "<div class=\"login\"><span class=\"href guest\" data-action=\"authblock\">Войдите</span></div>");
        }
        StringBuilder html = new StringBuilder("<div class=\"clearfix\">\n");
        for (JSONObject item : page(accountFilms(account, list), request.query.get("cstart"))) {
            html.append(article(item, request.base));
        }
        return new StandinServer.Reply(200, "text/html", html.append("</div>").toString());
    }

    /**
     * The app API's lists: the account's favorites or watch_later sorted by orderby and orderdir, or (persons)
     * the films whose actors or directors hold every word of "story"; in full, paged by cstart.
     */
    private StandinServer.Reply apiList(StandinServer.Request request) throws Exception {
        List<JSONObject> films = new ArrayList<>();
        if ("persons".equals(request.query.get("do"))) {
            String[] words = request.query.getOrDefault("story", "").toLowerCase().trim().split("\\s+");
            for (JSONObject item : items) {
                String people = (item.getString("actors") + ", " + details.getJSONObject(String.valueOf(item.getInt("id")))
                        .getJSONArray("directors").join(", ")).toLowerCase();
                boolean all = !words[0].isEmpty();
                for (String word : words) {
                    all &= people.contains(word);
                }
                if (all) {
                    films.add(item);
                }
            }
        } else {
            JSONObject account = account(request);
            if (account == null) {
                return new StandinServer.Reply(401, "application/json", "{\"error\":\"Необходима авторизация\"}");
            }
            films = accountFilms(account, request.query.get("do"));
            Comparator<JSONObject> order = comparator(request.query.getOrDefault("orderby", "date"));
            films.sort("asc".equals(request.query.get("orderdir")) ? order : order.reversed());
        }
        JSONArray found = new JSONArray();
        for (JSONObject item : page(films, request.query.get("cstart"))) {
            found.put(film(item, request));
        }
        return new StandinServer.Reply(200, "application/json", found.toString());
    }

    /**
     * list_watched: the account's history, latest first, in groups by day; after "last_id" the entries that
     * follow it.
     */
    private StandinServer.Reply watched(StandinServer.Request request) throws Exception {
        JSONObject account = account(request);
        if (account == null) {
            return new StandinServer.Reply(200, "application/json", "{\"type\":\"error\",\"message\":\"Необходима авторизация\"}");
        }
        List<JSONObject> entries;
        synchronized (history(account.getInt("id"))) {
            entries = new ArrayList<>(history(account.getInt("id")).values());
        }
        entries.sort(Comparator.comparing((JSONObject entry) -> entry.optString("w_date")).reversed());
        int from = 0;
        for (int i = 0; i < entries.size(); i++) {
            if (String.valueOf(entries.get(i).getInt("id")).equals(request.form.get("last_id"))) {
                from = i + 1;
            }
        }
        JSONObject days = new JSONObject();
        for (JSONObject entry : entries.subList(from, Math.min(entries.size(), from + PAGE_SIZE))) {
            JSONObject item = item(String.valueOf(entry.getInt("id")));
            String day = entry.getString("w_date").substring(0, 10);
            if (!days.has(day)) {
                days.put(day, new JSONArray());
            }
            days.getJSONArray(day).put(new JSONObject(entry.toString()).put("title", item.getString("title"))
                    .put("year", String.valueOf(item.getInt("year")))
                    .put("link", request.base + "/film/" + item.getInt("id") + "-" + item.getString("slug") + ".html"));
        }
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("type", "success").put("message", days).toString());
    }

    /** rm_watched takes one film ("id") out of the account's history; rm_history empties it. */
    private StandinServer.Reply forget(StandinServer.Request request) throws Exception {
        JSONObject account = account(request);
        if (account == null) {
            return new StandinServer.Reply(200, "application/json", "{\"type\":\"error\",\"message\":\"Необходима авторизация\"}");
        }
        String message;
        if (request.path.endsWith("/rm_history")) {
            history(account.getInt("id")).clear();
            message = "История просмотров очищена";
        } else {
            history(account.getInt("id")).remove(request.form.getOrDefault("id", ""));
            message = "Удалено из истории";
        }
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("type", "success").put("message", message).toString());
    }

    /** The account's unread notifications, each with the title of its film. */
    private JSONArray unread(JSONObject account) throws Exception {
        JSONArray given = notices.optJSONArray(String.valueOf(account.getInt("id")));
        JSONArray unread = new JSONArray();
        for (int i = 0; given != null && i < given.length(); i++) {
            JSONObject notice = given.getJSONObject(i);
            unread.put(new JSONObject(notice.toString()).put("title", item(notice.getString("post_id")).getString("title")));
        }
        return unread;
    }

    // The source finder: the heights of a film's sources, in the app API's links and player_data.

    /** The heights the film's rip gives, e.g. "360,480,720". */
    private static String qualities(JSONObject item) throws Exception {
        String quality = item.getString("quality");
        return quality.contains("2160") ? "360,480,720,1080,1440,2160" : quality.contains("1080") ? "360,480,720,1080"
                : quality.contains("720") ? "360,480,720" : quality.contains("CAM") ? "360" : "360,480";
    }

    // System entry points: the film's full story as the site's loader gives it (global search),
    // the app API's newest and most viewed lists (TV channels), and the posters (image viewer).

    /** loader.php?newsid=: the film's full story, with its year, quality, duration and poster. */
    private StandinServer.Reply story(StandinServer.Request request) throws Exception {
        String id = request.query.get("newsid");
        JSONObject item = item(id);
        if (item == null) {
            return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
        String html = "<article class=\"fullstory\"><span id=\"ratig-layer-" + id + "\"></span>\n"
                + "<a class=\"fancybox\" rel=\"group\" href=\"" + request.base + "/posters/" + id + ".jpg\"></a>\n"
                + "<h1 class=\"name\" itemprop=\"name\">" + item.getString("title") + "</h1>\n"
                + "<div class=\"origin-name\" itemprop=\"alternativeHeadline\">" + item.getString("original") + "</div>\n"
                + "<a itemprop=\"copyrightYear\" href=\"/year/" + item.getInt("year") + "\">" + item.getInt("year") + "</a>\n"
                + "<div class=\"quality\">" + item.getString("quality") + "</div>\n"
                + "<div class=\"item durarion\" itemprop=\"duration\" content=\"" + details.getJSONObject(id).getInt("duration")
                + "\"></div>\n</article>";
        return new StandinServer.Reply(200, "text/html", html);
    }

    /** The app API's list of a page of films, in full, sorted by the given key, highest first. */
    private StandinServer.Reply apiList(StandinServer.Request request, String sort) throws Exception {
        List<JSONObject> found = new ArrayList<>(items);
        found.sort(comparator(sort).reversed());
        JSONArray list = new JSONArray();
        for (JSONObject item : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            list.put(film(item, request));
        }
        return new StandinServer.Reply(200, "application/json", list.toString());
    }

    /** A known film's poster: a plain PNG in a colour of its own. */
    private StandinServer.Reply poster(String path) throws Exception {
        JSONObject item = item(path.substring("/posters/".length()).replace(".jpg", ""));
        if (item == null) {
            return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
        // Each poster is a 40 by 60 PNG filled with a single colour. The hue is chosen by the film
        // id modulo 12, so id 25 gives a hue of 1/12. The image is sent as image/png even though
        // the path ends in .jpg, whereas the real site serves each film's actual poster picture.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D paint = image.createGraphics();
        paint.setColor(java.awt.Color.getHSBColor((item.getInt("id") % 12) / 12f, 0.5f, 0.6f));
        paint.fillRect(0, 0, 40, 60);
        paint.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return new StandinServer.Reply(200, "image/png", png.toByteArray());
    }
}
