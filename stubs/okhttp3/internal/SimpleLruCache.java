// Stand-in for the androidx.collection LruCache; extends the framework android.util.LruCache.
package okhttp3.internal;

import android.util.LruCache;

public class SimpleLruCache<K, V> extends LruCache<K, V> {
    public SimpleLruCache(int maxSize) {
        super(maxSize);
    }
}
