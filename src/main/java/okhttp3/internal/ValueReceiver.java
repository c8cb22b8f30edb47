/*
 * Callback that takes one value of type T and returns nothing.
 */
package okhttp3.internal;

public interface ValueReceiver<T> {
    void accept(T t);
}
