// Stand-in for the Filmix site's pages and endpoints that the app calls: sign-in, profile,
// notifications and the catalogue (loader.php), computed from stubs/standin/filmix.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class FilmixSite implements StandinServer.Site {

    static final int PAGE_SIZE = 12;

    private final JSONObject genres;
    private final JSONArray accounts;
    private final List<JSONObject> items = new ArrayList<>();
    /** dle_hash of a signed-in session -> account. */
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    FilmixSite(String dataDir) throws Exception {
        JSONObject data = new JSONObject(StandinServer.readFile(dataDir, "filmix.json"));
        // The genre ids and names are the site's, the same the app lists in its filter dialog.
        genres = new JSONObject(StandinServer.readFile("src/main/res/raw", "filmix_genres.json"));
        accounts = data.getJSONArray("accounts");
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
            case "/healthz.html":
                return health();
            case "/engine/ajax/user_auth.php":
                return signIn(request);
            case "/profile":
                return profile(account(request));
            case "/api/notifications/get":
                return notifications(account(request));
            case "/loader.php":
                return catalogue(request);
            default:
                return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
    }

    /** Checks login and password; a match sets the session cookies, a mismatch sets none. */
    private StandinServer.Reply signIn(StandinServer.Request request) throws Exception {
        String login = request.form.getOrDefault("login_name", "");
        String password = request.form.getOrDefault("login_password", "");
        StandinServer.Reply reply = new StandinServer.Reply(200, "text/html", "");
        reply.header("Set-Cookie", "FILMIXNET=" + UUID.randomUUID().toString().replace("-", "") + "; path=/");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("login").equalsIgnoreCase(login) && account.getString("password").equals(password)) {
                String hash = UUID.randomUUID().toString().replace("-", "");
                sessions.put(hash, account);
                return reply.header("Set-Cookie", "dle_user_id=" + account.getInt("id") + "; path=/")
                        .header("Set-Cookie", "dle_password=" + md5(password) + "; path=/")
                        .header("Set-Cookie", "dle_hash=" + hash + "; path=/");
            }
        }
        return new StandinServer.Reply(200, "text/html", "Неверный логин или пароль")
                .header("Set-Cookie", reply.headers.get(0)[1]);
    }

    /** The signed-in account of a request: by its dle_hash, or by dle_user_id and dle_password. */
    private JSONObject account(StandinServer.Request request) throws Exception {
        JSONObject bySession = sessions.get(request.cookies.getOrDefault("dle_hash", ""));
        if (bySession != null) {
            return bySession;
        }
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (String.valueOf(account.getInt("id")).equals(request.cookies.get("dle_user_id"))
                    && md5(account.getString("password")).equals(request.cookies.get("dle_password"))) {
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

    // The domains screen's mirror probe: a host this site serves is up.
    private StandinServer.Reply health() throws Exception {
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("status", "ok").toString());
    }
}
