// Stand-in for OkHttp's MediaType (obfuscated name vt); hands on to okhttp3.MediaType.
package okhttp3.internal;

public class vt {

    final okhttp3.MediaType type;

    private vt(okhttp3.MediaType type) {
        this.type = type;
    }

    /** get(String) */
    public static vt d(String mediaType) {
        return new vt(okhttp3.MediaType.get(mediaType));
    }
}
