/*
 * Declares one method that registers a ResultListener for results of type T.
 */
package okhttp3.internal;

public interface Callback<T> {
    void addListener(ResultListener<T> callback);
}
