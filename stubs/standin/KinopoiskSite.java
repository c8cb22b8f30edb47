// Stand-in for the Kinopoisk API (ext.kinopoisk.ru) behind the app's d7: the title search that
// the Kinopoisk search suggests from, and a film's details for the Kinopoisk film page, from the
// films of stubs/standin/kinopoisk.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class KinopoiskSite implements StandinServer.Site {

    private final List<JSONObject> films;

    KinopoiskSite(String dataDir) throws Exception {
        films = StreamguardSite.films(dataDir);
    }

    @Override
    public boolean serves(String host) {
        return host.equals("ext.kinopoisk.ru");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        switch (request.path) {
            case "/ios/5.0.0/getKPSearchInFilms":
                return search(request.query.getOrDefault("keyword", ""));
            case "/ios/5.0.0/getKPFilmDetailView":
                return film(request.query.getOrDefault("filmID", ""));
            default:
                return new StandinServer.Reply(404, "application/json", "{\"resultCode\":1,\"message\":\"not found\"}");
        }
    }

    /** Films whose Russian or English title holds the keyword. */
    private StandinServer.Reply search(String keyword) throws Exception {
        JSONArray found = new JSONArray();
        for (JSONObject film : films) {
            if (StreamguardSite.matches(film, keyword)) {
                found.put(new JSONObject()
                        .put("id", String.valueOf(film.getInt("id")))
                        .put("type", "KPFilm")
                        .put("nameRU", film.getString("nameRU"))
                        .put("nameEN", film.getString("nameEN"))
                        .put("year", String.valueOf(film.getInt("year")))
                        .put("rating", String.valueOf(film.get("rating")))
                        .put("description", join(film.getJSONArray("countries")) + ", " + join(film.getJSONArray("genres"))));
            }
        }
        return reply(new JSONObject().put("keyword", keyword).put("searchFilms", found));
    }

    private StandinServer.Reply film(String id) throws Exception {
        for (JSONObject film : films) {
            if (String.valueOf(film.getInt("id")).equals(id)) {
                return reply(new JSONObject()
                        .put("filmID", id)
                        .put("nameRU", film.getString("nameRU"))
                        .put("nameEN", film.getString("nameEN"))
                        .put("year", String.valueOf(film.getInt("year")))
                        .put("type", film.getBoolean("serial") ? "KPSerial" : "KPFilm")
                        .put("filmLength", film.getInt("length") + " мин.")
                        .put("country", join(film.getJSONArray("countries")))
                        .put("genre", join(film.getJSONArray("genres")))
                        .put("description", film.getString("description"))
                        .put("ratingData", new JSONObject()
                                .put("rating", String.valueOf(film.get("rating")))
                                .put("ratingIMDb", String.valueOf(film.get("imdb")))));
            }
        }
        return new StandinServer.Reply(404, "application/json", "{\"resultCode\":1,\"message\":\"Фильм не найден\"}");
    }

    private static StandinServer.Reply reply(JSONObject data) throws Exception {
        return new StandinServer.Reply(200, "application/json",
                new JSONObject().put("resultCode", 0).put("message", "").put("data", data).toString());
    }

    private static String join(JSONArray values) throws Exception {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length(); i++) {
            joined.append(i == 0 ? "" : ", ").append(values.getString(i));
        }
        return joined.toString();
    }
}
