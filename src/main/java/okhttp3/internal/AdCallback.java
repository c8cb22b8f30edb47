/*
 * Callback typed by ad kind; onAdReady and onAdClosed default to no-ops, only zza must be
 * implemented.
 */
package okhttp3.internal;

public interface AdCallback<AdT> {
    default void onAdReady(AdT ad) {}
    default void onAdClosed() {}
    void zza();
}
