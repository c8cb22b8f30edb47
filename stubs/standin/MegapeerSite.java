// Stand-in for the Megapeer tracker (lmd.megapeer.ru): the browse page for a search sent in
// windows-1251, one entry per release of stubs/standin/torrents.json that it finds. The .torrent
// links are handed to the torrent app.
package standin;

import org.json.JSONObject;

import java.net.URLDecoder;

final class MegapeerSite extends TrackerSite {

    MegapeerSite(String dataDir) throws Exception {
        super(dataDir, "megapeer");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/browse.php")) {
            String search = "";
            for (String pair : request.rawQuery.split("&")) {
                if (pair.startsWith("search=")) {
                    search = URLDecoder.decode(pair.substring(7), "windows-1251");
                }
            }
            StringBuilder rows = new StringBuilder();
            for (JSONObject release : find("megapeer", search)) {
                rows.append("<tr><td><div class=\"f-name\">&#127916; Кино, Видео и TV Зарубежные фильмы</div>\n")
                        .append("<a class=\"med tLink hl-tags bold\" href=\"/torrent/").append(release.getInt("id"))
                        .append("\">").append(name(release)).append("</a>\n")
                        .append("<a class=\"gr-button tr-dl dl-stub\" href=\"/download/").append(release.getInt("id"))
                        .append("\">").append(size(release)).append("</a></td></tr>\n");
            }
            return html(rows.toString());
        }
        return notFound();
    }
}
