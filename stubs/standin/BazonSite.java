// Stand-in for Bazon (bazon.cc), from stubs/standin/bazon.json: the search by Kinopoisk id or by
// "title year" (/api/search: the film's first translation, its best quality and its player link) and
// the player page (/embed/<kp id>), whose inline script holds the sources. Bazon packs that list in
// a form of its own; here the script is the word "eval" and the plain list "[360p]url,...", which is
// what the app's Crypt stand-in reads.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class BazonSite implements StandinServer.Site {

    private final Catalog catalog;

    BazonSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "bazon.json");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("bazon.cc");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/api/search")) {
            JSONObject film = request.query.containsKey("kp") ? catalog.kp(request.query.get("kp"))
                    : catalog.first(request.query.getOrDefault("title", ""));
            JSONArray results = new JSONArray();
            if (film != null) {
                results.put(new JSONObject().put("link", "https://bazon.cc/embed/" + film.getString("kp"))
                        .put("translation", Catalog.translations(film).get(0)).put("quality", Catalog.best(film) + "p")
                        .put("ads", "0").put("info", new JSONObject().put("rus", film.getString("title")).put("year", film.getInt("year"))));
            }
            return Catalog.json(200, new JSONObject().put("results", results));
        }
        JSONObject film = request.path.startsWith("/embed/") ? catalog.kp(request.path.substring("/embed/".length())) : null;
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        StringBuilder sources = new StringBuilder();
        for (int quality : Catalog.qualities(film)) {
            sources.append(sources.length() == 0 ? "" : ",").append("[").append(quality).append("p]https://cdn.bazon.cc/")
                    .append(film.getString("kp")).append("/").append(quality).append(".mp4");
        }
        return Catalog.html(200, "<html><head><script src=\"/js/playerjs.js\"></script></head><body><div id=\"player\"></div>"
                + "<script>eval" + sources + "</script></body></html>");
    }
}
