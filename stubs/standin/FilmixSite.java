// Stand-in for the Filmix site's pages and endpoints that the app calls: sign-in, profile,
// notifications, the catalogue (loader.php), and a film's details, page, comments, reviews,
// translations, subscriptions and the account's favourites and watch-later lists, computed from
// stubs/standin/filmix.json.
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
    }

    @Override
    public boolean serves(String host) {
        return host.contains("filmix");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        switch (request.path) {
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
            reply.put("type", "success").put("message",
                    new JSONObject().put("unreaded", String.valueOf(account.getInt("unread"))));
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

    /** The app API's search: the films matching "story", in full. */
    private StandinServer.Reply search(StandinServer.Request request) throws Exception {
        JSONArray found = new JSONArray();
        for (JSONObject item : matching(request.query.getOrDefault("story", ""))) {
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
        String[] words = text.toLowerCase().trim().split("\\s+");
        for (JSONObject item : items) {
            String names = (item.getString("title") + " " + item.getString("original") + " " + item.getInt("year")).toLowerCase();
            boolean all = !words[0].isEmpty();
            for (String word : words) {
                all &= names.contains(word);
            }
            if (all) {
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
        String quality = item.getString("quality");
        String qualities = quality.contains("2160") ? "360,480,720,1080,1440,2160" : quality.contains("1080") ? "360,480,720,1080"
                : quality.contains("720") ? "360,480,720" : quality.contains("CAM") ? "360" : "360,480";
        String page = request.base + "/film/" + id + "-" + item.getString("slug") + ".html";
        return new JSONObject()
                .put("id", id)
                .put("title", item.getString("title"))
                .put("original_title", item.getString("original"))
                .put("year", String.valueOf(item.getInt("year")))
                .put("countries", countryNames)
                .put("genres", new JSONArray(genreNames(item.getJSONArray("genres")).split(", ")))
                .put("rip", quality)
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

    /** player_data: the film's translations and those the account is subscribed to. */
    private StandinServer.Reply translations(StandinServer.Request request) throws Exception {
        JSONObject item = item(request.form.get("post_id"));
        JSONObject account = account(request);
        if (item == null || account == null) {
            return new StandinServer.Reply(200, "application/json", "{\"type\":\"error\",\"message\":\"\"}");
        }
        JSONObject flash = new JSONObject().put(item.getString("translation"),
                request.base + "/s/" + item.getInt("id") + "/" + item.getString("slug") + ".mp4");
        JSONArray subscribed = new JSONArray(list(account.getInt("id"), "subs:" + item.getInt("id")));
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("type", "ok").put("message",
                new JSONObject().put("translations", new JSONObject().put("flash", flash).put("subscriptions", subscribed))).toString());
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
