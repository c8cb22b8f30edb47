// Stand-in for jac.red, the Jackett-style search over several trackers: /api/v1.0/torrents lists,
// for a "search" text, each release of stubs/standin/torrents.json once per tracker it names
// among rutracker, kinozal, rutor, 1337x.to, underverse and nnmclub.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class JacredSite extends TrackerSite {

    private static final String[] TRACKERS = {"rutracker", "kinozal", "rutor", "1337x.to", "underverse", "nnmclub"};

    JacredSite(String dataDir) throws Exception {
        super(dataDir, "jac.red");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (!request.path.equals("/api/v1.0/torrents")) {
            return notFound();
        }
        JSONArray found = new JSONArray();
        for (String tracker : TRACKERS) {
            for (JSONObject release : find(tracker, request.query.get("search"))) {
                found.put(new JSONObject().put("tracker", tracker)
                        .put("url", "https://" + tracker + (tracker.contains(".") ? "" : ".org") + "/torrent/" + release.getInt("id"))
                        .put("title", name(release)).put("sid", release.getInt("seeds"))
                        .put("pir", release.getInt("leechs")).put("sizeName", size(release))
                        .put("createTime", release.getString("date") + "T12:00:00").put("magnet", magnet(release)));
            }
        }
        return json(found);
    }
}
