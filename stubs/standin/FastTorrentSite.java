// Stand-in for fast-torrent (reached through its web proxy): the title autocomplete, a film's
// torrents page with one block per release of stubs/standin/torrents.json, and the .torrent files.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class FastTorrentSite extends TrackerSite {

    FastTorrentSite(String dataDir) throws Exception {
        super(dataDir, "fast-torrent");
    }

    private static String slug(JSONObject release) throws Exception {
        return release.getString("en").toLowerCase().replace(' ', '-');
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String path = request.path;
        if (path.startsWith("/search/autocomplete/all/")) {
            // One suggestion per film, numbered from "1".
            Map<String, JSONObject> films = new LinkedHashMap<>();
            for (JSONObject release : find("fast-torrent", path.substring(25))) {
                films.putIfAbsent(slug(release), new JSONObject().put("href", "/film/" + slug(release) + ".html")
                        .put("value", release.getString("ru") + " (" + release.getInt("year") + ")"));
            }
            JSONArray answer = new JSONArray().put(path.substring(25));
            if (!films.isEmpty()) {
                JSONObject numbered = new JSONObject();
                for (JSONObject film : films.values()) {
                    numbered.put(String.valueOf(numbered.length() + 1), film);
                }
                answer.put(numbered);
            }
            return json(answer);
        }
        if (path.startsWith("/film/") && path.endsWith("/torrents.html")) {
            String film = path.substring(6, path.length() - 14);
            StringBuilder blocks = new StringBuilder();
            for (JSONObject release : find("fast-torrent", film.replace('-', ' '))) {
                String date = release.getString("date");
                blocks.append("<div class='torrent-row'><div class='c1' id=\"raiting_video_").append(release.getInt("id"))
                        .append("\"></div><div class='c2'><a class='download-event'>").append(name(release))
                        .append("</a></div><div class='c3'>").append(size(release))
                        .append("</div><div class='c4'>").append(date.substring(8)).append('.').append(date, 5, 7)
                        .append('.').append(date, 0, 4).append("</div><div class='c7'><a href=\"/download/")
                        .append(release.getInt("id")).append(".torrent\"><center>Скачать</center></div></div></div>\n");
            }
            return html(blocks.toString());
        }
        JSONObject release = path.matches("/download/\\d+\\.torrent")
                ? byId("fast-torrent", path.replaceAll("\\D", "")) : null;
        return release == null ? notFound() : torrentFile(release, "http://fast-torrent.club/announce");
    }
}
