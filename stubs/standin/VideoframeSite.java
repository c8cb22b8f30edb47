// Stand-in for Videoframe (videoframe.at; its address is the app's videoframe_domain setting), from
// stubs/standin/videoframe.json: a film's translations by Kinopoisk id (/frameindex.php, one
// /movie/<token>/ link each), the video's lowest stream (/loadvideo, "src" ending in /240.m3u8) and
// its HLS master (/hls/<token>/hls.m3u8), which names "<height>.mp4" per quality. Tokens are
// "<kp id>v<translation>".
package standin;

import org.json.JSONObject;

import java.util.List;

final class VideoframeSite implements StandinServer.Site {

    private final Catalog catalog;

    VideoframeSite(String dataDir) throws Exception {
        catalog = new Catalog(dataDir, "videoframe.json");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("videoframe");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/frameindex.php")) {
            JSONObject film = catalog.kp(request.query.getOrDefault("kp", ""));
            if (film == null) {
                return Catalog.html(404, "<h1>Not Found</h1>");
            }
            StringBuilder html = new StringBuilder("<html><body><div class='translations'>");
            List<String> translations = Catalog.translations(film);
            for (int t = 1; t <= translations.size(); t++) {
                html.append("<a href='/movie/").append(film.getString("kp")).append("v").append(t).append("/'><span title='")
                        .append(translations.get(t - 1)).append("'>").append(translations.get(t - 1)).append("</span></a>");
            }
            return Catalog.html(200, html.append("</div></body></html>").toString());
        }
        String token = request.path.equals("/loadvideo") ? request.form.getOrDefault("token", "")
                : request.path.startsWith("/hls/") ? request.path.split("/")[2] : "";
        JSONObject film = catalog.kp(token.split("v")[0]);
        if (film == null || !token.contains("v")) {
            return Catalog.json(404, new JSONObject().put("error", "not found"));
        }
        if (request.path.equals("/loadvideo")) {
            return Catalog.json(200, new JSONObject().put("src", request.base + "/hls/" + token + "/240.m3u8"));
        }
        StringBuilder master = new StringBuilder("#EXTM3U\n");
        for (int quality : Catalog.qualities(film)) {
            master.append("#EXT-X-STREAM-INF:RESOLUTION=").append(quality * 16 / 9).append("x").append(quality).append("\n")
                    .append(quality).append(".mp4:hls:manifest.m3u8\n");
        }
        return new StandinServer.Reply(200, "application/vnd.apple.mpegurl", master.toString());
    }
}
