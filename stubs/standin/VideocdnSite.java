// Stand-in for Videocdn, from stubs/standin/videocdn.json: the short API's title and year search
// (khd.videocdn.pw/api/short) and the embed page by Kinopoisk id (*.svetacdn.in/<embed id>?kp_id=),
// whose hidden "files" input holds, HTML-escaped, a JSON object of source lists by translation id
// (the ids of the app's raw videocdn_translations). Each list is "[<height>p]<url> or <url>...,..."
// with the alternatives of every lower height after each entry. Videocdn encodes these lists; here
// they are plain, which is what the app's cc stand-in reads. An unknown film gets the "Not Found" page.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

final class VideocdnSite implements StandinServer.Site {

    private final Catalog catalog;

    VideocdnSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "videocdn.json");
    }

    @Override
    public boolean serves(String host) {
        return host.endsWith("svetacdn.in") || host.endsWith("videocdn.pw");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/api/short")) {
            JSONArray data = new JSONArray();
            for (JSONObject film : catalog.search(request.query.getOrDefault("title", "") + " " + request.query.getOrDefault("year", ""))) {
                data.put(new JSONObject().put("id", Integer.parseInt(film.getString("kp"))).put("title", film.getString("title"))
                        .put("year", film.getInt("year") + "-01-01").put("kp_id", film.getString("kp"))
                        .put("iframe_src", "//9043.svetacdn.in/VIDEOCDN_EMBED_ID?kp_id=" + film.getString("kp")));
            }
            return Catalog.json(200, new JSONObject().put("result", true).put("data", data));
        }
        JSONObject film = catalog.kp(request.query.getOrDefault("kp_id", ""));
        if (film == null) {
            return Catalog.html(200, "<html><head><title>Not Found</title></head><body></body></html>");
        }
        JSONObject files = new JSONObject();
        List<Integer> qualities = Catalog.qualities(film);
        List<String> translations = Catalog.translations(film);
        for (String translation : translations) {
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < qualities.size(); i++) {
                list.append(i == 0 ? "" : ",").append("[").append(qualities.get(i)).append("p]");
                for (int j = i; j >= 0; j--) {
                    list.append(j == i ? "" : " or ").append("//cdn.svetacdn.in/").append(film.getString("kp")).append("/")
                            .append(translation).append("/").append(qualities.get(j)).append(".mp4");
                }
            }
            files.put(translation, list.toString());
        }
        String escaped = files.toString().replace("&", "&amp;").replace("\"", "&quot;");
        return Catalog.html(200, "<html><head><title>" + film.getString("title") + "</title></head><body>"
                + "<input type=\"hidden\" id=\"files\" value=\"" + escaped + "\"><div id=\"player\"></div></body></html>");
    }
}
