// Stand-in for OkHttp's Request under the readable name some okhttp3/internal files use; the same object as l60.
package okhttp3.internal;

public class HttpRequest extends l60 {

    HttpRequest(okhttp3.Request request) {
        super(request);
    }

    public String method() {
        return request.method();
    }

    /** Request.Builder under its readable names; the same builder as l60.a. */
    public static class HttpRequestBuilder extends l60.a {

        public HttpRequestBuilder url(String url) {
            h(url);
            return this;
        }

        public HttpRequestBuilder header(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public HttpRequestBuilder addHeader(String name, String value) {
            a(name, value);
            return this;
        }

        public HttpRequestBuilder post(n60 body) {
            f(body);
            return this;
        }

        public HttpRequestBuilder method(String method, n60 body) {
            e(method, body);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
