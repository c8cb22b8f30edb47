/*
 * Callback pair: onError receives a message, onResult receives a string and a ki.
 */
package okhttp3.internal;

public interface ResultCallback {
    void onError(String err);

    void onResult(String err, ki links);
}
