/*
 * Callback with a single no-argument onComplete method.
 */
package okhttp3.internal;

public interface Callback3 {
    void onComplete();

}
