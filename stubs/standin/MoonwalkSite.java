// Stand-in for the video catalogue's title search (moonwalk.cc/api/videos.json) that KPSearch
// calls: the films of stubs/standin/kinopoisk.json whose Russian or English title holds the query.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

final class MoonwalkSite implements StandinServer.Site {

    private final List<JSONObject> films;

    MoonwalkSite(String dataDir) throws Exception {
        films = StreamguardSite.films(dataDir);
    }

    @Override
    public boolean serves(String host) {
        return host.equals("moonwalk.cc");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (!request.path.equals("/api/videos.json")) {
            return new StandinServer.Reply(404, "application/json", "{\"error\":\"not found\"}");
        }
        String title = request.query.getOrDefault("title", "").trim().toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        for (JSONObject film : films) {
            if (!title.isEmpty() && (film.getString("nameRU").toLowerCase(Locale.ROOT).contains(title)
                    || film.getString("nameEN").toLowerCase(Locale.ROOT).contains(title))) {
                found.put(StreamguardSite.entry(film));
            }
        }
        return new StandinServer.Reply(200, "application/json", found.toString());
    }
}
