// Stand-in for a play-services-ads internal type that the fragments in okhttp3/internal use; no library serves this name.
package okhttp3.internal;

public class ExecutorBoundListener<T> {
    public ExecutorBoundListener(AdEventListener a0, ListeningExecutor a1) {
    }

    public ExecutorBoundListener(com.google.android.gms.internal.ads.ap a0, ListeningExecutor a1) {
    }
}
