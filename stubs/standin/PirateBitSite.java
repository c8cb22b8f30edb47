// Stand-in for the PirateBit tracker (reached through the pb.wtf web proxy): the tracker search form
// (POST /tracker/, "ss"), one row per release of stubs/standin/torrents.json that it finds, and
// each release's topic page with its magnet link.
package standin;

import org.json.JSONObject;

final class PirateBitSite implements StandinServer.Site {

    private final TorrentList list;

    PirateBitSite(String dataDir) throws Exception {
        list = TorrentList.load(dataDir);
    }

    @Override
    public boolean serves(String host) {
        return host.contains("pb.wtf");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/tracker/") && request.method.equals("POST")) {
            StringBuilder rows = new StringBuilder("<table>\n");
            for (JSONObject release : list.find("piratbit", request.form.get("ss"))) {
                rows.append("<tr><td><a class=\"genmed title\"  href=\"/topic/").append(release.getInt("id"))
                        .append("/\">").append(TorrentList.name(release)).append("</a></td><td><div>")
                        .append(TorrentList.size(release).replace(" ", "&nbsp;")).append("</div></td><td><b>")
                        .append(release.getInt("seeds")).append("</b></td><td><b>").append(release.getInt("leechs"))
                        .append("</b></td><td><u>").append(TorrentList.unixTime(release)).append("</u></td></tr>\n");
            }
            return TorrentList.html(rows.append("</table>\n").toString());
        }
        JSONObject release = request.path.matches("/topic/\\d+/")
                ? list.byId("piratbit", request.path.replaceAll("\\D", "")) : null;
        if (release == null) {
            return TorrentList.notFound();
        }
        return TorrentList.html("<h1>" + TorrentList.name(release) + "</h1>\n<a href=\""
                + TorrentList.magnet(release) + "\">magnet</a>\n");
    }
}
