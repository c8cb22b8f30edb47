// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface Signal<T> {
    default void apply(Object a0) {
    }
}
