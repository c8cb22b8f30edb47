// Stand-in for the Toloka tracker (toloka.to): its sign-in form (/login.php), checked against the
// accounts of stubs/standin/toloka.json, and the tracker search ("nm") over the releases of
// stubs/standin/torrents.json and the .torrent downloads, both only for a signed-in session (the
// toloka_sid cookie); without one the site shows its sign-in page instead.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class TolokaSite extends TrackerSite {

    private final JSONArray accounts;
    /** sid of a signed-in session -> login. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    TolokaSite(String dataDir) throws Exception {
        super(dataDir, "toloka");
        accounts = new JSONObject(StandinServer.readFile(dataDir, "toloka.json")).getJSONArray("accounts");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/login.php")) {
            return signIn(request);
        }
        boolean signedIn = sessions.containsKey(request.cookies.getOrDefault("toloka_sid", ""));
        if (!signedIn && (request.path.equals("/tracker.php") || request.path.equals("/download.php"))) {
            return html("<form action=\"login.php\" method=\"post\">Вхід</form>\n");
        }
        if (request.path.equals("/tracker.php")) {
            StringBuilder rows = new StringBuilder("<table>\n");
            for (JSONObject release : find("toloka", request.query.get("nm"))) {
                int id = release.getInt("id");
                rows.append("<tr class=\"prow1\">\n<td title=\"\" class=\"topictitle genmed\"><a class=\"genmed\" href=\"t")
                        .append(id).append("\">").append(name(release)).append("</a></td>\n")
                        .append("<td onclick=\"window.location.href='download.php?id=").append(id).append("'\">&darr;</td>\n")
                        .append("<td align=\"center\" title=\"\" nowrap=\"nowrap\" class=\"gensmall\">")
                        .append(size(release)).append("</td>\n")
                        .append("<td align=\"center\" title=\"Роздають\" class=\"seedmed\"><b>").append(release.getInt("seeds"))
                        .append("</b></td>\n<td align=\"center\" title=\"Завантажують\" class=\"leechmed\"><b>")
                        .append(release.getInt("leechs")).append("</b></td>\n")
                        .append("<td align=\"center\" nowrap=\"nowrap\" title=\"Написане\" class=\"gensmall\">")
                        .append(release.getString("date")).append("</td>\n</tr>\n");
            }
            return html(rows.append("</table>\n").toString());
        }
        JSONObject release = request.path.equals("/download.php")
                ? byId("toloka", request.query.getOrDefault("id", "")) : null;
        return release == null ? notFound() : torrentFile(release, "http://toloka.to/announce");
    }

    /**
     * A match redirects to the form's "redirect" page with the new session id in the address and
     * in a cookie; a mismatch shows the form's error page, with no redirect.
     */
    private StandinServer.Reply signIn(StandinServer.Request request) throws Exception {
        JSONObject account = StandinServer.account(accounts, request.form.getOrDefault("username", ""),
                request.form.getOrDefault("password", ""));
        if (account == null) {
            return new StandinServer.Reply(200, "text/html",
                    "<html><body><span class=\"gen\">Ви ввели невірне ім'я користувача або пароль</span></body></html>");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, account.getString("login"));
        return new StandinServer.Reply(302, "text/html", "")
                .header("Location", request.base + "/" + request.form.getOrDefault("redirect", "index.php?") + "sid=" + sid)
                .header("Set-Cookie", "toloka_sid=" + sid + "; path=/");
    }
}
