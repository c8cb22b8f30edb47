// Stand-in for the PirateBit tracker (reached through the pb.wtf web proxy): the tracker search form
// (POST /tracker/, "ss"), one row per release of stubs/standin/torrents.json that it finds, and
// each release's topic page with its magnet link.
package standin;

import org.json.JSONObject;

final class PirateBitSite extends TrackerSite {

    PirateBitSite(String dataDir) throws Exception {
        super(dataDir, "pb.wtf");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/tracker/") && request.method.equals("POST")) {
            StringBuilder rows = new StringBuilder("<table>\n");
            for (JSONObject release : find("piratbit", request.form.get("ss"))) {
                rows.append("<tr><td><a class=\"genmed title\"  href=\"/topic/").append(release.getInt("id"))
                        .append("/\">").append(name(release)).append("</a></td><td><div>")
                        .append(size(release).replace(" ", "&nbsp;")).append("</div></td><td><b>")
                        .append(release.getInt("seeds")).append("</b></td><td><b>").append(release.getInt("leechs"))
                        .append("</b></td><td><u>").append(unixTime(release)).append("</u></td></tr>\n");
            }
            return html(rows.append("</table>\n").toString());
        }
        JSONObject release = request.path.matches("/topic/\\d+/")
                ? byId("piratbit", request.path.replaceAll("\\D", "")) : null;
        if (release == null) {
            return notFound();
        }
        return html("<h1>" + name(release) + "</h1>\n<a href=\""
                + magnet(release) + "\">magnet</a>\n");
    }
}
