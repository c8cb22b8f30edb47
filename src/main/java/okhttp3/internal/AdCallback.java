package okhttp3.internal;

/**
 * Callback typed by the object passed to onAdReady.
 */
public interface AdCallback<AdT> {
    void onAdReady(AdT ad);
    void onAdClosed();
}
