// Stand-in for the network under java.net.URL: while the stand-in server runs, the app's
// HttpURLConnection and HttpsURLConnection requests go through the OkHttp stand-in, and so to the
// server, as its OkHttp calls do. Only the members that the app calls are answered.
package standin;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.security.cert.Certificate;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.dy;
import okhttp3.internal.l60;
import okhttp3.internal.r70;

final class UrlConnections implements URLStreamHandlerFactory {

    /** The JVM takes one factory, once; a later start keeps the first. */
    static void install() {
        try {
            URL.setURLStreamHandlerFactory(new UrlConnections());
        } catch (Error alreadySet) {
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!protocol.equals("http") && !protocol.equals("https")) {
            return null;
        }
        // An http URL also gets this HttpsURLConnection, unlike the JDK, whose http connections
        // are plain HttpURLConnections.
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) {
                return new Connection(url);
            }
        };
    }

    /** Makes its request when its reply is first asked for. */
    static final class Connection extends HttpsURLConnection {

        private final Map<String, String> headers = new LinkedHashMap<>();
        private r70 response;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void setRequestProperty(String name, String value) {
            // There is no check against an already connected request, which the JDK rejects;
            // headers given by addRequestProperty skip this map and are not sent.
            headers.put(name, value);
        }

        @Override
        public void connect() throws IOException {
            if (response == null) {
                l60.a request = new l60.a().h(url.toString());
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    request.a(header.getKey(), header.getValue());
                }
                boolean follow = getInstanceFollowRedirects();
                response = new dy.b().d(follow).e(follow).a().u(request.b()).s();
                connected = true;
            }
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return response.g();
        }

        @Override
        public String getResponseMessage() throws IOException {
            connect();
            return response.r();
        }

        @Override
        public String getHeaderField(String name) {
            try {
                connect();
            } catch (IOException e) {
                return null;
            }
            return response.k(name);
        }

        @Override
        public InputStream getInputStream() throws IOException {
            // Any code from 400 up throws FileNotFoundException, while the JDK does so only for
            // 404 and 410.
            if (getResponseCode() >= 400) {
                throw new FileNotFoundException(url.toString());
            }
            return response.c().l().inputStream();
        }

        @Override
        public void disconnect() {
            if (response != null) {
                try {
                    response.c().l().close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public String getCipherSuite() {
            return null;
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        @Override
        public Certificate[] getServerCertificates() {
            return null;
        }
    }
}
