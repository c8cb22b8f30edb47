// Stand-in for searchtor.to, the NNM search: /r/<title>-<year> lists the releases of
// stubs/standin/torrents.json that it finds, and /magnet/<id> redirects to the release's magnet link.
package standin;

import org.json.JSONObject;

final class SearchtorSite extends TrackerSite {

    SearchtorSite(String dataDir) throws Exception {
        super(dataDir, "searchtor");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.startsWith("/r/")) {
            String text = request.path.substring(3);
            int dash = text.lastIndexOf('-');
            text = dash < 0 ? text : text.substring(0, dash) + " " + text.substring(dash + 1);
            StringBuilder rows = new StringBuilder("<table>\n");
            for (JSONObject release : find("searchtor", text)) {
                rows.append("<tr><td><a href=\"https://nnmclub.to/forum/viewtopic.php?t=").append(release.getInt("id"))
                        .append("\">").append(name(release)).append("</a></td><td>")
                        .append(size(release)).append("</td><td>").append(release.getInt("seeds"))
                        .append("</td><td>").append(release.getInt("leechs")).append("</td><td><a href=\"/magnet/")
                        .append(release.getInt("id")).append("\">magnet</a></td></tr>\n");
            }
            return html(rows.append("</table>\n").toString());
        }
        JSONObject release = request.path.startsWith("/magnet/")
                ? byId("searchtor", request.path.substring(8)) : null;
        if (release == null) {
            return notFound();
        }
        return new StandinServer.Reply(302, "text/html", "").header("Location", magnet(release));
    }
}
