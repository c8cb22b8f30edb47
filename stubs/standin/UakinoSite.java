// Stand-in for UAKino's site yadoma.tv and its API api.yadoma.tv, from stubs/standin/uakino.json: a
// series page (/<kp id>-<name>, one season tab with its uid "<kp id>-<season>" each), a season's
// episodes (season_series.php?uid=, JSON whose "content" is the HTML list, episode ids
// "<kp id>-<season>-<episode>") and the player page of a film or episode (ifr_player.php?mid=),
// whose Playerjs names the file.
package standin;

import org.json.JSONObject;

import java.util.List;

final class UakinoSite implements StandinServer.Site {

    private final Catalog catalog;

    UakinoSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "uakino.json");
    }

    @Override
    public boolean serves(String host) {
        return host.endsWith("yadoma.tv");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String id = request.path.equals("/season_series.php") ? request.query.getOrDefault("uid", "")
                : request.path.equals("/ifr_player.php") ? request.query.getOrDefault("mid", "") : request.path.substring(1);
        JSONObject film = catalog.kp(id.split("-")[0]);
        List<Integer> seasons = film == null ? List.of() : Catalog.seasons(film);
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        if (request.path.equals("/ifr_player.php")) {
            return Catalog.html(200, "<html><body><div id=\"player\"></div><script>var player = new Playerjs({id: 'player', file: '//cdn.yadoma.tv/"
                    + id + "/" + Catalog.best(film) + ".mp4', title: '" + film.getString("title") + "'});</script></body></html>");
        }
        if (request.path.equals("/season_series.php")) {
            int season = Integer.parseInt(id.split("-")[1]);
            StringBuilder list = new StringBuilder("<ul class=\"series-list\">");
            for (int e = 1; season <= seasons.size() && e <= seasons.get(season - 1); e++) {
                list.append("<li class=\"series-item\" data-uid=\"").append(id).append("-").append(e).append("\" data-series=\"")
                        .append(e).append("\"></li>");
            }
            return Catalog.json(200, new JSONObject().put("content", list.append("</ul>").toString()));
        }
        StringBuilder html = new StringBuilder("<html><body><h1>" + film.getString("title") + "</h1><div class=\"seasons\">");
        for (int s = 1; s <= seasons.size(); s++) {
            html.append("<div class=\"season-tab-btn\" data-season-uid=\"").append(film.getString("kp")).append("-").append(s)
                    .append("\"><span class=\"icon\"></span>Сезон ").append(s).append("</div>");
        }
        return Catalog.html(200, html.append("</div></body></html>").toString());
    }
}
