// Stand-in for the AVideo service: its lookup of a film by Kinopoisk id, answered from
// stubs/standin/avideo.json (the films it has, by Kinopoisk id, with their qualities).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class AVideoSite implements StandinServer.Site {

    private final JSONObject films;

    AVideoSite(String dataDir) throws Exception {
        films = new JSONObject(StandinServer.readFile(dataDir, "avideo.json")).getJSONObject("films");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("avideo.example");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String kp = request.query.getOrDefault("kp", "");
        if (!request.path.equals("/api/movie") || !films.has(kp)) {
            return new StandinServer.Reply(404, "application/json", "{\"error\":\"not found\"}");
        }
        JSONArray files = new JSONArray();
        JSONArray qualities = films.getJSONArray(kp);
        for (int i = 0; i < qualities.length(); i++) {
            files.put(new JSONObject().put("name", qualities.getString(i))
                    .put("url", "https://cdn.avideo.example/" + kp + "/" + qualities.getString(i) + ".mp4"));
        }
        return new StandinServer.Reply(200, "application/json", new JSONObject().put("files", files).toString());
    }
}
