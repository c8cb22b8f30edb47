// Stand-in for the trailer hosts that org.pellato.api.helpers.Api asks, from
// stubs/standin/trailers.json: the Kinopoisk trailer widget (widgets.kinopoisk.ru/trailers/<kp id>)
// names the trailer's file, whose list of video files static.video.yandex.net gives; the YouTube
// resolver (trailers.videoservice.example/youtube/g.php?v=<code>&link_only=1) answers a playable
// address for a known code. The film pages' trailer search (/discovery/api/trailers?params=<kp id>)
// answers the trailer's stream.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

final class TrailersSite implements StandinServer.Site {

    private static final String FILES = "https://static.video.yandex.net/get/kinopoisk-trailers/";

    private final JSONObject kinopoisk;
    private final JSONObject youtube;

    TrailersSite(String dataDir) throws Exception {
        JSONObject data = new JSONObject(StandinServer.readFile(dataDir, "trailers.json"));
        kinopoisk = data.getJSONObject("kinopoisk");
        youtube = data.getJSONObject("youtube");
    }

    @Override
    public boolean serves(String host) {
        return host.equals("widgets.kinopoisk.ru") || host.equals("static.video.yandex.net")
                || host.equals("trailers.videoservice.example");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        String[] path = request.path.split("/");
        if (request.base.endsWith("widgets.kinopoisk.ru") && path.length == 3 && path[1].equals("trailers")
                && kinopoisk.has(path[2])) {
            JSONObject trailer = kinopoisk.getJSONObject(path[2]);
            return json(new JSONObject().put(String.valueOf(trailer.getInt("id")), new JSONObject()
                    .put("url", "https://frontend.vh.yandex.ru/player/" + trailer.getString("file"))));
        }
        String kp = request.query.getOrDefault("params", "");
        if (request.path.equals("/discovery/api/trailers") && kinopoisk.has(kp)) {
            // The film pages' trailer search: the trailer's stream, its largest MP4.
            JSONObject trailer = kinopoisk.getJSONObject(kp);
            JSONArray heights = trailer.getJSONArray("heights");
            return json(new JSONObject().put(String.valueOf(trailer.getInt("id")), new JSONObject().put("streamUrl",
                    FILES + trailer.getString("file") + "/" + heights.getInt(heights.length() - 1) + ".mp4")));
        }
        if (request.base.endsWith("static.video.yandex.net") && request.path.endsWith("/0h.xml")) {
            return json(files(path[path.length - 2]));
        }
        String code = request.query.getOrDefault("v", "");
        if (request.path.equals("/youtube/g.php") && youtube.has(code)) {
            return new StandinServer.Reply(200, "text/plain",
                    request.base + "/youtube/files/" + code + "/" + youtube.getInt(code) + ".mp4");
        }
        return new StandinServer.Reply(404, "text/plain", "Not Found");
    }

    /** Each height of the trailer's file as WebM and MP4; an unknown file has no items. */
    private JSONObject files(String file) throws Exception {
        JSONArray items = new JSONArray();
        for (Iterator<String> kp = kinopoisk.keys(); kp.hasNext(); ) {
            JSONObject trailer = kinopoisk.getJSONObject(kp.next());
            if (trailer.getString("file").equals(file)) {
                JSONArray heights = trailer.getJSONArray("heights");
                for (int i = 0; i < heights.length(); i++) {
                    for (String type : new String[]{"webm", "mp4"}) {
                        items.put(new JSONObject().put("height", heights.getInt(i)).put("mime-type", "video/" + type)
                                .put("get-with-redirect-url", FILES + file + "/" + heights.getInt(i) + "." + type));
                    }
                }
            }
        }
        return new JSONObject().put("video-files", new JSONObject().put("items", items));
    }

    private static StandinServer.Reply json(JSONObject body) {
        return new StandinServer.Reply(200, "application/json", body.toString());
    }
}
