// Stand-in for the hosts that hand out the app's domains: the mirror list (info.zonasearch.com,
// Base64 of a JSON object, "2" the Rezka mirrors and "3" the Filmix mirrors), the domain file
// deWQidmp of the domains screen and of DomainUtils (JSON, which the CppUtil stand-in passes
// through unchanged), and the Rezka mirrors' /ajax/send_stats/ probe. Computed from domains.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

final class DomainsSite implements StandinServer.Site {

    private final JSONObject data;
    private final List<String> hosts;
    /** The Rezka mirrors that are up, as "https://host". */
    private final List<String> rezkaUp;

    DomainsSite(String dataDir) throws Exception {
        data = new JSONObject(StandinServer.readFile(dataDir, "domains.json"));
        hosts = strings(data.getJSONArray("hosts"));
        rezkaUp = strings(data.getJSONArray("rezka_up"));
    }

    private static List<String> strings(JSONArray array) throws Exception {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    @Override
    public boolean serves(String host) {
        return hosts.contains(host) || rezkaUp.contains("https://" + host);
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/list3.txt")) {
            JSONObject list = new JSONObject().put("2", data.getJSONArray("rezka_mirrors"))
                    .put("3", data.getJSONArray("filmix_mirrors"));
            return new StandinServer.Reply(200, "text/plain",
                    Base64.getEncoder().encodeToString(list.toString().getBytes(StandardCharsets.UTF_8)));
        }
        if (request.path.endsWith("/api/deWQidmp")) {
            return new StandinServer.Reply(200, "text/plain", data.getJSONObject("domains").toString());
        }
        if (request.path.equals("/ajax/send_stats/") && rezkaUp.contains(request.base)) {
            return new StandinServer.Reply(200, "application/json", new JSONObject().put("success", true).toString());
        }
        return new StandinServer.Reply(404, "text/plain", "Not Found");
    }
}
