// Stand-in for OkHttp's Response under the readable name some okhttp3/internal files use; r70 is the same object.
package okhttp3.internal;

import java.io.IOException;

public class Response {

    final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public Body body() {
        return new Body(response.body());
    }

    public okhttp3.Headers headers() {
        return response.headers();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }

    /** ResponseBody, under its readable and obfuscated names. */
    public static class Body {

        private final okhttp3.ResponseBody body;

        Body(okhttp3.ResponseBody body) {
            this.body = body;
        }

        public String string() throws IOException {
            return body.string();
        }

        /** string() */
        public String n() throws IOException {
            return string();
        }

        /** source() */
        public okio.BufferedSource l() {
            return body.source();
        }

        public void close() {
            body.close();
        }
    }
}
