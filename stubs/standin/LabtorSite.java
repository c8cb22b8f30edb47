// Stand-in for the labtor tracker (Kinopad, tor20.labtor.tv): the search page, one table row per
// release of stubs/standin/torrents.json that the "story" finds, and each release's page with its
// magnet link.
package standin;

import org.json.JSONObject;

final class LabtorSite extends TrackerSite {

    LabtorSite(String dataDir) throws Exception {
        super(dataDir, "labtor");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/index.php") && "search".equals(request.query.get("do"))) {
            StringBuilder rows = new StringBuilder("<table>\n");
            for (JSONObject release : find("labtor", request.query.get("story"))) {
                String date = release.getString("date");
                // One cell a line: the date cell comes first, as on the site.
                rows.append("<tr>\n<td class=\"nam\"><a href=\"").append(request.base).append('/')
                        .append(release.getInt("id")).append("-torrent.html\">").append(name(release))
                        .append("</a></td>\n<td class='s'>").append(date.substring(8)).append('-')
                        .append(date, 5, 7).append('-').append(date, 0, 4).append(", 12:00</td>\n<td class='s'>")
                        .append(String.format(java.util.Locale.US, "%.2f", release.getInt("mb") / 1024.0).replace('.', ','))
                        .append("ГБ</td>\n<td class='sl_s'>").append(release.getInt("seeds"))
                        .append("</td>\n<td class='sl_p'>").append(release.getInt("leechs")).append("</td>\n</tr>\n");
            }
            return html(rows.append("</table>\n").toString());
        }
        JSONObject release = request.path.matches("/\\d+-torrent\\.html")
                ? byId("labtor", request.path.substring(1, request.path.indexOf('-'))) : null;
        if (release == null) {
            return notFound();
        }
        return html("<h1>" + name(release) + "</h1>\n<a href=\""
                + magnet(release) + "\">magnet</a>\n");
    }
}
