// Stand-in for the R8-renamed image-library cache Key (digest charset and update).
package okhttp3.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface dq {
    Charset a = StandardCharsets.UTF_8;

    void a(MessageDigest messageDigest);
}
