// Stand-in for OkHttp's RequestBody (obfuscated name n60); hands on to okhttp3.RequestBody.
package okhttp3.internal;

public class n60 {

    final okhttp3.RequestBody body;

    n60(okhttp3.RequestBody body) {
        this.body = body;
    }

    /** create(MediaType, byte[]) */
    public static n60 d(vt contentType, byte[] content) {
        return new n60(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.type));
    }

    /** create(MediaType, String) */
    public static n60 c(vt contentType, String content) {
        return new n60(okhttp3.RequestBody.create(content, contentType == null ? null : contentType.type));
    }
}
