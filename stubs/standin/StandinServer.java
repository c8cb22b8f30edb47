// Stand-in for the outside sites the app talks to: one small local HTTP server that computes each
// answer from the request and its own data files (stubs/standin/*.json). The OkHttp stand-in
// (stubs/okhttp3/internal/dy.java) sends every request here when the system property
// "standin.server" is set, keeping the original host in the header X-Standin-Host.
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandinServer {

    /** One site's part of the server. */
    interface Site {
        /** Whether this site answers for the given original host. */
        boolean serves(String host);

        Reply answer(Request request) throws Exception;
    }

    /** What the server needs of a request. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        /** The query as sent, for a site that decodes it in its own charset. */
        final String rawQuery;
        final Map<String, String> form;
        /** The raw body, for forms that repeat a field. */
        final String body;
        final Map<String, String> cookies = new LinkedHashMap<>();
        final Headers headers;
        /** The original scheme and host, e.g. "https://filmix.example". */
        final String base;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            headers = exchange.getRequestHeaders();
            base = headers.getFirst("X-Standin-Scheme") + "://" + headers.getFirst("X-Standin-Host");
            path = exchange.getRequestURI().getPath();
            query = parse(exchange.getRequestURI().getRawQuery(), "&");
            rawQuery = String.valueOf(exchange.getRequestURI().getRawQuery());
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            form = parse(body, "&");
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
        }
    }

    /** A reply: status, content type, extra headers and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    /** Requests being answered now, and when the last one came: a host waits on these. */
    private static final AtomicInteger ACTIVE = new AtomicInteger();
    private static volatile long lastRequest;

    private final HttpServer server;
    private final List<Site> sites = new ArrayList<>();

    private StandinServer(String dataDir) throws Exception {
        // Before RezkaSite, which would take the Rezka mirrors' probes.
        sites.add(new DomainsSite(dataDir));
        sites.add(new VideosSite(dataDir));
        sites.add(new TrailersSite(dataDir));
        sites.add(new FilmixSite(dataDir));
        sites.add(new AVideoSite(dataDir));
        sites.add(new TolokaSite(dataDir));
        sites.add(new IngfilmSite(dataDir));
        sites.add(new RutrackerSite(dataDir));
        sites.add(new KinopubSite(dataDir));
        sites.add(new RezkaSite(dataDir));
        sites.add(new StreamguardSite(dataDir));
        sites.add(new MoonwalkSite(dataDir));
        sites.add(new KinopoiskSite(dataDir));
        sites.add(new LabtorSite(dataDir));
        sites.add(new MegapeerSite(dataDir));
        sites.add(new PirateBitSite(dataDir));
        sites.add(new RarbgSite(dataDir));
        sites.add(new SearchtorSite(dataDir));
        sites.add(new FastTorrentSite(dataDir));
        sites.add(new YtsSite(dataDir));
        sites.add(new JacredSite(dataDir));
        // The source finder's video services and the service screens' sites.
        sites.addAll(List.of(new AllohaSite(dataDir), new UstoreSite(dataDir), new BazonSite(dataDir), new ImoviesSite(dataDir),
                new MakrohdSite(dataDir), new CollapsSite(dataDir), new VideocdnSite(dataDir), new KinovhdSite(dataDir),
                new VideoframeSite(dataDir), new ZonaSite(dataDir), new KinoliveSite(dataDir), new KodikSite(dataDir),
                new HdgoSite(dataDir), new UakinoSite(dataDir)));
        sites.add(new UpdateSite(dataDir));
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    /**
     * Starts the server on a free port of this machine and points the app at it (system property
     * standin.server). Returns the server's base URL.
     */
    public static String start(String dataDir) throws Exception {
        StandinServer standin = new StandinServer(dataDir);
        standin.server.start();
        UrlConnections.install();
        String base = "http://localhost:" + standin.server.getAddress().getPort();
        System.setProperty("standin.server", base);
        return base;
    }

    /** True while a request is being answered or came less than quietMillis ago. */
    public static boolean busy(long quietMillis) {
        return ACTIVE.get() > 0 || System.currentTimeMillis() - lastRequest < quietMillis;
    }

    private void handle(HttpExchange exchange) throws IOException {
        ACTIVE.incrementAndGet();
        lastRequest = System.currentTimeMillis();
        try {
            reply(exchange);
        } finally {
            lastRequest = System.currentTimeMillis();
            ACTIVE.decrementAndGet();
        }
    }

    private void reply(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String host = exchange.getRequestHeaders().getFirst("X-Standin-Host");
            reply = new Reply(404, "text/plain", "Not Found");
            for (Site site : sites) {
                if (host != null && site.serves(host)) {
                    reply = site.answer(new Request(exchange));
                    break;
                }
            }
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e));
        }
        for (String[] header : reply.headers) {
            exchange.getResponseHeaders().add(header[0], header[1]);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** Whether the text holds every word of the query, in any case; an empty query matches nothing. */
    static boolean holdsEveryWord(String text, String query) {
        String[] words = query.toLowerCase(java.util.Locale.ROOT).trim().split("\\s+");
        boolean all = !words[0].isEmpty();
        for (String word : words) {
            all &= text.toLowerCase(java.util.Locale.ROOT).contains(word);
        }
        return all;
    }

    static String readFile(String dataDir, String name) throws IOException {
        return new String(Files.readAllBytes(Paths.get(dataDir, name)), StandardCharsets.UTF_8);
    }

    /** The account of a site's data whose login (any case) and password both match, or null. */
    static JSONObject account(JSONArray accounts, String login, String password) throws Exception {
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("login").equalsIgnoreCase(login) && account.getString("password").equals(password)) {
                return account;
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parse(String text, String separator) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split(separator)) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
