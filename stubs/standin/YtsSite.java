// Stand-in for the YTS API (yts.mx): list_movies.json by "query_term" over the releases of
// stubs/standin/torrents.json, grouped by film. The .torrent links are handed to the torrent app.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class YtsSite implements StandinServer.Site {

    private final TorrentList list;

    YtsSite(String dataDir) throws Exception {
        list = TorrentList.load(dataDir);
    }

    @Override
    public boolean serves(String host) {
        return host.contains("yts");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/api/v2/list_movies.json")) {
            Map<String, JSONObject> movies = new LinkedHashMap<>();
            for (JSONObject release : list.find("yts", request.query.get("query_term"))) {
                String quality = release.getString("quality");
                JSONObject movie = movies.computeIfAbsent(release.getString("en"), en -> new JSONObject());
                if (movie.length() == 0) {
                    movie.put("url", request.base + "/movies/" + slug(release)).put("title", release.getString("en"))
                            .put("year", release.getInt("year")).put("language", "en").put("torrents", new JSONArray());
                }
                movie.getJSONArray("torrents").put(new JSONObject().put("hash", TorrentList.hash(release))
                        .put("url", request.base + "/torrent/download/" + TorrentList.hash(release))
                        .put("seeds", release.getInt("seeds")).put("peers", release.getInt("leechs"))
                        .put("size", TorrentList.size(release)).put("date_uploaded_unix", TorrentList.unixTime(release))
                        .put("quality", quality.substring(quality.lastIndexOf(' ') + 1))
                        .put("type", quality.startsWith("BD") ? "bluray" : "web"));
            }
            JSONObject data = new JSONObject().put("movie_count", movies.size());
            int limit = Integer.parseInt(request.query.getOrDefault("limit", "20"));
            for (JSONObject movie : movies.values()) {
                if (data.optJSONArray("movies") == null || data.getJSONArray("movies").length() < limit) {
                    data.append("movies", movie);
                }
            }
            return TorrentList.json(new JSONObject().put("status", "ok").put("data", data));
        }
        return TorrentList.notFound();
    }

    private static String slug(JSONObject release) throws Exception {
        return release.getString("en").toLowerCase().replace(' ', '-') + "-" + release.getInt("year");
    }
}
