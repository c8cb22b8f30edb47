// Stand-in for Kinolive (its address is the app's kinolive_domain setting, kinolive.example by
// default) and its player host klplayer.website, from stubs/standin/kinolive.json: the site search
// (/engine/ajax/search.php, "query"), answering links to the film pages captioned "title (year)";
// a film's page (/<kp id>-<name>.html) with its news id and the player frame
// (playerjs.html?file=<HLS master>); and the master (/hls/<kp id>/master.m3u8), best quality first.
package standin;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

final class KinoliveSite implements StandinServer.Site {

    private final Catalog catalog;

    KinoliveSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "kinolive.json");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("kinolive") || host.equals("klplayer.website");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/engine/ajax/search.php")) {
            StringBuilder html = new StringBuilder();
            for (JSONObject film : catalog.search(request.form.getOrDefault("query", ""))) {
                html.append("<a href=\"").append(request.base).append("/").append(film.getString("kp")).append("-").append(Catalog.slug(film))
                        .append(".html\" class=\"search-result-item\">\n    ").append(film.getString("title")).append(" (")
                        .append(film.getInt("year")).append(")</a>\n");
            }
            return Catalog.html(200, html.length() == 0 ? "<span class=\"notfound\">Ничего не найдено</span>" : html.toString());
        }
        String[] path = request.path.split("/");
        JSONObject film = request.path.matches("/\\d+-.*\\.html") ? catalog.kp(request.path.substring(1, request.path.indexOf('-')))
                : path.length == 4 && path[1].equals("hls") ? catalog.kp(path[2]) : null;
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        String kp = film.getString("kp");
        if (path[1].equals("hls")) {
            StringBuilder master = new StringBuilder("#EXTM3U\n");
            List<Integer> qualities = Catalog.qualities(film);
            Collections.reverse(qualities);
            for (int quality : qualities) {
                master.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(quality * 4000).append(",RESOLUTION=").append(quality * 16 / 9)
                        .append("x").append(quality).append(",NAME=\"").append(quality).append("\"\n").append(quality).append("/index.m3u8\n");
            }
            return new StandinServer.Reply(200, "application/vnd.apple.mpegurl", master.toString());
        }
        return Catalog.html(200, "<html><body><div id=\"news-id-" + kp + "\" class=\"fstory\"><h1>" + film.getString("title") + "</h1>"
                + "<iframe src=\"https://klplayer.website/playerjs.html?file=https://klplayer.website/hls/" + kp + "/master.m3u8\" allowfullscreen></iframe>"
                + "</div></body></html>");
    }
}
