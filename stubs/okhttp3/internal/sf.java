// Stand-in for the R8-renamed image-library Encoder.
package okhttp3.internal;

import java.io.File;

public interface sf<T> {
    boolean b(T data, File file, pz options);
}
