// Stand-in for the Toloka tracker: its sign-in form (/login.php), checked against the accounts of
// stubs/standin/toloka.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class TolokaSite implements StandinServer.Site {

    private final JSONArray accounts;
    /** sid of a signed-in session -> login. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    TolokaSite(String dataDir) throws Exception {
        accounts = new JSONObject(StandinServer.readFile(dataDir, "toloka.json")).getJSONArray("accounts");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("toloka");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        switch (request.path) {
            case "/login.php":
                return signIn(request);
            default:
                return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
    }

    /**
     * A match redirects to the form's "redirect" page with the new session id in the address and
     * in a cookie; a mismatch shows the form's error page, with no redirect.
     */
    private StandinServer.Reply signIn(StandinServer.Request request) throws Exception {
        JSONObject account = StandinServer.account(accounts, request.form.getOrDefault("username", ""),
                request.form.getOrDefault("password", ""));
        if (account == null) {
            return new StandinServer.Reply(200, "text/html",
                    "<html><body><span class=\"gen\">Ви ввели невірне ім'я користувача або пароль</span></body></html>");
        }
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, account.getString("login"));
        return new StandinServer.Reply(302, "text/html", "")
                .header("Location", request.base + "/" + request.form.getOrDefault("redirect", "index.php?") + "sid=" + sid)
                .header("Set-Cookie", "toloka_sid=" + sid + "; path=/");
    }
}
