// Stand-in for OkHttp's Response (obfuscated name r70); hands on to okhttp3.Response.
package okhttp3.internal;

public class r70 extends Response {

    r70(okhttp3.Response response) {
        super(response);
    }

    /** body() */
    public Body c() {
        return body();
    }

    /** isSuccessful() */
    public boolean p() {
        return isSuccessful();
    }

    /**
     * headers(). The app reads cookies from its text, which lists every header as "name: value"
     * lines, as OkHttp 3 wrote it (OkHttp 4 masks Set-Cookie there).
     */
    public Headers o() {
        return new Headers(headers());
    }

    /** Headers, for their text. */
    public static final class Headers {

        private final okhttp3.Headers headers;

        Headers(okhttp3.Headers headers) {
            this.headers = headers;
        }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < headers.size(); i++) {
                text.append(headers.name(i)).append(": ").append(headers.value(i)).append('\n');
            }
            return text.toString();
        }
    }

    /** code() */
    public int g() {
        return response.code();
    }

    /** message() */
    public String r() {
        return response.message();
    }

    /** header(name) */
    public String k(String name) {
        return response.header(name);
    }

    /** request() */
    public l60 x() {
        return new l60(response.request());
    }
}
