// Stand-in for the Glide-like image library piece: a cache key for a Uri.
package okhttp3.internal;

import android.net.Uri;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class UriKey implements CacheKey {
    private final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(uri.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
