// Stand-in for the video catalogue's title search (moonwalk.cc/api/videos.json) that KPSearch
// calls: the films of stubs/standin/kinopoisk.json whose Russian or English title holds the query.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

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
        JSONArray found = new JSONArray();
        for (JSONObject film : films) {
            if (StreamguardSite.matches(film, request.query.getOrDefault("title", ""))) {
                found.put(StreamguardSite.entry(film));
            }
        }
        return new StandinServer.Reply(200, "application/json", found.toString());
    }
}
