// Stand-in for the Glide-like image library piece: a cache key that feeds a digest.
package okhttp3.internal;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
