// Stand-in for the Alloha API (apps.alloha.tv/?kp=<kp id>&token=...), from stubs/standin/alloha.json:
// the film's stream ("file") and, in "data", its player page ("iframe"), per translation for a film
// ("translation_iframe"), and for a series its seasons and episodes with their translations. The
// player pages themselves (allohalive.com) open in a WebView and are not served.
package standin;

import org.json.JSONObject;

import java.util.List;

/**
 * Answers Alloha lookups by Kinopoisk id from the alloha.json catalog. answer reads the kp query
 * value, finds the film and returns a success object with an HLS master playlist URL and a data
 * object, where every player URL is one base URL plus query parameters. A film with no seasons
 * gets a map of translations; a series gets seasons holding episodes holding translations.
 */
final class AllohaSite implements StandinServer.Site {

    private final Catalog catalog;

    AllohaSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "alloha.json");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("apps.alloha.tv");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String kp = request.query.getOrDefault("kp", "");
        JSONObject film = catalog.kp(kp);
        // A null from the catalog means the id is unknown and gives 404 with the error body; the
        // request path is not checked, so any path on this host is answered.
        if (film == null) {
            return Catalog.json(404, new JSONObject().put("status", "error").put("error_info", "not movie"));
        }
        String player = "https://sansa.allohalive.com/?token=ALLOHA_TOKEN&kp=" + kp;
        List<String> translations = Catalog.translations(film);
        JSONObject data = new JSONObject().put("name", film.getString("title")).put("iframe", player);
        List<Integer> seasons = Catalog.seasons(film);
        if (seasons.isEmpty()) {
            JSONObject voices = new JSONObject();
            // Translation keys are 1-based: with translations [A, B] the keys are "1" and "2", and
            // B's iframe ends in &translation=2.
            for (int t = 0; t < translations.size(); t++) {
                voices.put(String.valueOf(t + 1), new JSONObject().put("name", translations.get(t))
                        .put("iframe", player + "&translation=" + (t + 1)));
            }
            data.put("translation_iframe", voices);
        } else {
            JSONObject list = new JSONObject();
            // Seasons are numbered from 1 by position, and each list entry is read as that
            // season's episode count: an entry of 3 at index 1 gives season 2 with episodes "1" to
            // "3", the last one at &season=2&episode=3.
            for (int s = 1; s <= seasons.size(); s++) {
                JSONObject episodes = new JSONObject();
                for (int e = 1; e <= seasons.get(s - 1); e++) {
                    String episode = player + "&season=" + s + "&episode=" + e;
                    JSONObject voices = new JSONObject();
                    for (int t = 0; t < translations.size(); t++) {
                        // Every translation of every episode reports the same quality, the film's
                        // best value with "p" appended.
                        voices.put(String.valueOf(t + 1), new JSONObject().put("translation", translations.get(t))
                                .put("quality", Catalog.best(film) + "p").put("iframe", episode + "&translation=" + (t + 1)));
                    }
                    episodes.put(String.valueOf(e), new JSONObject().put("episode", e).put("iframe", episode).put("translation", voices));
                }
                list.put(String.valueOf(s), new JSONObject().put("season", s).put("iframe", player + "&season=" + s).put("episodes", episodes));
            }
            data.put("seasons", list);
        }
        return Catalog.json(200, new JSONObject().put("status", "success")
                .put("file", "https://sansa.allohalive.com/hls/" + kp + "/master.m3u8").put("data", data));
    }
}
