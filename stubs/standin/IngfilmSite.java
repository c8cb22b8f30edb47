// Stand-in for Ingfilm's API sign-in (/api.php?method=auth), checked against the accounts of
// stubs/standin/ingfilm.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

final class IngfilmSite implements StandinServer.Site {

    private final JSONArray accounts;

    IngfilmSite(String dataDir) throws Exception {
        accounts = new JSONObject(StandinServer.readFile(dataDir, "ingfilm.json")).getJSONArray("accounts");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("ingfilm");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (!request.path.equals("/api.php") || !"auth".equals(request.query.get("method"))) {
            return new StandinServer.Reply(404, "application/json", "{\"status\":\"error\",\"message\":\"unknown method\"}");
        }
        JSONObject account = StandinServer.account(accounts, request.query.getOrDefault("login", ""),
                request.query.getOrDefault("pass", ""));
        JSONObject reply = account == null
                ? new JSONObject().put("status", "error").put("message", "Неверный логин или пароль")
                : new JSONObject().put("status", "success").put("login", account.getString("login"));
        return new StandinServer.Reply(200, "application/json", reply.toString());
    }
}
