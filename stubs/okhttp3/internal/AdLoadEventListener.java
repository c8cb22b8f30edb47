// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public interface AdLoadEventListener {
    void onComplete(com.google.android.gms.internal.ads.is a0, String a1);

    void onError(com.google.android.gms.internal.ads.is a0, String a1, Throwable a2);

    void onEvent(com.google.android.gms.internal.ads.is a0, String a1);

    void onStart(com.google.android.gms.internal.ads.is a0, String a1);
}
