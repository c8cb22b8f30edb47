// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class AbstractMapFactory<T, U, V> {
    public AbstractMapFactory(java.util.Map a0) {
    }

    public java.util.Map<?,?> get() {
        return null;
    }

    public java.util.Map<?, ?> providerMap() {
        return null;
    }
}
