// Stand-in for Kodik, from stubs/standin/kodik.json: the API search by Kinopoisk id
// (kodikapi.com/search: one result per translation, with its player link
// //kodik.info/video/<id>/<hash>/<quality>) and the player's video info (kodik.info/video-info,
// posted id and hash), which gives an HLS source per quality ("<height>.mp4:hls:manifest.m3u8").
// Video ids are "<kp id><translation>".
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class KodikSite implements StandinServer.Site {

    private final Catalog catalog;

    KodikSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "kodik.json");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("kodikapi.com") || host.equals("kodik.info");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/search")) {
            JSONArray results = new JSONArray();
            // The token query parameter is never read, so any request gets results; the real
            // search API needs a valid token.
            JSONObject film = catalog.kp(request.query.getOrDefault("kinopoisk_id", ""));
            List<String> translations = film == null ? List.of() : Catalog.translations(film);
            for (int t = 1; t <= translations.size(); t++) {
                String id = film.getString("kp") + t;
                results.put(new JSONObject().put("id", "movie-" + id).put("title", film.getString("title"))
                        .put("translation", new JSONObject().put("id", t).put("title", translations.get(t - 1)))
                        .put("quality", "WEB-DLRip " + Catalog.best(film) + "p")
                        .put("link", "//kodik.info/video/" + id + "/" + hash(id) + "/" + Catalog.best(film) + "p"));
            }
            return Catalog.json(200, new JSONObject().put("total", results.length()).put("results", results));
        }
        String id = request.form.getOrDefault("id", "");
        JSONObject film = id.length() > 1 ? catalog.kp(id.substring(0, id.length() - 1)) : null;
        if (!request.path.equals("/video-info") || film == null || !hash(id).equals(request.form.get("hash"))) {
            return Catalog.json(404, new JSONObject().put("error", "not found"));
        }
        JSONObject links = new JSONObject();
        for (int quality : Catalog.qualities(film)) {
            links.put(String.valueOf(quality), new JSONArray().put(new JSONObject().put("type", "application/x-mpegURL")
                    .put("src", "//cloud.kodik-storage.com/useruploads/" + id + "/" + hash(id) + "/" + quality + ".mp4:hls:manifest.m3u8")));
        }
        return Catalog.json(200, new JSONObject().put("links", links));
    }

    private static String hash(String id) {
        return Integer.toHexString(("kodik" + id).hashCode());
    }
}
