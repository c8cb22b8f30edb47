// Stand-in for the Imovies API (api.imovies.cc), from stubs/standin/imovies.json: the advanced search
// (keywords and year range, the first match) and a film's files by language (season-files), in
// "MEDIUM" (480) and "HIGH" (1080) quality. Movie ids are the Kinopoisk ids.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class ImoviesSite implements StandinServer.Site {

    private final Catalog catalog;

    ImoviesSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "imovies.json");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("api.imovies.cc");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        JSONArray data = new JSONArray();
        if (request.path.equals("/api/v1/search-advanced")) {
            String[] years = request.query.getOrDefault("movie_filters[year_range]", "0,9999").split(",");
            for (JSONObject film : catalog.search(request.query.getOrDefault("keywords", ""))) {
                int year = film.getInt("year");
                if (data.length() == 0 && year >= Integer.parseInt(years[0]) && year <= Integer.parseInt(years[1])) {
                    JSONArray languages = new JSONArray();
                    for (String code : Catalog.translations(film)) {
                        languages.put(new JSONObject().put("code", code));
                    }
                    data.put(new JSONObject().put("id", Integer.parseInt(film.getString("kp"))).put("year", year)
                            .put("languages", new JSONObject().put("data", languages))
                            .put("originalName", film.getString("original")).put("primaryName", film.getString("title"))
                            .put("secondaryName", film.getString("original")).put("tertiaryName", film.getString("title")));
                }
            }
            return Catalog.json(200, new JSONObject().put("data", data));
        }
        String[] path = request.path.split("/");
        JSONObject film = path.length == 6 && path[5].equals("season-files") ? catalog.kp(path[4]) : null;
        if (film == null) {
            return Catalog.json(404, new JSONObject().put("error", "Not Found"));
        }
        JSONArray files = new JSONArray();
        for (String code : Catalog.translations(film)) {
            JSONArray sources = new JSONArray();
            for (int quality : Catalog.qualities(film)) {
                if (quality == 480 || quality == 1080) {
                    sources.put(new JSONObject().put("quality", quality == 480 ? "MEDIUM" : "HIGH")
                            .put("src", "https://cdn.imovies.cc/" + path[4] + "/" + code + "/" + quality + ".mp4"));
                }
            }
            files.put(new JSONObject().put("lang", code).put("files", sources));
        }
        return Catalog.json(200, new JSONObject().put("data", data.put(new JSONObject().put("title", film.getString("original")).put("files", files))));
    }
}
