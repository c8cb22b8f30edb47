// Stand-in for the Toloka tracker (toloka.to): the tracker search ("nm") over the releases of
// stubs/standin/torrents.json and the .torrent downloads, both only for a signed-in session (the
// toloka_sid cookie); without one the site shows its sign-in page instead.
package standin;

import org.json.JSONObject;

final class TolokaSite extends TrackerSite {

    TolokaSite(String dataDir) throws Exception {
        super(dataDir, "toloka");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        boolean signedIn = !request.cookies.getOrDefault("toloka_sid", "").isEmpty();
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
}
