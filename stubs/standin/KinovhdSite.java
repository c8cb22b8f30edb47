// Stand-in for Kinovhd (its address is the app's kinovhd_domain setting, kinovhd.example by
// default), from stubs/standin/kinovhd.json: the search (/poisk.php, whose "form" field carries
// "do=search&subaction=search&story=<text>"), answering links "title (year)" to the film pages, and
// a film's page (/<kp id>-<name>.html) with its post id and its Playerjs file list "[<height>]url,...".
package standin;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

final class KinovhdSite implements StandinServer.Site {

    private final Catalog catalog;

    KinovhdSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "kinovhd.json");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("kinovhd");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/poisk.php")) {
            String form = URLDecoder.decode(request.body, StandardCharsets.UTF_8);
            StringBuilder html = new StringBuilder("<div class=\"search-results\">");
            if (form.contains("story=")) {
                for (JSONObject film : catalog.search(form.substring(form.indexOf("story=") + 6))) {
                    html.append("<div class=\"item\"><a href=\"/").append(film.getString("kp")).append("-").append(Catalog.slug(film)).append(".html\">")
                            .append(film.getString("title")).append(" (").append(film.getInt("year")).append(")</a></div>");
                }
            }
            return Catalog.html(200, html.append("</div>").toString());
        }
        JSONObject film = request.path.matches("/\\d+-.*\\.html") ? catalog.kp(request.path.substring(1, request.path.indexOf('-'))) : null;
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        StringBuilder files = new StringBuilder();
        for (int quality : Catalog.qualities(film)) {
            files.append(files.length() == 0 ? "" : ",").append(quality == 2160 ? "[4K UHD]" : "[" + quality + "]")
                    .append("https://cdn.kinovhd.example/").append(film.getString("kp")).append("/").append(quality).append(".mp4");
        }
        return Catalog.html(200, "<html><body><h1>" + film.getString("title") + "</h1>"
                + "<input type=\"hidden\" name=\"post_id\" id=\"post_id\" value=\"" + film.getString("kp") + "\">"
                + "<script>var player = new Playerjs({id:\"playe\", file:\"" + files + "\"});</script></body></html>");
    }
}
