// Stand-in for OkHttp's Request (obfuscated name l60) and its Builder (l60.a); hands on to okhttp3.Request.
package okhttp3.internal;

public class l60 {

    final okhttp3.Request request;

    l60(okhttp3.Request request) {
        this.request = request;
    }

    /** url() */
    public okhttp3.HttpUrl h() {
        return request.url();
    }

    @Override
    public String toString() {
        return request.toString();
    }

    /** Request.Builder. */
    public static class a {

        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        /** url(String) */
        public a h(String url) {
            builder.url(url);
            return this;
        }

        /** addHeader(name, value) */
        public a a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** post(body) */
        public a f(n60 body) {
            builder.post(body.body);
            return this;
        }

        /** method(method, body) */
        public a e(String method, n60 body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        /** build() */
        public l60 b() {
            return new l60(builder.build());
        }
    }
}
