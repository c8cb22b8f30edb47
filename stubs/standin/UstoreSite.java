// Stand-in for Ustore (apidevel.ustore.bz, ustore.bz), from stubs/standin/ustore.json: the search by
// Kinopoisk id or by "title (year)", one content per translation; a content's streams
// (getContentJson.php); the player page of a film (its video id) or of a series (the playlist of
// translations, seasons and episodes), /player/<kp id>; and a video's files and subtitles
// (/<token>?id=<video id>). Video ids are "<kp id>-<translation>[-<season>-<episode>]".
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class UstoreSite implements StandinServer.Site {

    private final Catalog catalog;

    UstoreSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "ustore.json");
    }

    @Override
    public boolean serves(String host) {
        return host.endsWith("ustore.bz");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.base.endsWith("apidevel.ustore.bz")) {
            JSONObject film = "search_by_id".equals(request.query.get("f")) ? catalog.kp(request.query.getOrDefault("id", ""))
                    : catalog.first(request.query.getOrDefault("title", ""));
            if (film == null) {
                return Catalog.json(200, new JSONObject().put("error", "Not Found"));
            }
            JSONArray contents = new JSONArray();
            List<String> translations = Catalog.translations(film);
            for (int t = 0; t < translations.size(); t++) {
                contents.put(new JSONObject().put("contentId", film.getString("kp") + "-" + (t + 1)).put("translate", translations.get(t)));
            }
            return Catalog.json(200, contents);
        }
        String id = request.path.equals("/getContentJson.php") ? request.query.getOrDefault("id", "") : request.path.startsWith("/player/")
                ? request.path.substring("/player/".length()) : request.query.getOrDefault("id", "");
        JSONObject film = catalog.kp(id.split("-")[0]);
        if (film == null) {
            return Catalog.json(404, new JSONObject().put("error", "Not Found"));
        }
        if (request.path.equals("/getContentJson.php")) {
            return Catalog.json(200, new JSONObject().put("url", streams(film, id)));
        }
        if (request.path.startsWith("/player/")) {
            return Catalog.html(200, "<html><body><script>var player = new Playerjs(" + page(film) + ");</script></body></html>");
        }
        String[] parts = id.split("-");
        String title = film.getString("title") + (parts.length == 4 ? " (" + parts[2] + "x" + parts[3] + ")" : "");
        return Catalog.json(200, new JSONObject().put("title", title).put("url", streams(film, id))
                .put("subtitles", new JSONArray().put(new JSONObject().put("label", "Русские").put("src", "https://cdn.ustore.bz/" + id + "/ru.vtt"))));
    }

    /** Films give the video id of their first translation; series a playlist by translation, season and episode. */
    private static JSONObject page(JSONObject film) throws Exception {
        String kp = film.getString("kp");
        List<Integer> seasons = Catalog.seasons(film);
        if (seasons.isEmpty()) {
            return new JSONObject().put("id", kp + "-1").put("title", film.getString("title"));
        }
        JSONArray playlist = new JSONArray();
        List<String> translations = Catalog.translations(film);
        for (int t = 1; t <= translations.size(); t++) {
            JSONObject data = new JSONObject();
            for (int s = 1; s <= seasons.size(); s++) {
                JSONObject episodes = new JSONObject();
                for (int e = 1; e <= seasons.get(s - 1); e++) {
                    episodes.put(String.valueOf(e), kp + "-" + t + "-" + s + "-" + e);
                }
                data.put(String.valueOf(s), episodes);
            }
            playlist.put(new JSONObject().put("translate", translations.get(t - 1)).put("data", data));
        }
        return new JSONObject().put("title", film.getString("title")).put("playlist", playlist);
    }

    /** One HLS stream per quality; the quality is in the path ("/720-..."). */
    private static JSONArray streams(JSONObject film, String id) throws Exception {
        JSONArray urls = new JSONArray();
        for (int quality : Catalog.qualities(film)) {
            urls.put("https://cdn.ustore.bz/" + id + "/" + quality + "-" + id + ".mp4:hls:manifest.m3u8");
        }
        return urls;
    }
}
