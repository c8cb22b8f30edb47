// What the stand-in torrent trackers share: the small list of releases of stubs/standin/torrents.json
// (each names the trackers that carry it), which every tracker site renders in its own format.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

abstract class TrackerSite implements StandinServer.Site {

    /** The releases, read by the first tracker site made. */
    private static final List<JSONObject> releases = new ArrayList<>();

    private final String host;

    TrackerSite(String dataDir, String host) throws Exception {
        this.host = host;
        synchronized (releases) {
            if (releases.isEmpty()) {
                JSONArray list = new JSONObject(StandinServer.readFile(dataDir, "torrents.json")).getJSONArray("releases");
                for (int i = 0; i < list.length(); i++) {
                    releases.add(list.getJSONObject(i));
                }
            }
        }
    }

    @Override
    public boolean serves(String host) {
        return host.contains(this.host);
    }

    /**
     * The releases on a tracker that a search text finds: the text, less a trailing year, is part of
     * the Russian or the original title (any case), and a trailing year is the release's.
     */
    static List<JSONObject> find(String tracker, String text) throws Exception {
        String words = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        String year = null;
        if (words.matches(".*(^|\\s)\\d{4}")) {
            year = words.substring(words.length() - 4);
            words = words.substring(0, words.length() - 4).trim();
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject release : releases) {
            if (!words.isEmpty() && carries(release, tracker)
                    && (year == null || year.equals(String.valueOf(release.getInt("year"))))
                    && (release.getString("ru").toLowerCase(Locale.ROOT).contains(words)
                    || release.getString("en").toLowerCase(Locale.ROOT).contains(words))) {
                found.add(release);
            }
        }
        return found;
    }

    /** The release of a tracker's own id, or null. */
    static JSONObject byId(String tracker, String id) throws Exception {
        for (JSONObject release : releases) {
            if (String.valueOf(release.getInt("id")).equals(id) && carries(release, tracker)) {
                return release;
            }
        }
        return null;
    }

    static boolean carries(JSONObject release, String tracker) throws Exception {
        JSONArray trackers = release.getJSONArray("trackers");
        for (int i = 0; i < trackers.length(); i++) {
            if (trackers.getString(i).equals(tracker)) {
                return true;
            }
        }
        return false;
    }

    /** "Северный ветер / North Wind (2007) BDRip 1080p", as the Russian trackers name a release. */
    static String name(JSONObject release) throws Exception {
        return release.getString("ru") + " / " + release.getString("en") + " (" + release.getInt("year") + ") "
                + release.getString("quality");
    }

    /** "2.10 GB" or "700.00 MB". */
    static String size(JSONObject release) throws Exception {
        int mb = release.getInt("mb");
        return mb >= 1024 ? String.format(Locale.US, "%.2f GB", mb / 1024.0) : String.format(Locale.US, "%.2f MB", (double) mb);
    }

    static long bytes(JSONObject release) throws Exception {
        return release.getLong("mb") * 1048576L;
    }

    /** Seconds since 1970 of the release date. */
    static long unixTime(JSONObject release) throws Exception {
        return java.time.LocalDate.parse(release.getString("date")).atTime(12, 0).toEpochSecond(java.time.ZoneOffset.UTC);
    }

    /** The info hash: the same release has the same hash on every tracker. */
    static String hash(JSONObject release) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(name(release).getBytes(StandardCharsets.UTF_8));
        return String.format("%040x", new BigInteger(1, digest));
    }

    static String magnet(JSONObject release) throws Exception {
        return "magnet:?xt=urn:btih:" + hash(release) + "&dn=" + URLEncoder.encode(name(release), "UTF-8");
    }

    /** A .torrent file (bencoded) for the release. */
    static StandinServer.Reply torrentFile(JSONObject release, String announce) throws Exception {
        String name = name(release) + ".mkv";
        String body = "d8:announce" + announce.length() + ":" + announce + "4:infod6:lengthi" + bytes(release)
                + "e4:name" + name.getBytes(StandardCharsets.UTF_8).length + ":" + name
                + "12:piece lengthi4194304e6:pieces0:ee";
        return new StandinServer.Reply(200, "application/x-bittorrent", body);
    }

    static StandinServer.Reply html(String body) {
        return new StandinServer.Reply(200, "text/html", "<html><body>\n" + body + "</body></html>");
    }

    static StandinServer.Reply json(Object body) {
        return new StandinServer.Reply(200, "application/json", body.toString());
    }

    static StandinServer.Reply notFound() {
        return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
    }
}
