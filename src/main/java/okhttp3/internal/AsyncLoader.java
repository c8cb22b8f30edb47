/*
 * Declares one method that starts loading a value and returns its future.
 */
package okhttp3.internal;

public interface AsyncLoader<V> {
    ListenableFuture<V> loadAsync();
}
