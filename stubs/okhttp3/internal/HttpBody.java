// Stand-in for OkHttp's RequestBody under the readable name some okhttp3/internal files use; the same object as n60.
package okhttp3.internal;

public class HttpBody extends n60 {

    private HttpBody(okhttp3.RequestBody body) {
        super(body);
    }

    public static n60 create(vt contentType, byte[] content) {
        return d(contentType, content);
    }
}
