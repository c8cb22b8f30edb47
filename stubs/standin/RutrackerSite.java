// Stand-in for the Rutracker forum's sign-in (/forum/login.php) with its captcha step, checked
// against the accounts of stubs/standin/rutracker.json.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class RutrackerSite implements StandinServer.Site {

    /** Digits 0-9 on a 3x5 grid, row by row. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111",
            "111001111001111", "101101111001001", "111100111001111", "111100111101111",
            "111001010010010", "111101111101111", "111101111001111"};

    private final JSONArray accounts;
    /** The code that the captcha pictures show. */
    private final String captcha;
    /** Logins whose last try had a wrong password: their next try needs the captcha. */
    private final Set<String> failed = ConcurrentHashMap.newKeySet();
    /** cap_sid of a captcha not yet answered -> the name of its code field. */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();

    RutrackerSite(String dataDir) throws Exception {
        JSONObject data = new JSONObject(StandinServer.readFile(dataDir, "rutracker.json"));
        accounts = data.getJSONArray("accounts");
        captcha = data.getString("captcha");
    }

    @Override
    public boolean serves(String host) {
        return host.contains("rutracker");
    }

    @Override
    public StandinServer.Reply answer(StandinServer.Request request) throws Exception {
        if (request.path.equals("/forum/login.php")) {
            return signIn(request);
        }
        if (request.path.startsWith("/forum/captcha/") && challenges.containsKey(sid(request.path))) {
            return new StandinServer.Reply(200, "image/png", picture(captcha));
        }
        return new StandinServer.Reply(404, "text/html", "<h1>404</h1>");
    }

    /**
     * A login after a wrong password must answer the captcha first. A match sets the bb_session
     * cookie and redirects to the forum; a wrong password shows the error and asks for the
     * captcha next time.
     */
    private StandinServer.Reply signIn(StandinServer.Request request) throws Exception {
        String login = request.form.getOrDefault("login_username", "");
        if (failed.contains(login.toLowerCase())) {
            String field = challenges.remove(request.form.getOrDefault("cap_sid", ""));
            if (field == null || !captcha.equals(request.form.get(field))) {
                return captchaPage(request);
            }
        }
        JSONObject account = StandinServer.account(accounts, login, request.form.getOrDefault("login_password", ""));
        if (account == null) {
            failed.add(login.toLowerCase());
            return page("<h4 class=\"warnColor1\">Вы ввели неверное/неактивное имя пользователя или неверный пароль</h4>");
        }
        failed.remove(login.toLowerCase());
        return new StandinServer.Reply(302, "text/html", "")
                .header("Location", request.base + "/forum/index.php")
                .header("Set-Cookie", "bb_session=0-" + account.getInt("id") + "-"
                        + UUID.randomUUID().toString().replace("-", "") + "; path=/forum/; HttpOnly");
    }

    private StandinServer.Reply captchaPage(StandinServer.Request request) throws Exception {
        String sid = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        String field = "cap_code_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        challenges.put(sid, field);
        return page("<h4>Пожалуйста, введите код подтверждения (символы, изображенные на картинке)</h4>\n"
                + "<div><img src=\"" + request.base + "/forum/captcha/" + sid + ".png\" alt=\"pic\"></div>\n"
                + "<input type=\"hidden\" name=\"cap_sid\" value=\"" + sid + "\">\n"
                + "<input class=\"reg-input\" type=\"text\" name=\"" + field + "\" value=\"\">");
    }

    private static StandinServer.Reply page(String content) throws Exception {
        return new StandinServer.Reply(200, "text/html", "<html><body><form action=\"login.php\">\n"
                + content + "\n</form></body></html>");
    }

    private static String sid(String path) {
        return path.substring("/forum/captcha/".length()).replace(".png", "");
    }

    /** The code drawn in dark cells on white, 8 pixels a cell. */
    private static byte[] picture(String code) throws Exception {
        int scale = 8;
        BufferedImage image = new BufferedImage((code.length() * 4 + 1) * scale, 7 * scale, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                int cellX = x / scale;
                int cellY = y / scale - 1;
                int digit = cellX / 4;
                int column = cellX % 4 - 1;
                boolean dark = digit < code.length() && column >= 0 && cellY >= 0 && cellY < 5
                        && Character.isDigit(code.charAt(digit))
                        && DIGITS[code.charAt(digit) - '0'].charAt(cellY * 3 + column) == '1';
                image.setRGB(x, y, dark ? 0x202020 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
