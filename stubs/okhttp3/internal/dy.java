// Stand-in for OkHttpClient (obfuscated name dy) and its Builder (dy.b); hands on to okhttp3.OkHttpClient, with the stand-in server switch.
package okhttp3.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class dy {

    /** All clients built here share one connection pool and dispatcher. */
    private static final OkHttpClient SHARED = new OkHttpClient();

    private final OkHttpClient client;

    public dy() {
        this(SHARED);
    }

    dy(OkHttpClient client) {
        this.client = client;
    }

    /** Calls queued or running on the shared dispatcher: a host waits on these. */
    public static int calls() {
        return SHARED.dispatcher().queuedCallsCount() + SHARED.dispatcher().runningCallsCount();
    }

    /** newCall(request) */
    public o5 u(l60 request) {
        return new o5(StandinServer.route(client).newCall(request.request));
    }

    /** newCall(request) under its readable name, for clients reached through HttpClient. */
    public o5 newCall(l60 request) {
        return u(request);
    }

    /** OkHttpClient.Builder. */
    public static class b {

        private final OkHttpClient.Builder builder = SHARED.newBuilder();

        /** followRedirects(follow) */
        public b d(boolean follow) {
            builder.followRedirects(follow);
            return this;
        }

        /** followSslRedirects(follow) */
        public b e(boolean follow) {
            builder.followSslRedirects(follow);
            return this;
        }

        /** protocols(list) */
        public b g(List<b20> protocols) {
            List<okhttp3.Protocol> list = new ArrayList<>();
            for (b20 p : protocols) {
                list.add(p.protocol);
            }
            builder.protocols(list);
            return this;
        }

        /** build() */
        public dy a() {
            return new dy(builder.build());
        }
    }

    /**
     * The stand-in server switch. When the system property standin.server holds a base URL (such as
     * http://localhost:8123), every request is sent there instead: scheme, host and port are
     * replaced, path and query kept, and the original host and scheme go along in the headers
     * X-Standin-Host and X-Standin-Scheme. Redirects are then followed here, so that each of them
     * goes to the server too; the response carries the request as the app made it. Without the
     * property, requests go out unchanged.
     */
    static final class StandinServer implements Interceptor {

        static final String PROPERTY = "standin.server";

        private final HttpUrl server;
        private final boolean followRedirects;

        private StandinServer(HttpUrl server, boolean followRedirects) {
            this.server = server;
            this.followRedirects = followRedirects;
        }

        static OkHttpClient route(OkHttpClient client) {
            String base = System.getProperty(PROPERTY);
            if (base == null) {
                return client;
            }
            return client.newBuilder().followRedirects(false).followSslRedirects(false)
                    .addInterceptor(new StandinServer(HttpUrl.get(base), client.followRedirects())).build();
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            okhttp3.Response response = chain.proceed(toServer(request));
            for (int i = 0; followRedirects && response.isRedirect() && i < 20; i++) {
                String location = response.header("Location");
                HttpUrl next = location == null ? null : request.url().resolve(location);
                if (next == null) {
                    break;
                }
                response.close();
                Request.Builder follow = request.newBuilder().url(next);
                if (response.code() != 307 && response.code() != 308 && !request.method().equals("HEAD")) {
                    follow.get();
                }
                request = follow.build();
                response = chain.proceed(toServer(request));
            }
            return response.newBuilder().request(request).build();
        }

        private Request toServer(Request request) {
            HttpUrl url = request.url();
            return request.newBuilder()
                    .url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .header("X-Standin-Host", url.host())
                    .header("X-Standin-Scheme", url.scheme())
                    .build();
        }
    }
}
