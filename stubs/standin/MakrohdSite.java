// Stand-in for Makrohd (its API address is the app's ib0 setting, makrohd.example by default), from
// stubs/standin/makrohd.json: the video list by Kinopoisk id or by "title year" (one entry per
// translation, with its player page), the player page (/embed/<token>, whose data-config names the
// HLS master) and the master (/hls/<token>/index.m3u8), which lists "<height>/index.m3u8" per
// quality. Tokens are "<kp id>m<translation>".
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class MakrohdSite implements StandinServer.Site {

    private final Catalog catalog;

    MakrohdSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "makrohd.json");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("makrohd");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/api/videos.json")) {
            JSONArray videos = new JSONArray();
            JSONObject film = request.query.containsKey("id_kp") ? catalog.kp(request.query.get("id_kp"))
                    : catalog.first(request.query.getOrDefault("title", ""));
            List<String> translations = film == null ? List.of() : Catalog.translations(film);
            for (int t = 1; t <= translations.size(); t++) {
                String token = film.getString("kp") + "m" + t;
                videos.put(new JSONObject().put("kinopoisk_id", film.getString("kp")).put("title_ru", film.getString("title"))
                        .put("token", token).put("iframe_url", request.base + "/embed/" + token)
                        .put("translator", translations.get(t - 1)).put("quality", Catalog.best(film) + "p"));
            }
            return Catalog.json(200, videos);
        }
        String[] path = request.path.split("/");
        JSONObject film = path.length > 2 ? catalog.kp(path[2].split("m")[0]) : null;
        if (film == null) {
            return Catalog.html(404, "<h1>Not Found</h1>");
        }
        if (path[1].equals("embed")) {
            String hls = request.base.replaceFirst("^https?:", "") + "/hls/" + path[2] + "/index.m3u8";
            return Catalog.html(200, "<html><body><div id=\"player\" data-config='{\"hls\":\"" + hls + "\"}'></div></body></html>");
        }
        StringBuilder master = new StringBuilder("#EXTM3U\n");
        for (int quality : Catalog.qualities(film)) {
            master.append("#EXT-X-STREAM-INF:RESOLUTION=").append(quality * 16 / 9).append("x").append(quality).append("\n")
                    .append(quality).append("/index.m3u8\n");
        }
        return new StandinServer.Reply(200, "application/vnd.apple.mpegurl", master.toString());
    }
}
