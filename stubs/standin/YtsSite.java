// Stand-in for the YTS API (yts.mx): list_movies.json by "query_term" over the releases of
// stubs/standin/torrents.json, grouped by film. The .torrent links are handed to the torrent app.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class YtsSite extends TrackerSite {

    YtsSite(String dataDir) throws Exception {
        super(dataDir, "yts");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/api/v2/list_movies.json")) {
            Map<String, JSONObject> movies = new LinkedHashMap<>();
            for (JSONObject release : find("yts", request.query.get("query_term"))) {
                String quality = release.getString("quality");
                JSONObject movie = movies.computeIfAbsent(release.getString("en"), en -> new JSONObject());
                if (movie.length() == 0) {
                    movie.put("url", request.base + "/movies/" + slug(release)).put("title", release.getString("en"))
                            .put("year", release.getInt("year")).put("language", "en").put("torrents", new JSONArray());
                }
                movie.getJSONArray("torrents").put(new JSONObject().put("hash", hash(release))
                        .put("url", request.base + "/torrent/download/" + hash(release))
                        .put("seeds", release.getInt("seeds")).put("peers", release.getInt("leechs"))
                        .put("size", size(release)).put("date_uploaded_unix", unixTime(release))
                        .put("quality", quality.substring(quality.lastIndexOf(' ') + 1))
                        .put("type", quality.startsWith("BD") ? "bluray" : "web"));
            }
            JSONObject data = new JSONObject().put("movie_count", movies.size());
            // Only limit is read, with no cap; the YTS API also pages with page, keeps limit
            // within 1 to 50 and returns limit and page_number in data.
            int limit = Integer.parseInt(request.query.getOrDefault("limit", "20"));
            for (JSONObject movie : movies.values()) {
                if (data.optJSONArray("movies") == null || data.getJSONArray("movies").length() < limit) {
                    data.append("movies", movie);
                }
            }
            // Unlike the YTS API, no status_message comes with the status.
            return json(new JSONObject().put("status", "ok").put("data", data));
        }
        return notFound();
    }

    private static String slug(JSONObject release) throws Exception {
        return release.getString("en").toLowerCase().replace(' ', '-') + "-" + release.getInt("year");
    }
}
