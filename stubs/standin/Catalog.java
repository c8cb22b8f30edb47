// The films a stand-in video service knows, read from the service's data file {"films": [...]}:
// each with its Kinopoisk id ("kp"), names ("title", "original"), "year", the "qualities" (heights)
// and "translations" the service has, and for a series the episode count of each season
// ("seasons"). The video sites of the source finder and the service screens answer from it.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Catalog {

    private final List<JSONObject> films = new ArrayList<>();

    Catalog(String dataDir, String file) throws Exception {
        JSONArray list = new JSONObject(StandinServer.readFile(dataDir, file)).getJSONArray("films");
        for (int i = 0; i < list.length(); i++) {
            films.add(list.getJSONObject(i));
        }
    }

    /** The film with this Kinopoisk id, or null. */
    JSONObject kp(String kp) throws Exception {
        for (JSONObject film : films) {
            if (film.getString("kp").equals(kp)) {
                return film;
            }
        }
        return null;
    }

    /** The films whose names and year hold every word (letters or digits) of the text. */
    List<JSONObject> search(String text) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        String[] words = text.toLowerCase().replaceAll("[^\\p{L}\\p{N}]+", " ").trim().split(" ");
        for (JSONObject film : films) {
            String names = (film.getString("title") + " " + film.getString("original") + " " + film.getInt("year")).toLowerCase();
            boolean all = !words[0].isEmpty();
            for (String word : words) {
                all &= names.contains(word);
            }
            if (all) {
                found.add(film);
            }
        }
        return found;
    }

    /** The first film of a search, or null. */
    JSONObject first(String text) throws Exception {
        List<JSONObject> found = search(text);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<Integer> qualities(JSONObject film) throws Exception {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < film.getJSONArray("qualities").length(); i++) {
            list.add(film.getJSONArray("qualities").getInt(i));
        }
        return list;
    }

    /** The highest quality. */
    static int best(JSONObject film) throws Exception {
        List<Integer> qualities = qualities(film);
        return qualities.get(qualities.size() - 1);
    }

    static List<String> translations(JSONObject film) throws Exception {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < film.getJSONArray("translations").length(); i++) {
            list.add(film.getJSONArray("translations").getString(i));
        }
        return list;
    }

    /** Episode counts by season (first season first); empty for a film. */
    static List<Integer> seasons(JSONObject film) throws Exception {
        List<Integer> list = new ArrayList<>();
        JSONArray seasons = film.optJSONArray("seasons");
        for (int i = 0; seasons != null && i < seasons.length(); i++) {
            list.add(seasons.getInt(i));
        }
        return list;
    }

    /** The film's name in addresses: its original title, lower case, words joined by "-". */
    static String slug(JSONObject film) throws Exception {
        return film.getString("original").toLowerCase().replaceAll("[^a-z0-9]+", "-");
    }

    static StandinServer.Reply json(int status, Object body) {
        return new StandinServer.Reply(status, "application/json", body.toString());
    }

    static StandinServer.Reply html(int status, String body) {
        return new StandinServer.Reply(status, "text/html", body);
    }
}
