/*
 * Transforms a resource given a context and two integers, and also serves as a cache key.
 */
package okhttp3.internal;

import android.content.Context;

public interface ImageTransformation<T> extends CacheKey {
    Resource<T> transform(Context context, Resource<T> resource, int i, int i2);
}
