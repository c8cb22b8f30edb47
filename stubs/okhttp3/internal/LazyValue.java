// Stand-in for the firebase-components / Dagger-style lazy provider (get returns the value).
package okhttp3.internal;

public interface LazyValue<T> {
    T get();
}
