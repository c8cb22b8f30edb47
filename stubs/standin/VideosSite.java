// Stand-in for the videos API of org.pellato.api (hosts api.videoservice.example and
// api.videos.example): /hdkinoteatr/videos answers a JSON array of films from
// stubs/standin/videos.json, by id, or filtered, newest first, then paged by limit and start.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class VideosSite implements StandinServer.Site {

    private final JSONObject data;
    private final List<JSONObject> items = new ArrayList<>();

    VideosSite(String dataDir) throws Exception {
        data = new JSONObject(StandinServer.readFile(dataDir, "videos.json"));
        JSONArray list = data.getJSONArray("items");
        for (int i = 0; i < list.length(); i++) {
            items.add(list.getJSONObject(i));
        }
        items.sort((a, b) -> b.optString("added").compareTo(a.optString("added")));
    }

    @Override
    public boolean serves(String host) {
        return host.equals("api.videoservice.example") || host.equals("api.videos.example");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (!request.path.equals("/hdkinoteatr/videos")) {
            return new StandinServer.Reply(404, "text/plain", "Not Found");
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject item : items) {
            if (matches(item, request)) {
                found.add(item);
            }
        }
        int start = Integer.parseInt(request.query.getOrDefault("start", "0"));
        int limit = Integer.parseInt(request.query.getOrDefault("limit", "20"));
        JSONArray page = new JSONArray();
        for (int i = start; i < Math.min(found.size(), start + limit); i++) {
            page.put(found.get(i));
        }
        return new StandinServer.Reply(200, "application/json", page.toString());
    }

    /**
     * Every criterion given must hold: id; q in the title or original title, actor, director
     * (parts of the name, any case); genre and country ids named in the data file; year; rating
     * (at least).
     */
    private boolean matches(JSONObject item, StandinServer.Request request) throws Exception {
        String id = request.query.get("id");
        String q = request.query.get("q");
        String genre = request.query.get("genre");
        String country = request.query.get("country");
        String year = request.query.get("year");
        String rating = request.query.get("rating");
        return (id == null || id.equals(String.valueOf(item.getInt("id"))))
                && (q == null || contains(item.getString("title") + " / " + item.getString("original_title"), q))
                && contains(item.getString("actors"), request.query.get("actor"))
                && contains(item.getString("director"), request.query.get("director"))
                && (genre == null || item.getString("genre").contains(data.getJSONObject("genres").optString(genre, "?")))
                && (country == null || item.getString("country").contains(data.getJSONObject("countries").optString(country, "?")))
                && (year == null || year.equals(String.valueOf(item.getInt("year"))))
                && (rating == null || item.getDouble("rating") >= Double.parseDouble(rating));
    }

    private static boolean contains(String text, String part) {
        return part == null || text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }
}
