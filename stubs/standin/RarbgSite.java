// Stand-in for the Rarbg torrent API (torrentapi.org/pubapi_v2.php): a token, then a search by
// "search_string" with that token over the releases of stubs/standin/torrents.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class RarbgSite extends TrackerSite {

    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    RarbgSite(String dataDir) throws Exception {
        super(dataDir, "torrentapi.org");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (!request.path.equals("/pubapi_v2.php")) {
            return notFound();
        }
        if (request.query.containsKey("get_token")) {
            // Tokens here stay valid for as long as this server runs, and no request rate is
            // checked, unlike torrentapi.org, whose tokens expired after 15 minutes and which
            // allowed one request every two seconds.
            String token = UUID.randomUUID().toString().substring(0, 10);
            tokens.add(token);
            return json(new JSONObject().put("token", token));
        }
        if (!tokens.contains(request.query.getOrDefault("token", ""))) {
            return json(new JSONObject().put("error", "Invalid token. Use get_token for a new one!").put("error_code", 4));
        }
        JSONArray results = new JSONArray();
        for (JSONObject release : find("rarbg", request.query.get("search_string"))) {
            String quality = release.getString("quality");
            results.put(new JSONObject()
                    .put("title", (release.getString("en") + " " + release.getInt("year") + " " + quality).replace(' ', '.'))
                    .put("category", "Movies/" + quality.substring(quality.lastIndexOf(' ') + 1))
                    .put("download", magnet(release))
                    .put("seeders", release.getInt("seeds"))
                    .put("leechers", release.getInt("leechs"))
                    .put("size", bytes(release))
                    .put("pubdate", release.getString("date") + " 12:00:00 +0000")
                    .put("info_page", request.base + "/redirect_to_info.php?token=" + request.query.get("token") + "&p=" + release.getInt("id")));
        }
        if (results.length() == 0) {
            return json(new JSONObject().put("error", "No results found").put("error_code", 20));
        }
        return json(new JSONObject().put("torrent_results", results));
    }
}
