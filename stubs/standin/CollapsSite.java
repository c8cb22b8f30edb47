// Stand-in for Collaps (apikhd.apicollaps.cc; its address is the app's rb0 setting), from
// stubs/standin/collaps.json: the embed page of a film by Kinopoisk id (/embed-by-kinopoisk), the
// name and year search (/list) and the embed page (/embed/movie/<id>), whose player config holds
// the HLS list by quality (hlsList). Films without a Kinopoisk id have "c<n>" ids here.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class CollapsSite implements StandinServer.Site {

    private final Catalog catalog;

    CollapsSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "collaps.json");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("apicollaps");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/embed-by-kinopoisk")) {
            JSONObject film = catalog.kp(request.query.getOrDefault("id", ""));
            return film == null ? Catalog.json(404, new JSONObject().put("error", "not found"))
                    : Catalog.json(200, new JSONObject().put("embed_url", request.base + "/embed/movie/" + film.getString("kp")));
        }
        if (request.path.equals("/list")) {
            JSONArray results = new JSONArray();
            for (JSONObject film : catalog.search(request.query.getOrDefault("name", "") + " " + request.query.getOrDefault("year", ""))) {
                results.put(new JSONObject().put("id", film.getString("kp")).put("name", film.getString("title"))
                        .put("iframe_url", request.base + "/embed/movie/" + film.getString("kp")));
            }
            return Catalog.json(200, new JSONObject().put("results", results));
        }
        JSONObject film = request.path.startsWith("/embed/movie/") ? catalog.kp(request.path.substring("/embed/movie/".length())) : null;
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        JSONObject hls = new JSONObject();
        for (int quality : Catalog.qualities(film)) {
            hls.put(String.valueOf(quality), "https://cdn.apicollaps.cc/" + film.getString("kp") + "/" + quality + "/index.m3u8");
        }
        return Catalog.html(200, "<html><body><div id=\"player\"></div><script>makePlayer({\n    hlsList: " + hls
                + ",\n    poster: \"\"\n});</script></body></html>");
    }
}
