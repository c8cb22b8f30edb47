// Stand-in for jac.red, the Jackett-style search over several trackers: /api/v1.0/torrents lists,
// for a "search" text, each release of stubs/standin/torrents.json once per tracker it names
// among rutracker, kinozal, rutor, 1337x.to, underverse and nnmclub.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class JacredSite implements StandinServer.Site {

    private static final String[] TRACKERS = {"rutracker", "kinozal", "rutor", "1337x.to", "underverse", "nnmclub"};

    private final TorrentList list;

    JacredSite(String dataDir) throws Exception {
        list = TorrentList.load(dataDir);
    }

    @Override
    public boolean serves(String host) {
        return host.contains("jac.red");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (!request.path.equals("/api/v1.0/torrents")) {
            return TorrentList.notFound();
        }
        JSONArray found = new JSONArray();
        for (String tracker : TRACKERS) {
            for (JSONObject release : list.find(tracker, request.query.get("search"))) {
                found.put(new JSONObject().put("tracker", tracker)
                        .put("url", "https://" + tracker + (tracker.contains(".") ? "" : ".org") + "/torrent/" + release.getInt("id"))
                        .put("title", TorrentList.name(release)).put("sid", release.getInt("seeds"))
                        .put("pir", release.getInt("leechs")).put("sizeName", TorrentList.size(release))
                        .put("createTime", release.getString("date") + "T12:00:00").put("magnet", TorrentList.magnet(release)));
            }
        }
        return TorrentList.json(found);
    }
}
