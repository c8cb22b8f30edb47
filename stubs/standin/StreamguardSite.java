// Stand-in for the video catalogue's updates API (streamguard.cc) that KPMain and KPList read: the
// newest films or serials, optionally of one category, a page at a time, from the films of
// stubs/standin/kinopoisk.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StreamguardSite implements StandinServer.Site {

    static final int PAGE_SIZE = 10;

    private final List<JSONObject> films;

    StreamguardSite(String dataDir) throws Exception {
        films = films(dataDir);
    }

    /** The films of kinopoisk.json, newest first. */
    static List<JSONObject> films(String dataDir) throws Exception {
        JSONArray list = new JSONObject(StandinServer.readFile(dataDir, "kinopoisk.json")).getJSONArray("films");
        List<JSONObject> films = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            films.add(list.getJSONObject(i));
        }
        films.sort((a, b) -> b.optString("added").compareTo(a.optString("added")));
        return films;
    }

    /** Whether the film's Russian or English title holds the query; an empty query finds none. */
    static boolean matches(JSONObject film, String query) throws Exception {
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        return !wanted.isEmpty() && (film.getString("nameRU").toLowerCase(Locale.ROOT).contains(wanted)
                || film.getString("nameEN").toLowerCase(Locale.ROOT).contains(wanted));
    }

    /** A film as the video catalogues give it; a serial's fields sit under "serial". */
    static JSONObject entry(JSONObject film) throws Exception {
        JSONObject entry = new JSONObject()
                .put("title_ru", film.getString("nameRU"))
                .put("title_en", film.getString("nameEN"))
                .put("year", film.getInt("year"))
                .put("kinopoisk_id", film.getInt("id"))
                .put("type", film.getBoolean("serial") ? "serial" : "movie")
                .put("added_at", film.getString("added"))
                .put("material_data", new JSONObject()
                        .put("kinopoisk_rating", film.get("rating"))
                        .put("countries", film.getJSONArray("countries"))
                        .put("genres", film.getJSONArray("genres"))
                        .put("actors", film.getJSONArray("actors"))
                        .put("description", film.getString("description")));
        return film.getBoolean("serial") ? new JSONObject().put("serial", entry) : entry;
    }

    @Override
    public boolean serves(String host) {
        return host.equals("streamguard.cc");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        boolean serials;
        switch (request.path) {
            case "/api/movies_updates.json":
                serials = false;
                break;
            case "/api/serials_updates.json":
                serials = true;
                break;
            default:
                return new StandinServer.Reply(404, "application/json", "{\"error\":\"not found\"}");
        }
        String category = request.query.getOrDefault("category", "");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject film : films) {
            if (film.getBoolean("serial") == serials && (category.isEmpty() || category.equals(film.getString("category")))) {
                found.add(film);
            }
        }
        int page = Math.max(1, Integer.parseInt(request.query.getOrDefault("page", "1")));
        JSONArray updates = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            updates.put(entry(found.get(i)));
        }
        return new StandinServer.Reply(200, "application/json",
                new JSONObject().put("total_count", found.size()).put("updates", updates).toString());
    }
}
