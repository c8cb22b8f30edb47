// Stand-in for Zona (zonavideo.org; its address is the app's zona_domain setting), from
// stubs/standin/zona.json: the suggestions for a text (/ajax/suggest/<text>), a film
// (/movies/<name id>: its mobi link id), a series (/tvseries/<name id>: its season count) and a
// season's episodes (/tvseries/<name id>/season-<n>), a video's files (/api/v1/video/<id>: low and
// high quality) and the player's file (/ajax/video/<id>?client_time=). Mobi link ids are the
// Kinopoisk id for a film and <kp id>*1000 + season*100 + episode for an episode.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class ZonaSite implements StandinServer.Site {

    private final Catalog catalog;

    ZonaSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "zona.json");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("zona");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String[] path = request.path.split("/");
        if (request.path.startsWith("/ajax/suggest/")) {
            JSONArray items = new JSONArray();
            for (JSONObject film : catalog.search(request.path.substring("/ajax/suggest/".length()))) {
                items.put(new JSONObject().put("id", Integer.parseInt(film.getString("kp"))).put("name", film.getString("title"))
                        .put("name_id", Catalog.slug(film)).put("year", film.getInt("year")).put("serial", !Catalog.seasons(film).isEmpty()));
            }
            return Catalog.json(200, new JSONObject().put("items", items));
        }
        if (path.length >= 3 && (path[1].equals("movies") || path[1].equals("tvseries"))) {
            JSONObject film = named(path[2]);
            if (film == null) {
                return Catalog.json(404, new JSONObject().put("error", "not found"));
            }
            int kp = Integer.parseInt(film.getString("kp"));
            List<Integer> seasons = Catalog.seasons(film);
            if (path[1].equals("movies")) {
                return Catalog.json(200, new JSONObject().put("movie", new JSONObject().put("mobi_link_id", kp).put("name", film.getString("title"))));
            }
            if (path.length == 3) {
                return Catalog.json(200, new JSONObject().put("seasons", new JSONObject().put("count", seasons.size())));
            }
            int season = Integer.parseInt(path[3].substring("season-".length()));
            JSONObject episodes = new JSONObject();
            for (int e = 1; season <= seasons.size() && e <= seasons.get(season - 1); e++) {
                episodes.put(String.valueOf(e), new JSONObject().put("mobi_link_id", kp * 1000 + season * 100 + e).put("episode", e)
                        .put("episode_key", String.format("s%02de%02d", season, e)).put("title", ""));
            }
            return Catalog.json(200, new JSONObject().put("episodes", new JSONObject().put("items", episodes)));
        }
        int id = path.length > 1 ? Integer.parseInt("0" + path[path.length - 1].replaceAll("\\D", "")) : 0;
        JSONObject film = catalog.kp(String.valueOf(id > 10000000 ? id / 1000 : id));
        if (film == null) {
            return Catalog.json(404, new JSONObject().put("error", "not found"));
        }
        String file = "https://cdn.zonavideo.org/" + id + "/";
        if (request.path.startsWith("/api/v1/video/")) {
            return Catalog.json(200, new JSONObject().put("lqUrl", file + "360.mp4").put("url", file + Catalog.best(film) + ".mp4"));
        }
        if (request.path.startsWith("/ajax/video/") && request.query.containsKey("client_time")) {
            return Catalog.json(200, new JSONObject().put("url", file + Catalog.best(film) + ".mp4"));
        }
        return Catalog.html(404, "<h1>Not Found</h1>");
    }

    private JSONObject named(String nameId) throws Exception {
        for (JSONObject film : catalog.search(nameId.replace('-', ' '))) {
            if (Catalog.slug(film).equals(nameId)) {
                return film;
            }
        }
        return null;
    }
}
