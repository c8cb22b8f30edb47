package okhttp3.internal;

import android.content.Context;

/**
 * Extends CacheKey, so every transformation also acts as a cache key.
 */
public interface ImageTransformation<T> extends CacheKey {
    LoadedResource<T> transform(Context context, LoadedResource<T> resource, int i, int i2);
}
