// Stand-in for HDGO (hdgo.cx), from stubs/standin/hdgo.json: a film's page by Kinopoisk id
// (/kp/<kp id>/, which frames the player) and the player (/iframe/<kp id>, with ?season=<n> and
// &e=<episode> for a series): a series' season select, a season's episode select, and the media
// list of the film or episode, one mp4 per quality (/video/<id>/<1..4>/..., 1 = 360p .. 4 = 1080p).
// A media address answers with a redirect to the file, which the app follows by hand.
package standin;

import org.json.JSONObject;

import java.util.List;

final class HdgoSite implements StandinServer.Site {

    private static final int[] HEIGHTS = {0, 360, 480, 720, 1080};

    private final Catalog catalog;

    HdgoSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "hdgo.json");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("hdgo.cx");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String[] path = request.path.split("/");
        JSONObject film = path.length > 2 ? catalog.kp(path[2].split("-")[0]) : null;
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        String kp = film.getString("kp");
        if (path[1].equals("kp")) {
            return Catalog.html(200, "<html><head><title>" + film.getString("title") + "</title></head><body><iframe src=\"//hdgo.cx/iframe/"
                    + kp + "\" width=\"100%\" height=\"100%\" frameborder=\"0\" allowfullscreen></iframe></body></html>");
        }
        if (path[1].equals("video")) {
            int height = HEIGHTS[Integer.parseInt(path[3])];
            return new StandinServer.Reply(302, "text/html", "").header("Location", "https://cdn.hdgo.cx/" + path[2] + "/" + height + ".mp4");
        }
        List<Integer> seasons = Catalog.seasons(film);
        int season = Integer.parseInt(request.query.getOrDefault("season", "1"));
        int episode = Integer.parseInt(request.query.getOrDefault("e", "1"));
        StringBuilder html = new StringBuilder("<html><body>");
        String id = kp;
        if (!seasons.isEmpty()) {
            id = kp + "-" + season + "-" + episode;
            html.append(select("season", seasons.size(), "Сезон "));
            if (request.query.containsKey("season")) {
                html.append(select("episode", seasons.get(season - 1), "Серия "));
            }
        }
        html.append("<script>var player = new Player({media: [");
        for (int quality : Catalog.qualities(film)) {
            for (int q = 1; q < HEIGHTS.length; q++) {
                if (HEIGHTS[q] == quality) {
                    html.append(" '").append(request.base).append("/video/").append(id).append("/").append(q)
                            .append("/").append(Catalog.slug(film)).append(".mp4',");
                }
            }
        }
        return Catalog.html(200, html.append(" ]});</script></body></html>").toString());
    }

    private static String select(String name, int count, String label) {
        StringBuilder html = new StringBuilder("<select id=\"").append(name).append("\">");
        for (int i = 1; i <= count; i++) {
            html.append("<option value=\"").append(i).append("\">").append(label).append(i).append("</option>");
        }
        return html.append("</select>").toString();
    }
}
