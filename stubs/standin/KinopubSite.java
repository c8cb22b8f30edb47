// Stand-in for Kinopub's device sign-in: the OAuth device-code API (api.service-kp.com/oauth2/device,
// /v1/device/notify and /unlink) and the site's activation page (/device), where the user enters
// the code with a login and password of stubs/standin/kinopub.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class KinopubSite implements StandinServer.Site {

    /** A device code handed out, and the account that activated it (none yet: null). */
    private static final class Grant {
        final String userCode;
        final long expires;
        volatile String login;

        Grant(String userCode, long expires) {
            this.userCode = userCode;
            this.expires = expires;
        }
    }

    private final JSONArray accounts;
    /** Seconds a device code stays valid. */
    private final int lifetime;
    private final Random random = new Random();
    /** Device code -> grant. */
    private final Map<String, Grant> grants = new ConcurrentHashMap<>();
    /** Access token -> the device it was given to (title, hardware, software once notified). */
    private final Map<String, JSONObject> devices = new ConcurrentHashMap<>();

    KinopubSite(String dataDir) throws Exception {
        JSONObject data = new JSONObject(StandinServer.readFile(dataDir, "kinopub.json"));
        accounts = data.getJSONArray("accounts");
        lifetime = data.getInt("code_lifetime");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("service-kp") || host.contains("kino.pub");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        switch (request.path) {
            case "/oauth2/device":
                // Every grant_type other than device_code is handled as a poll for an issued code,
                // and client_id and client_secret are never read; the real API checks these client
                // credentials.
                return "device_code".equals(request.query.get("grant_type")) ? newCode() : token(request);
            case "/device":
                return activate(request);
            case "/v1/device/notify":
            case "/v1/device/unlink":
                return device(request);
            default:
                return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
        }
    }

    private StandinServer.Reply newCode() throws Exception {
        String code = UUID.randomUUID().toString().replace("-", "");
        String userCode = String.format("%06d", random.nextInt(1000000));
        grants.put(code, new Grant(userCode, System.currentTimeMillis() + lifetime * 1000L));
        return json(200, new JSONObject().put("code", code).put("user_code", userCode)
                .put("verification_uri", "https://kino.pub/device").put("interval", 5).put("expires_in", lifetime));
    }

    /** Tokens once the code is activated; until then "authorization_pending", after it expires "code_expired". */
    private StandinServer.Reply token(StandinServer.Request request) throws Exception {
        Grant grant = grants.get(request.form.getOrDefault("code", ""));
        if (grant == null || System.currentTimeMillis() > grant.expires) {
            return json(400, new JSONObject().put("error", "code_expired"));
        }
        if (grant.login == null) {
            return json(400, new JSONObject().put("error", "authorization_pending"));
        }
        grants.remove(request.form.get("code"));
        String access = UUID.randomUUID().toString().replace("-", "");
        devices.put(access, new JSONObject().put("login", grant.login));
        return json(200, new JSONObject().put("access_token", access)
                .put("refresh_token", UUID.randomUUID().toString().replace("-", "")).put("expires_in", 86400));
    }

    /** The activation page: the user's code, login and password link the waiting device to the account. */
    private StandinServer.Reply activate(StandinServer.Request request) throws Exception {
        String message = "Введите код с экрана устройства";
        if (request.method.equals("POST")) {
            JSONObject account = StandinServer.account(accounts, request.form.getOrDefault("login", ""),
                    request.form.getOrDefault("password", ""));
            Grant grant = null;
            for (Grant waiting : grants.values()) {
                if (waiting.userCode.equals(request.form.get("code")) && System.currentTimeMillis() <= waiting.expires) {
                    grant = waiting;
                }
            }
            if (account == null) {
                message = "Неверный логин или пароль";
            } else if (grant == null) {
                message = "Код не найден или истёк";
            } else {
                grant.login = account.getString("login");
                message = "Устройство активировано";
            }
        }
        return new StandinServer.Reply(200, "text/html", "<html><body><p>" + message + "</p>"
                + "<form method=\"post\"><input name=\"code\"><input name=\"login\"><input name=\"password\" type=\"password\"></form>"
                + "</body></html>");
    }

    /** notify stores the device's description; unlink forgets the token. */
    private StandinServer.Reply device(StandinServer.Request request) throws Exception {
        String authorization = request.headers.getFirst("Authorization");
        String token = authorization == null ? "" : authorization.replace("Bearer ", "");
        JSONObject device = devices.get(token);
        if (device == null) {
            return json(401, new JSONObject().put("status", 401).put("error", "unauthorized"));
        }
        if (request.path.endsWith("unlink")) {
            devices.remove(token);
        } else {
            for (String key : new String[]{"title", "hardware", "software"}) {
                device.put(key, request.form.getOrDefault(key, ""));
            }
        }
        return json(200, new JSONObject().put("status", 200));
    }

    private static StandinServer.Reply json(int status, JSONObject body) throws Exception {
        return new StandinServer.Reply(status, "application/json", body.toString());
    }
}
