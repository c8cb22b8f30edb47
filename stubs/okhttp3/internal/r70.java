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

    /** headers() */
    public okhttp3.Headers o() {
        return headers();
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
