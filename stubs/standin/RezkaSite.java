// Stand-in for the Rezka site's pages and endpoints that the app calls: the listings (new items,
// sections, genres, "watching now", popular), the film page, live search and the search page,
// comments, sign-in and an account's bookmarks, computed from stubs/standin/rezka.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RezkaSite implements StandinServer.Site {

    static final int PAGE_SIZE = 12;
    private static final Pattern PAGE = Pattern.compile("^(.*/)page/(\\d+)/?$");
    private static final Pattern FILM = Pattern.compile("/(\\d+)-[^/]*\\.html$");

    private final JSONObject genres;
    private final JSONArray accounts;
    private final List<JSONObject> items = new ArrayList<>();

    RezkaSite(String dataDir) throws Exception {
        JSONObject data = new JSONObject(StandinServer.readFile(dataDir, "rezka.json"));
        genres = data.getJSONObject("genres");
        accounts = data.getJSONArray("accounts");
        JSONArray list = data.getJSONArray("items");
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
    }

    @Override
    public boolean serves(String host) {
        return host.contains("rezka");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String path = request.path;
        int page = 1;
        Matcher paged = PAGE.matcher(path);
        if (paged.matches()) {
            path = paged.group(1);
            page = Integer.parseInt(paged.group(2));
        }
        Matcher film = FILM.matcher(path);
        if (film.find()) {
            JSONObject item = item(Integer.parseInt(film.group(1)));
            return item == null ? notFound() : html(filmPage(item, request.base));
        }
        switch (path) {
            case "/ajax/login/":
                return signIn(request);
            case "/ajax/get_comments/":
                return comments(request);
            case "/engine/ajax/search.php":
                return suggestions(request);
            case "/search/":
            case "/index.php":
                return html(listing(found(request.query.getOrDefault("q", "")),
                        Integer.parseInt(request.query.getOrDefault("page", "1")), request.base));
            case "/favorites/":
                return html(bookmarkCategories(account(request), request.base));
            default:
                if (path.startsWith("/favorites/")) {
                    return html(listing(bookmarks(account(request), path.split("/")[2]), page, request.base));
                }
                List<JSONObject> section = section(path, request.query.getOrDefault("filter", ""));
                return section == null ? notFound() : html(listing(section, page, request.base));
        }
    }

    private static StandinServer.Reply html(String body) {
        return new StandinServer.Reply(200, "text/html", body);
    }

    private static StandinServer.Reply notFound() {
        return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
    }

    private JSONObject item(int id) {
        for (JSONObject item : items) {
            if (item.optInt("id") == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * The items of a listing path: "/" and "/new/" all items ("filter" watching or popular sorts
     * them by those counts), "/<section>/" one section, "/<section>/<genre>/" one genre of it;
     * newest first. Null for a path that names no listing.
     */
    private List<JSONObject> section(String path, String filter) throws Exception {
        String[] parts = path.replaceAll("^/|/$", "").split("/");
        List<JSONObject> found = new ArrayList<>();
        boolean all = parts[0].isEmpty() || parts[0].equals("new");
        for (JSONObject item : items) {
            if (all || (parts.length <= 2 && item.getString("section").equals(parts[0])
                    && (parts.length == 1 || item.getJSONArray("genres").toString().contains("\"" + parts[1] + "\"")))) {
                found.add(item);
            }
        }
        if (found.isEmpty()) {
            return null;
        }
        String count = !all ? "" : filter.equals("watching") ? "watching" : filter.equals("popular") ? "views" : "";
        Comparator<JSONObject> order = count.isEmpty() ? Comparator.comparing(item -> item.optString("added"))
                : Comparator.comparingInt(item -> item.optInt(count));
        found.sort(order.reversed());
        return found;
    }

    /** Items whose title or original title holds the query, in the catalogue's order. */
    /** The items whose title, original title or year hold every word of the query. */
    private List<JSONObject> found(String query) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items) {
            if (StandinServer.holdsEveryWord(item.optString("title") + " " + item.optString("original") + " " + item.optInt("year"), query)) {
                found.add(item);
            }
        }
        return found;
    }

    /** One page of cards; a page past the last has none. */
    private String listing(List<JSONObject> found, int page, String base) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><div class=\"b-content__inline_items\">\n");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            html.append(card(found.get(i), base));
        }
        return html.append("</div></body></html>").toString();
    }

    private String url(JSONObject item, String base) throws Exception {
        return base + "/" + item.getString("section") + "/" + item.getJSONArray("genres").getString(0) + "/"
                + item.getInt("id") + "-" + item.getString("slug") + "-" + item.getInt("year") + ".html";
    }

    private static String poster(JSONObject item, String base) {
        return base + "/i/" + item.optInt("id") + ".jpg";
    }

    private String card(JSONObject item, String base) throws Exception {
        String url = url(item, base);
        String kind;
        switch (item.getString("section")) {
            case "series":
                kind = "Сериал";
                break;
            case "cartoons":
                kind = "Мультфильм";
                break;
            case "animation":
                kind = "Аниме";
                break;
            default:
                kind = "Фильм";
        }
        StringBuilder html = new StringBuilder()
                .append("<div class=\"b-content__inline_item\" data-id=\"").append(item.getInt("id"))
                .append("\" data-url=\"").append(url).append("\">\n")
                .append("<div class=\"b-content__inline_item-cover\"><a href=\"").append(url).append("\">")
                .append("<img src=\"").append(poster(item, base)).append("\" height=\"250\" width=\"166\" alt=\"\" />")
                .append("<span class=\"cat ").append(item.getString("section")).append("\"><i class=\"entity\">")
                .append(kind).append("</i></span>");
        if (item.has("episode")) {
            html.append("<span class=\"info\">").append(item.getString("episode")).append("</span>");
        }
        return html.append("</a></div>\n")
                .append("<div class=\"b-content__inline_item-link\"><a href=\"").append(url).append("\">")
                .append(item.getString("title")).append("</a> <div>").append(item.getInt("year")).append(", ")
                .append(item.getString("country")).append(", ")
                .append(genres.getString(item.getJSONArray("genres").getString(0))).append("</div></div>\n</div>\n")
                .toString();
    }

    private String filmPage(JSONObject item, String base) throws Exception {
        String url = url(item, base);
        int id = item.getInt("id");
        StringBuilder genreLinks = new StringBuilder();
        JSONArray slugs = item.getJSONArray("genres");
        for (int i = 0; i < slugs.length(); i++) {
            genreLinks.append(i == 0 ? "" : ", ").append("<a href=\"").append(base).append("/")
                    .append(item.getString("section")).append("/").append(slugs.getString(i)).append("/\">")
                    .append("<span itemprop=\"genre\">").append(genres.getString(slugs.getString(i))).append("</span></a>");
        }
        JSONObject player = new JSONObject().put("newsid", String.valueOf(id)).put("has_translation", false)
                .put("playlist", new JSONArray().put(new JSONObject().put("title", "Оригинал")
                        .put("360", base + "/stream/" + id + "/360.mp4").put("720", base + "/stream/" + id + "/720.mp4")));
        return "<html><head><meta property=\"og:url\" content=\"" + url + "\" />\n"
                + "<meta property=\"og:image\" content=\"" + poster(item, base) + "\" />\n"
                + "<title>" + item.getString("title") + "</title></head><body>\n"
                + "<div class=\"b-post\" data-id=\"" + id + "\">\n"
                + "<h1 itemprop=\"name\">" + item.getString("title") + "</h1>\n"
                + "<div class=\"b-post__origtitle\" itemprop=\"alternativeHeadline\">" + item.getString("original") + "</div>\n"
                + "<table class=\"b-post__info\">\n"
                + "<tr><td>Рейтинги:</td><td><span class=\"b-post__info_rates kp\">Кинопоиск: <span class=\"bold\">"
                + item.get("kp") + "</span></span>\n"
                + "<span class=\"b-post__info_rates imdb\">IMDb: <span class=\"bold\">" + item.get("imdb") + "</span></span></td></tr>\n"
                + "<tr><td>Дата выхода:</td><td><a href=\"" + base + "/year/" + item.getInt("year") + "/\">"
                + item.getInt("year") + " года</a></td></tr>\n"
                + "<tr><td>Страна:</td><td><a href=\"" + base + "/country/" + item.getString("country") + "/\">"
                + item.getString("country") + "</a></td></tr>\n"
                + "<tr><td>Жанр:</td><td>" + genreLinks + "</td></tr>\n"
                + "<tr><td>Время:</td><td itemprop=\"duration\">" + item.getInt("duration") + " мин.</td></tr>\n"
                + "</table>\n"
                + "<div class=\"b-post__description_text\">" + item.getString("text") + "</div>\n"
                + "<input type=\"hidden\" id=\"post_id\" name=\"post_id\" value=\"" + id + "\" />\n"
                + "<script>initCDNPlayer(" + player + ");</script>\n"
                + "</div></body></html>";
    }

    /** Live search: up to five titles, each a link with its original title, year and rating. */
    private StandinServer.Reply suggestions(StandinServer.Request request) throws Exception {
        StringBuilder html = new StringBuilder("<div class=\"b-search__section\"><ul class=\"b-search__section_list\">");
        List<JSONObject> found = found(request.form.getOrDefault("q", ""));
        for (JSONObject item : found.subList(0, Math.min(5, found.size()))) {
            html.append("<li><a href=\"").append(url(item, request.base)).append("\"><span class=\"enty\">")
                    .append(item.getString("title")).append("</span> (").append(item.getString("original"))
                    .append(", ").append(item.getInt("year")).append(")<span class=\"rating\"><i class=\"kp\">")
                    .append(item.get("kp")).append("</i></span></a></li>");
        }
        return html(html.append("</ul></div>").toString());
    }

    private StandinServer.Reply comments(StandinServer.Request request) throws Exception {
        JSONObject item = item(Integer.parseInt(request.query.getOrDefault("news_id", "0")));
        if (item == null) {
            return new StandinServer.Reply(200, "application/json",
                    new JSONObject().put("success", false).put("message", "Новость не найдена").toString());
        }
        StringBuilder html = new StringBuilder("<div class=\"comments-tree\"><ol class=\"comments-tree-list\">");
        JSONArray list = item.getJSONArray("comments");
        for (int i = 0; i < list.length(); i++) {
            JSONArray comment = list.getJSONArray(i);
            int id = item.getInt("id") * 100 + i;
            html.append("<li id=\"comments-tree-item-").append(id).append("\" class=\"comments-tree-item\">")
                    .append("<div class=\"ava\"><img src=\"").append(request.base).append("/u/").append(i)
                    .append(".png\" height=\"60\" width=\"60\" alt=\"\" /></div><div class=\"message\"><div class=\"info\">")
                    .append("<span class=\"name\">").append(comment.getString(0)).append("</span>, ")
                    .append("<span class=\"date\">").append(comment.getString(1)).append("</span></div>")
                    .append("<div class=\"text\">").append(comment.getString(2)).append("</div></div></li>");
        }
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("success", true)
                .put("comments", html.append("</ol></div>").toString()).toString());
    }

    /** Checks login and password; a match sets the account cookies that the bookmarks send. */
    private StandinServer.Reply signIn(StandinServer.Request request) throws Exception {
        String login = request.form.getOrDefault("login_name", "");
        String password = request.form.getOrDefault("login_password", "");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("login").equalsIgnoreCase(login) && account.getString("password").equals(password)) {
                return new StandinServer.Reply(200, "application/json",
                        new JSONObject().put("success", true).put("message", "").toString())
                        .header("Set-Cookie", "dle_user_id=" + account.getInt("id") + "; path=/")
                        .header("Set-Cookie", "dle_password=" + md5(password) + "; path=/");
            }
        }
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("success", false)
                .put("message", "Неверный логин или пароль. <b>Попробуйте ещё раз.</b>").toString());
    }

    /** The account whose dle_user_id and dle_password cookies the request sends, or null. */
    private JSONObject account(StandinServer.Request request) throws Exception {
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (String.valueOf(account.getInt("id")).equals(request.cookies.get("dle_user_id"))
                    && md5(account.getString("password")).equals(request.cookies.get("dle_password"))) {
                return account;
            }
        }
        return null;
    }

    private String bookmarkCategories(JSONObject account, String base) throws Exception {
        if (account == null) {
            return "<html><body><div class=\"b-info__message\">Войдите на сайт, чтобы видеть закладки</div></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><body><div class=\"b-favorites_content__cats_list\">\n");
        JSONArray categories = account.getJSONArray("bookmarks");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            html.append("<div id=\"favorite-cat-").append(category.getInt("id"))
                    .append("\" class=\"b-favorites_content__cats_list_item\" data-cat_id=\"").append(category.getInt("id"))
                    .append("\"><a href=\"").append(base).append("/favorites/").append(category.getInt("id")).append("/\">")
                    .append("<span class=\"name\">").append(category.getString("title")).append("</span> ")
                    .append("<span class=\"num-holder\"><b class=\"fb-1\">").append(category.getJSONArray("items").length())
                    .append("</b></span></a></div>\n");
        }
        return html.append("</div></body></html>").toString();
    }

    /** The items of one bookmark category of the account, none for another account's. */
    private List<JSONObject> bookmarks(JSONObject account, String categoryId) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        JSONArray categories = account == null ? new JSONArray() : account.getJSONArray("bookmarks");
        for (int i = 0; i < categories.length(); i++) {
            if (String.valueOf(categories.getJSONObject(i).getInt("id")).equals(categoryId)) {
                JSONArray ids = categories.getJSONObject(i).getJSONArray("items");
                for (int j = 0; j < ids.length(); j++) {
                    found.add(item(ids.getInt(j)));
                }
            }
        }
        return found;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
