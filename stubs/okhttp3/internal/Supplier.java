// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface Supplier<T> extends Provider<T> {
    T get();

    default T provide() {
        return null;
    }

    default Object z() {
        return null;
    }
}
