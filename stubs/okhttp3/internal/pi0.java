// Stand-in for the R8-renamed androidx.collection map interface used by MeasurementUriProvider.
package okhttp3.internal;

public interface pi0<K, V> {
    V get(Object key);

    V put(K key, V value);
}
